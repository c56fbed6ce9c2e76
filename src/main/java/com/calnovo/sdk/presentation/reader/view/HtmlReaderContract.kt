/*
 * View and Presenter of the issue's HTML reader. They extend the shared text reader contract with
 * story navigation, reading progress, bookmarks, ads, switching to the PDF reader and tracking.
 */
package com.calnovo.sdk.presentation.reader.view

import android.util.SparseArray
import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode

/**
 * The text reader of an issue: its pages are the cover, the stories, the ads and the thank-you
 * page.
 */
interface HtmlReaderContract {
    interface View : BaseHtmlReaderContract.View {
        fun animateBookmarkSet()
        fun close()
        fun closeReader()
        fun disableBottomBarButtons()
        fun disableSwitchToPdfOption()
        fun getCurrentStoryIndex(): Int
        fun hideAdvertBadge()
        fun isShowingError(): Boolean
        /**
         * readerProgress goes with both ad and story navigation; hasBookmarks goes only with
         * stories.
         */
        fun navigateToAd(position: Int, readerProgress: Int)
        fun navigateToCoverImage(position: Int)
        fun navigateToStory(position: Int, readerProgress: Int, hasBookmarks: Boolean)
        fun setReadingProgress(progressPercentage: Float)
        fun showRetryView()
        fun showSwitchToPdfOption()
        fun showUnexpectedError()
        fun toggleBookmarkMenu(isBookmark: Boolean)
        /**
         * A single call sets every story-dependent control: the story id, plus whether the page is
         * bookmarked, an ad, a deeplink and link-enabled.
         */
        fun toggleStoryDependantFeatures(
            storyId: Int,
            isStoryOrAdViewBookMarked: Boolean,
            isAnAdView: Boolean,
            isDeeplink: Boolean,
            isLinkEnable: Boolean
        )
        fun trackActionAdIsShown(issueInformation: IssueInformation)
        fun trackChangeArticle(publicationId: Int, issueId: Int, articleId: Int)
        fun trackClickReaderHyperlink(
            issueInformation: IssueInformation?,
            page: Int,
            articleId: Int,
            targetUrl: String?,
            readingMode: ReadMode,
            hasHyperlink: Boolean?
        )
    }

    interface Presenter : BaseHtmlReaderContract.Presenter {
        fun getArticleNameByStoryId(storyId: Int): String
        /**
         * Progress comes back as a Float, the type that setReadingProgress takes.
         */
        fun getReadingProgress(currentStoryIndex: Int): Float
        fun loadStories()
        fun navigateToHowTo(trackingSourceScreenParam: String)
        fun navigateToStory(storyModelId: Int)
        fun onAdLinkClicked()
        fun onBookmarkSelected()
        fun onDownloadError(exception: Exception)
        fun onPageScrolled(currentStory: Int)
        /**
         * countDownEventSent is carried across readers, as in the page reader's
         * onTextReaderModeClicked and onStorySelected.
         */
        fun onPdfReaderModeClicked(countDownEventSent: Boolean)
        fun onStorySelected(currentStoryIndex: Int)
        /**
         * This and setStoryCompleted return a Boolean, unlike the other presenter methods.
         */
        fun setAdCompleted(publicationId: Int, issueId: Int, adId: Int, adIndex: Int, currentItem: Int): Boolean
        fun setScreenBrightness(screenBrightness: Int)
        fun setStoryCompleted(publicationId: Int, issueId: Int, currentStory: Int): Boolean
        fun startDownloader()
        /**
         * The tracking calls take their parameters as a SparseArray of strings keyed by Int.
         */
        fun trackActionAdIsShown(params: SparseArray<String>)
        fun trackArticleBookmarkAdded(params: SparseArray<String>)
        fun trackArticleBookmarkRemoved(params: SparseArray<String>)
        fun trackChangeArticle(params: SparseArray<String>)
        fun trackChangeToPdfAction(params: SparseArray<String>)
        fun trackClickHyperlink(params: SparseArray<String>)
    }
}
