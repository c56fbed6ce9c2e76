/*
 * The View and Presenter shared by the HTML readers. Font size, theme and brightness changes flow
 * from the Presenter to the View. The track methods report those changes with the publication,
 * issue and article ids.
 */
package com.calnovo.sdk.presentation.reader.view

import com.calnovo.sdk.presentation.common.view.BaseReaderViewContract
import com.calnovo.sdk.presentation.reader.model.BaseStoryViewItem
import com.calnovo.sdk.presentation.reader.model.StoryViewItem
import com.calnovo.sdk.presentation.reader.view.custom.ReaderFontSize
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme

/**
 * What the text reader of an issue and the article reader share.
 */
interface BaseHtmlReaderContract {
    interface View : BaseReaderViewContract {
        fun changeFontSize(newFontSize: ReaderFontSize)
        fun changeThemeMode(oldReaderTheme: ReaderTheme, newReaderTheme: ReaderTheme)
        fun getStory(): StoryViewItem?
        fun loadStories(stories: List<BaseStoryViewItem>)
        /**
         * Unlike the page reader, the text reader also loads a font size from preferences,
         * alongside the theme and brightness.
         */
        fun loadTextToolsPreferences(fontSizeFromPreferences: ReaderFontSize, themeFromPreferences: ReaderTheme, currentBrightness: Int)
        fun setTitle(publicationName: String, issueName: String)
        fun showTextTools()
        /**
         * Both the old and the new value are passed, so the change can be reported from one to the
         * other.
         */
        fun trackChangeFontSize(publicationId: Int, issueId: Int, articleId: Int, oldSize: ReaderFontSize, newSize: ReaderFontSize)
        fun trackChangeMode(publicationId: Int, issueId: Int, articleId: Int, oldViewMode: ReaderTheme, newViewMode: ReaderTheme)
        fun trackOnTextToolsClicked()
    }

    interface Presenter {
        fun loadViewMode()
        fun onFontSizeChanged(oldFontSize: ReaderFontSize, newFontSize: ReaderFontSize)
        fun onReaderThemeChanged(oldViewMode: ReaderTheme, newViewMode: ReaderTheme)
        fun onTextToSpeechClicked()
        fun onTextToolsClicked()
        fun saveScreenBrightnessValue(brightnessPercentaje: Int)
    }
}
