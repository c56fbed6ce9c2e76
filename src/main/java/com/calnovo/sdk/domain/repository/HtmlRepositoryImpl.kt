/*
 * Removes whole script, style and head blocks before Html.fromHtml strips the remaining tags.
 */
package com.calnovo.sdk.domain.repository

import android.text.Html

/**
 * Uses the platform's HTML parser; markup, scripts and styles do not reach the text.
 */
class HtmlRepositoryImpl : HtmlRepository {
    /**
     * \\1 makes each block close only on its matching tag.
     */
    override fun getTextFromHtml(html: String): String =
        Html.fromHtml(
            html.replace(Regex("(?is)<(script|style|head)[^>]*>.*?</\\1>"), " "),
            Html.FROM_HTML_MODE_LEGACY
        ).toString()
}
