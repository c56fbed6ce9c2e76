package com.calnovo.sdk.domain.interactor.html

import com.calnovo.sdk.domain.repository.HtmlRepository

/**
 * Turns a story's HTML into plain text for search and language detection.
 */
class HtmlCleanerInteractor(private val htmlRepository: HtmlRepository) {

    /**
     * Whitespace runs, line breaks and object placeholders become single spaces.
     */
    fun cleanHtml(content: String): String =
        htmlRepository.getTextFromHtml(content)
            .replace('\uFFFC', ' ')
            .replace(Regex("\\s+"), " ")
            .trim()
}
