/*
 * View and ViewActions of the page reader; PdfReaderPresenterImpl implements the ViewActions side
 * and drives the View.
 */
package com.calnovo.sdk.presentation.reader.view

import com.calnovo.sdk.domain.model.ThumbnailItem
import com.calnovo.sdk.presentation.common.view.BaseReaderViewContract
import com.calnovo.sdk.presentation.reader.model.StoriesAvailableOnPageViewItem
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme

/**
 * The page (PDF) reader of an issue.
 */
interface PdfReaderContract {
    interface View : BaseReaderViewContract {
        fun openIssue()
        fun closeReader()
        fun isShowingError(): Boolean
        /**
         * Only the theme and brightness are loaded here; the page reader has no font size.
         */
        fun loadTextToolsPreferences(themeFromPreferences: ReaderTheme, currentBrightness: Int)
        fun changeThemeMode(oldReaderTheme: ReaderTheme, newReaderTheme: ReaderTheme)
        fun setTitle(publicationName: String, issueName: String)
        fun showRetryView()
        /**
         * In PdfReaderPresenterImpl, page is the 1-based page as received, while the stories were
         * looked up by the 0-based index.
         */
        fun showStoriesOnPage(stories: List<StoriesAvailableOnPageViewItem>, page: Int)
        fun showThumbnails(thumbnails: List<ThumbnailItem>)
        fun showUnexpectedError()
        fun toggleBookmarkMenu(isBookmark: Boolean)
    }

    interface ViewActions {
        fun loadIssue()
        fun loadViewMode()
        fun navigateToHowTo()
        /**
         * page is 1-based; the presenter converts it to the 0-based index stored with a bookmark.
         */
        fun onBookmarkClicked(page: Int)
        fun onContentsClicked()
        fun onDownloadError(exception: Exception)
        fun onHyperLinkClicked(url: String)
        fun onMailToLinkClicked(recipient: String)
        /**
         * onPageChanged hands the page on to the interactor and the bookmark check without
         * converting it.
         */
        fun onPageChanged(page: Int)
        fun onReaderThemeChanged(oldTheme: ReaderTheme, newTheme: ReaderTheme)
        fun onStorySelected(storyId: Int, countDownEventSent: Boolean)
        /**
         * countDownEventSent passes through to the text reader unchanged.
         */
        fun onTextReaderModeClicked(page: Int, countDownEventSent: Boolean)
        fun saveScreenBrightnessValue(brightness: Int)
        fun startDownloader()
    }
}
