package com.calnovo.sdk.article.domain.model

import java.io.Serializable

/**
 * What the host app needs to load the next page of articles when the reader swipes past the last
 * one; a null nextPage means there is nothing more to load.
 */
open class ArticleSwipeInput(var nextPage: Int?) : Serializable
