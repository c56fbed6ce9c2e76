/*
 * Synchronous, String in and String out, so results chain directly.
 */
package com.calnovo.sdk.domain.repository

/**
 * Reads the text of an HTML document.
 */
interface HtmlRepository {
    fun getTextFromHtml(html: String): String
}
