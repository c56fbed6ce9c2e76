package com.calnovo.sdk.domain.model

import com.calnovo.sdk.domain.interactor.wiki.WikiInteractor

/**
 * A wiki extract for a selected text; only title is set when nothing was found.
 */
data class WikiDefinition(
    val title: String,
    val definition: String? = null,
    val url: String? = null,
    val isAmbiguous: Boolean = false,
    val source: WikiInteractor.SourceType? = null,
)
