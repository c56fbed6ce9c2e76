/*
 * Swipe-paging input for search results, carrying the search query.
 */
package com.calnovo.app.article.domain

import com.calnovo.sdk.article.domain.model.ArticleSwipeInput

class ArticleSwipeInputSearch(nextPage: Int?, val query: String): ArticleSwipeInput(nextPage)
