/*
 * Pairs one story page with its actions. ViewActions receives the page's events: loading,
 * scrolling, reaching the end of the scroll, theme changes and the metered paywall result. View
 * offers commands, such as loading state, the paywall header, the conversion box and the rotation
 * lock. It also offers queries the actions can read, such as the story index, orientation and
 * device type. Tracking for hyperlinks and the conversion box also goes through View.
 */
package com.calnovo.sdk.presentation.reader.view

import androidx.annotation.ColorRes
import com.calnovo.sdk.article.domain.model.MeteredPaywallEntity
import com.calnovo.sdk.article.presentation.model.ArticleViewItem
import com.calnovo.sdk.presentation.reader.model.BaseStoryViewItem
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode
import com.calnovo.sdk.presentation.reader.view.custom.ReaderFontSize
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme

/**
 * A page of the text reader showing one story or article in the reader web view.
 */
interface StoryViewContract {
    interface View {
        fun allowRotation()
        fun blockRotation()
        fun changeFontSize(newFontSize: ReaderFontSize)
        fun changeViewMode(newViewMode: ReaderTheme, oldViewMode: ReaderTheme)
        fun getCurrentStoryIndex(): Int
        fun getReaderDeviceType(): String
        fun getReaderOrientation(): String
        fun getScreenOrientation(): Int
        fun hideFreeArticlesAvailableHeader()
        fun hideLoading()
        fun hideShadowPreviewArticle()
        fun isTablet(): Boolean
        fun loadStory(pageName: String, theme: ReaderTheme, fontSize: ReaderFontSize)
        fun onScrollHtmlBody()
        fun onWebViewClicked()
        fun setViewsViewMode(@ColorRes backgroundColor: Int)
        fun showConversionBox(storyViewItem: ArticleViewItem)
        fun showFreeArticlesAvailableHeader(
            meteredPaywallEntity: MeteredPaywallEntity,
            publicationId: Int,
            issueId: Int,
            sourceScreen: String
        )
        fun showLoading()
        fun showShadowPreviewArticle()
        fun showUnexpectedError()
        fun trackClickReaderHyperlink(story: BaseStoryViewItem, pageNumber: Int, url: String, readingMode: ReadMode, isAdPage: Boolean?)
        fun trackConversionBoxClose(story: ArticleViewItem)
        fun trackConversionBoxOpened(story: ArticleViewItem)
    }

    interface ViewActions {
        fun loadStory()
        /**
         * Both the paywall entity and the story may be null, so an implementation must handle
         * either being absent; showFreeArticlesAvailableHeader on the view takes a non-null entity
         * together with publication and issue ids.
         */
        fun onMeteredPaywallLoaded(
            meteredPaywallEntity: MeteredPaywallEntity?,
            storyViewItem: BaseStoryViewItem?,
            sourceScreen: String
        )
        fun onScroll()
        fun onScrollEndReached()
        fun onThemeChanged(newTheme: ReaderTheme)
    }
}
