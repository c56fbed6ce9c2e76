/*
 * Pairs a view and a presenter for the story web view. Each text tool on the presenter takes the
 * selected text as a plain String, and the outcomes come back through the view: a definition
 * lookup reports through the error, no-results or success callbacks, and styling reaches the page
 * as JavaScript strings through sendJavascriptToView.
 */
package com.calnovo.sdk.presentation.reader.view

import com.calnovo.sdk.domain.model.WikiDefinition
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme

/**
 * The web view that shows a story: theme and font size styling, and the tools for selected text
 * (copy, share, search, translate, definition).
 */
interface ReaderWebViewContract {
    interface View {
        fun onDefinitionError(error: Throwable)
        fun onDefinitionNoResults(wikiDefinition: WikiDefinition)
        fun onDefinitionSuccess(wikiDefinition: WikiDefinition)
        fun onViewModeChanged(viewMode: ReaderTheme, background: Int, themeStyle: String)
        fun openDefinitionBS(text: String)
        fun sendJavascriptToView(javascript: String)
    }

    interface Presenter {
        /**
         * Both are var, so callers can read and replace the current theme and style string;
         * onViewModeChanged hands the same pair, plus a background value, to the view.
         */
        var themeStyle: String
        var viewMode: ReaderTheme
        fun applyJavascript()
        fun changeTheme(viewMode: ReaderTheme)
        fun copyText(text: String)
        fun getArticleLanguage(contents: String)
        fun isTranslateAvailable(): Boolean
        fun searchText(text: String)
        fun setFontSize(fontSize: String)
        fun shareText(text: String)
        fun translateText(text: String)
        fun wikiText(text: String)
    }
}
