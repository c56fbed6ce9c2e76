/*
 * Drives a text-mode issue reader. It loads the issue's stories in a background task and flattens
 * them into one ordered list of view items: a cover, then the ads before each story, the story
 * itself and the ads after it, then an optional thank-you page. Most view events arrive as a
 * position that indexes straight into that list. The list is null until loading succeeds, so each
 * handler that takes a position does nothing until then and ignores positions at or past the end.
 * Issue details are read from the provider on every access, bookmarks go through the inherited
 * BookmarksPresenter calls, and preference changes are saved before the view is updated.
 */
package com.calnovo.sdk.presentation.reader

import analytics.CalnovoAnalyticsRepository
import android.util.Log
import android.util.SparseArray
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.coroutine.CalnovoTask
import com.calnovo.core.presentation.coroutine.launchTask
import com.calnovo.sdk.R
import com.calnovo.sdk.CalnovoProEngine
import com.calnovo.sdk.data.database.entity.StoriesTable
import com.calnovo.sdk.data.database.entity.StoryPdfTable
import com.calnovo.sdk.domain.interactor.BookmarkInteractor
import com.calnovo.sdk.domain.interactor.HtmlReaderInteractor
import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.domain.model.external.StoryBookmark
import com.calnovo.sdk.domain.repository.UserRepository
import com.calnovo.sdk.presentation.common.SdkNavigator
import com.calnovo.sdk.presentation.common.StoryType
import com.calnovo.sdk.presentation.reader.model.BaseStoryViewItem
import com.calnovo.sdk.presentation.reader.model.CoverImageViewItem
import com.calnovo.sdk.presentation.reader.model.StoryAdViewItem
import com.calnovo.sdk.presentation.reader.model.StoryViewItem
import com.calnovo.sdk.presentation.reader.model.ThankYouViewItem
import com.calnovo.sdk.presentation.reader.util.StoryViewItemCreator
import com.calnovo.sdk.presentation.reader.view.HtmlReaderContract
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode
import com.calnovo.sdk.presentation.reader.view.custom.ReaderFontSize
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme
import com.calnovo.sdk.presentation.utils.StringUtils
import java.sql.SQLException
import java.util.Calendar
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider

/**
 * Used only as the log tag when loading stories fails.
 */
private val TAG = HtmlReaderPresenter::class.java.simpleName

/**
 * The injected storyId is fixed for the presenter's lifetime and is only used in font and theme
 * tracking, not to pick the current page; bookmarkInteractor goes straight to the superclass.
 */
internal class HtmlReaderPresenter @Inject constructor(
    private val issueInformationProvider: Provider<IssueInformation>,
    private val view: HtmlReaderContract.View,
    private val interactor: HtmlReaderInteractor,
    bookmarkInteractor: BookmarkInteractor,
    private val sdkNavigator: SdkNavigator,
    private val engineManager: CalnovoProEngine,
    @Named("hasThankYouPage") private val hasThankYouPage: Boolean,
    @Named("storyId") private val storyId: Int,
    private val calnovoAnalyticsRepository: CalnovoAnalyticsRepository,
    private val userRepository: UserRepository,
    private val storyViewItemCreator: StoryViewItemCreator,
    private val coroutineDispatchers: CoroutineDispatchers
) : HtmlReaderContract.Presenter, BookmarksPresenter(bookmarkInteractor, coroutineDispatchers) {

    /**
     * Null until the block in loadStories completes; list order is the pager order, so positions
     * from the view and from indexOf are the same numbers.
     */
    private var viewItems: ArrayList<BaseStoryViewItem>? = null
    /**
     * Kept so that a second PDF-mode click cancels the pending folio lookup before it can
     * navigate.
     */
    private var onPdfReaderModeClickedTask: CalnovoTask? = null

    override fun getArticleNameByStoryId(storyId: Int) =
        interactor.getArticleNameByStoryId(getIssueInformation().issueId, storyId)

    /**
     * Percentage of the issue read, for example index 3 with 12 stories gives 3 / 12 * 100 = 25.0;
     * with numStories at 0 the float division yields Infinity or NaN instead of throwing.
     */
    override fun getReadingProgress(currentStoryIndex: Int): Float =
        ((currentStoryIndex.toFloat() / getIssueInformation().numStories) * 100.toFloat())

    override fun loadStories() {
        // The block does all database reads and builds the list, onSuccess only touches the view,
        // and onError just logs, leaving viewItems unchanged. Completed stories are fetched only
        // while a download is running; otherwise storiesOnCache stays null and every story counts
        // as available.
        launchTask(
            block = {
                val issueId = getIssueInformation().issueId
                val publicationId = getIssueInformation().publicationId

                val stories = interactor.getStoriesByIssueFromDb(issueId)
                val storyPdfTables = interactor.getStoryPageTablesPerIssue(issueId)
                val isDownloading = interactor.areStoriesDownloading(publicationId, issueId)
                val storiesOnCache = if (isDownloading) interactor.getCompletedStories(issueId) else null

                viewItems = createStoryViewItems(stories, storyPdfTables, storiesOnCache)
            },
            onSuccess = {
                if (interactor.isPdfModeEnable() && getIssueInformation().isAllowPdf) {
                    // The PDF switch needs both the PDF mode check and the issue allowing PDF.
                    view.showSwitchToPdfOption()
                } else {
                    view.disableSwitchToPdfOption()
                }
                viewItems?.let {
                    // Skipped when viewItems is still null, so the title is only set once stories
                    // are shown.
                    view.loadStories(it)
                    view.setTitle(getIssueInformation().publicationName, getIssueInformation().issueName)
                }
            },
            onError = { exception -> Log.e(TAG, "Error loading Stories", exception) },
            coroutineDispatchers = coroutineDispatchers)
    }

    override fun loadViewMode() {
        // Pushes the three stored reading preferences in one call so the view can restore its text
        // tools.
        view.loadTextToolsPreferences(interactor.getFontSizeFromPreferences(),
                interactor.getReaderThemeFromPreferences(),
                interactor.getScreenBrightnessFromPreferences())
    }

    override fun navigateToHowTo(trackingSourceScreenParam: String) {
        // Tracked before navigating, using the caller's source-screen label.
        trackNavigateToHowTo(trackingSourceScreenParam)
        sdkNavigator.navigateToHowTo()
    }

    override fun navigateToStory(storyModelId: Int) {
        // The id is compared with storyId for stories and with adId for ads, and the first match
        // in list order wins, so an ad whose adId equals the story id shadows a later story.
        val viewItemData = viewItems?.find {
            when (it) {
                is StoryViewItem -> it.storyId == storyModelId
                is StoryAdViewItem -> it.adId == storyModelId
                else -> false
            }
        }
        // A match at, say, position 5 sends 5 to the view along with the item's own index. With no
        // match, an empty or missing list is treated as an error and the reader closes, while a
        // non-empty list opens the cover at position 0.
        when (viewItemData) {
            is StoryViewItem -> navigateToStory(viewItems?.indexOf(viewItemData) ?: 0,
                    viewItemData.storyId, viewItemData.storyIndex)
            is StoryAdViewItem -> navigateToStoryAd(viewItems?.indexOf(viewItemData) ?: 0,
                    viewItemData.adIndex)
            else -> {
                if (viewItems.isNullOrEmpty()) {
                    view.showUnexpectedError()
                    view.closeReader()
                } else {
                    navigateToStoryCover(0)
                }
            }
        }
    }

    override fun onAdLinkClicked() {
        val currentStoryIndex = view.getCurrentStoryIndex()
        // Only an ad item with a non-empty url does anything; any other item type casts to null
        // here and the click is ignored.
        if (viewItems != null && viewItems!!.size > currentStoryIndex) {
            val viewItemData = viewItems!![currentStoryIndex] as? StoryAdViewItem
            val url = viewItemData?.url
            if (!StringUtils.isEmptyOrNull(url)) {
                sdkNavigator.navigateToUrl(url ?: "")
                // Tracked as a text-mode hyperlink click, with 0 substituted for a missing adIndex
                // or storyId.
                view.trackClickReaderHyperlink(getIssueInformation(), viewItemData?.adIndex ?: 0,
                        viewItemData?.storyId ?: 0, url ?: "", ReadMode.TEXT, true)
            }
        }
    }

    override fun onBookmarkSelected() {
        val currentStoryIndex = view.getCurrentStoryIndex()
        viewItems?.let {
            if (it.size > currentStoryIndex) {
                // Only story items can be bookmarked; other types at this position fall through
                // the when without effect.
                when (val viewItemData = viewItems?.get(currentStoryIndex)) {
                    is StoryViewItem -> try {
                        val storyBookmark = getBookmarkStory(getIssueInformation().publicationId,
                                getIssueInformation().issueId, viewItemData.storyId)

                        // An existing record flagged deleted is restored, an active one is
                        // soft-deleted, and a story with no record gets a new bookmark; a database
                        // failure shows the generic error instead.
                        if (storyBookmark != null) {
                            if (storyBookmark.isDeleted) addBookmark(storyBookmark)
                            else removeBookmark(storyBookmark)
                        } else {
                            addBookmark(viewItemData)
                        }

                    } catch (exception: SQLException) {
                        view.showUnexpectedError()
                    }
                }
            }
        }
    }

    override fun onDownloadError(exception: Exception) {
        // Downloads refused over mobile data get their own message; any other failure offers a
        // retry.
        if (exception is CalnovoErrorType.MobileDataDownloadNotAllowed) {
            view.showForbiddenDownloadError(exception)
        } else {
            view.showRetryView()
        }
    }

    override fun onFontSizeChanged(oldFontSize: ReaderFontSize, newFontSize: ReaderFontSize) {
        // Saved first so the preference survives even if tracking or the view update fails;
        // tracking receives both sizes to record the change.
        interactor.saveFontSizeOnPreferences(newFontSize)
        view.trackChangeFontSize(getIssueInformation().publicationId,
                getIssueInformation().issueId,
                storyId, oldFontSize, newFontSize)

        view.changeFontSize(newFontSize)
    }

    override fun onPageScrolled(currentStory: Int) {
        viewItems?.let {
            // Any item type is tracked, using the storyId every BaseStoryViewItem carries.
            if (it.size > currentStory) {
                val viewItemData = viewItems!![currentStory]
                view.trackChangeArticle(getIssueInformation().publicationId,
                        getIssueInformation().issueId, viewItemData.storyId)
            }
        }
    }

    override fun onPdfReaderModeClicked(countDownEventSent: Boolean) {
        val currentStoryIndex = view.getCurrentStoryIndex()

        viewItems?.let {
            if (it.size > currentStoryIndex) {
                // Each item type maps to a PDF page number: an ad's folio is looked up
                // asynchronously, a story uses its pageIndex plus one, the cover uses 0, and other
                // types, such as the thank-you page, do nothing. countDownEventSent is passed on
                // as the navigator's cover argument.
                when (val viewItemData = viewItems?.get(currentStoryIndex)) {
                    is StoryAdViewItem -> {
                        // Only the latest lookup may navigate, so an earlier pending one is
                        // cancelled first.
                        onPdfReaderModeClickedTask?.cancel()
                        onPdfReaderModeClickedTask = launchTask(
                            block = {
                                val folio = viewItemData.folio
                                // -1 means the ad has no page in the PDF
                                if (folio == null) -1 else interactor.getPageByAdFolio(getIssueInformation().issueId, folio)
                            },
                            onSuccess = { pageId ->
                                if (pageId != -1) {
                                    // Also reached only for a real page; the -1 sentinel from a
                                    // missing folio leaves the reader open.
                                    view.close()
                                    navigateToPdfReader(pageId + 1, countDownEventSent)
                                }
                            },
                            onError = {
                                view.showUnexpectedError()
                            },
                            coroutineDispatchers = coroutineDispatchers)
                    }

                    is StoryViewItem -> {
                        // A story without a pageIndex counts as index 0 and opens page 1;
                        // pageIndex 4 opens page 5.
                        val pageId = (viewItemData.pageIndex ?: 0) + 1
                        view.close()
                        navigateToPdfReader(pageId, countDownEventSent)
                    }

                    is CoverImageViewItem -> {
                        view.close()
                        navigateToPdfReader(0, countDownEventSent)
                    }
                }
            }
        }
    }

    override fun onReaderThemeChanged(oldViewMode: ReaderTheme, newViewMode: ReaderTheme) {
        // Same order as font changes: persist, track the old and new themes, then restyle the
        // view.
        interactor.saveReaderThemeOnPreferences(newViewMode)
        view.trackChangeMode(getIssueInformation().publicationId,
                getIssueInformation().issueId, storyId, oldViewMode, newViewMode)
        view.changeThemeMode(oldViewMode, newViewMode)
    }

    override fun onStorySelected(currentStoryIndex: Int) {
        if (viewItems != null && viewItems!!.size > currentStoryIndex) {
            val viewItemData = viewItems!![currentStoryIndex]
            viewItemData?.let {
                // Each item type sets up its own toolbar state. Any other type is saved as a
                // non-ad page and disables the bottom bar, and reading progress is then updated
                // for every type.
                when (viewItemData) {
                    is StoryViewItem -> onStoryViewSelected(viewItemData)
                    is StoryAdViewItem -> onStoryAdSelected(viewItemData)
                    is CoverImageViewItem -> onCoverViewSelected(viewItemData)
                    is ThankYouViewItem -> onThankYouViewSelected()
                    else -> {
                        interactor.saveCurrentPageAndMode(getIssueInformation(),
                                viewItemData.storyId, false)
                        view.disableBottomBarButtons()
                    }
                }
                view.setReadingProgress(getReadingProgress(currentStoryIndex))
            }
        }
    }

    override fun onTextToSpeechClicked() {
        // Uses the story the view reports as shown, not viewItems, and does nothing when the view
        // has none.
        view.getStory()?.let {
            sdkNavigator.navigateToTextToSpeech(StoryType.ISSUE_PAGE,
                    getIssueInformation().publicationId,
                    getIssueInformation().issueId,
                    it.storyId,
                    getIssueInformation().publicationName,
                    getIssueInformation().issueName,
                    it.storyName,
                    getIssueInformation().issueCover)
        }
    }

    override fun onTextToolsClicked() {
        view.showTextTools()
        view.trackOnTextToolsClicked()
    }

    override fun saveScreenBrightnessValue(brightnessPercentaje: Int) {
        // Same write as setScreenBrightness below.
        interactor.saveScreenBrightnessOnPreferences(brightnessPercentaje)
    }

    override fun trackActionAdIsShown(params: SparseArray<String>) {
        calnovoAnalyticsRepository.trackEvent(R.string.zsdk_an_event_text_ad_displayed, params)
    }

    override fun trackArticleBookmarkAdded(params: SparseArray<String>) {
        calnovoAnalyticsRepository.trackEvent(R.string.zsdk_an_action_add_article_bookmark, params)
    }

    override fun trackArticleBookmarkRemoved(params: SparseArray<String>) {
        calnovoAnalyticsRepository.trackEvent(R.string.zsdk_an_action_delete_article_bookmark, params)
    }

    override fun trackChangeArticle(params: SparseArray<String>) =
            calnovoAnalyticsRepository.trackEvent(R.string.zsdk_an_action_change_article, params)

    /**
     * Recorded through trackAction, unlike the neighbouring handlers, which use trackEvent.
     */
    override fun trackChangeToPdfAction(params: SparseArray<String>) =
            calnovoAnalyticsRepository.trackAction(R.string.zsdk_an_action_change_text_to_pdf, params)

    override fun trackClickHyperlink(params: SparseArray<String>) {
        calnovoAnalyticsRepository.trackEvent(R.string.zsdk_an_action_click_reader_hyperlink, params)
    }

    override fun setAdCompleted(publicationId: Int, issueId: Int, adId: Int, adIndex: Int,
                                currentItem: Int): Boolean {
        // Only reports whether the ids belong to the open issue; no ad state is stored here.
        return if (getIssueInformation().publicationId == publicationId &&
                getIssueInformation().issueId == issueId) {
            true
        } else {
            false
        }
    }

    override fun setScreenBrightness(screenBrightness: Int) =
        interactor.saveScreenBrightnessOnPreferences(screenBrightness)

    override fun setStoryCompleted(publicationId: Int, issueId: Int, currentStory: Int): Boolean {
        // Returns true for the open issue even when the position holds a non-story item; only
        // StoryViewItem has its completed flag set, in place in the shared list.
        return if (getIssueInformation().publicationId == publicationId &&
                getIssueInformation().issueId == issueId) {
            // An out-of-range index yields null, so nothing is marked completed.
            val storyModel = viewItems?.getOrNull(currentStory)
            if (storyModel is StoryViewItem) {
                storyModel.completed = true
            }
            true
        } else {
            false
        }
    }

    /**
     * Download errors reported to the callback get the same mobile-data distinction as
     * onDownloadError, but other errors show the generic error rather than a retry view.
     */
    override fun startDownloader() = engineManager.startDownloader { error ->
        if (error is CalnovoErrorType.MobileDataDownloadNotAllowed) {
            view.showForbiddenDownloadError(error)
        } else {
            view.showUnexpectedError()
        }
    }

    private fun addBookmark(viewItem: StoryViewItem) {
        // New bookmark built from the view item with the deleted flag off.
        createStoryBookmark(createStoryBookmarkFromStoryView(viewItem, false))
        view.toggleBookmarkMenu(true)
        view.animateBookmarkSet()
    }

    private fun addBookmark(bookmark: StoryBookmark) {
        // Restores an existing soft-deleted record by clearing its flag and saving it again
        // through the same create call.
        bookmark.isDeleted = false
        createStoryBookmark(bookmark)
        view.toggleBookmarkMenu(true)
        view.animateBookmarkSet()
    }

    private fun createStoryBookmarkFromStoryView(viewItem: StoryViewItem,
                                                 shouldBeDeleted: Boolean): StoryBookmark {
        // The same instant fills both date fields of the new bookmark.
        val currentDate = Calendar.getInstance().time
        val fingerprint = getBookmarkFingerprint(viewItem.storyId)

        return StoryBookmark(-1, getIssueInformation().publicationId,
                getIssueInformation().issueId, viewItem.storyId, viewItem.storyName,
                viewItem.storyThumbnail, getIssueInformation().publicationName,
                getIssueInformation().issueName, getIssueInformation().issueCover, currentDate,
                currentDate, getIssueInformation().publishDate, shouldBeDeleted,
                userRepository.getUserId(), fingerprint)
    }

    private fun createStoryViewItems(stories: List<StoriesTable>?,
                                     storyPages: List<StoryPdfTable>?,
                                     storiesOnCache: List<StoriesTable>?): ArrayList<BaseStoryViewItem> {
        // Null or empty stories give an empty list, so not even a thank-you page is added.
        val viewItems = ArrayList<BaseStoryViewItem>()

        if (stories != null && stories.isNotEmpty()) {
            // The cover is built from the first story only.
            val coverViewItem = storyViewItemCreator.createCoverViewItem(getIssueInformation(),
                    stories[0])
            viewItems.add(coverViewItem)

            stories.forEach {
                // For each story the ads before it, then the story, then the ads after it; two
                // stories with one ad before each plus a thank-you page give cover, ad, story, ad,
                // story, thank-you, six items.
                viewItems.addAll(storyViewItemCreator.createBeforeAdViewItemList(
                        getIssueInformation(),
                        it))
                viewItems.add(storyViewItemCreator.createStoryViewItem(getIssueInformation(), it,
                        storyPages.orEmpty(), storiesOnCache == null || storiesOnCache.contains(it)))
                viewItems.addAll(storyViewItemCreator.createAfterAdViewItemList(
                        getIssueInformation(),
                        it))
            }

            if (hasThankYouPage) {
                viewItems.add(storyViewItemCreator.createThankYouViewItem(getIssueInformation()))
            }
        }
        return viewItems
    }

    // MD5 of user, read mode, project, publication, issue and story identifiers
    private fun getBookmarkFingerprint(storyId: Int): String {
        // The parts are appended in this fixed order with no separators, so bookmark matching
        // relies on the exact order and formatting of these values.
        val fingerprint = StringBuilder()
        fingerprint.append(userRepository.getUserId())
        fingerprint.append("TEXT")
        fingerprint.append(userRepository.getProjectId())
        fingerprint.append(getIssueInformation().publicationId)
        fingerprint.append(getIssueInformation().issueId)
        fingerprint.append(storyId)

        return StringUtils.convertToMD5(fingerprint.toString())
    }

    /**
     * Called on every access rather than cached, so each use reflects whatever the provider
     * returns at that moment.
     */
    private fun getIssueInformation(): IssueInformation = issueInformationProvider.get()

    /**
     * A story can switch to PDF only when both its page id and page index are known.
     */
    private fun isAssignedToPage(viewItem: StoryViewItem) =
            viewItem.pageId != null && viewItem.pageIndex != null

    private fun navigateToPdfReader(index: Int, cover: Boolean) {
        // Also passes whether the view is showing an error.
        sdkNavigator.navigateToPdfReader(getIssueInformation(), index, view.isShowingError(), cover)
    }

    private fun navigateToStory(storyPosition: Int, storyId: Int, storyIndex: Int) {
        // Bookmark state is looked up so the view can show the right bookmark icon on arrival.
        val isBookmarked = isStoryBookmark(getIssueInformation().publicationId,
                getIssueInformation().issueId, storyId)

        view.navigateToStory(storyPosition, storyIndex, isBookmarked)
    }

    private fun navigateToStoryAd(position: Int, adIndex: Int) = view.navigateToAd(position, adIndex)

    private fun navigateToStoryCover(position: Int) = view.navigateToCoverImage(position)

    private fun onCoverViewSelected(viewItemData: CoverImageViewItem) {
        // Saved as a non-ad page, and the PDF option follows the same rule as after loading.
        interactor.saveCurrentPageAndMode(getIssueInformation(), viewItemData.storyId, false)
        if (interactor.isPdfModeEnable() && getIssueInformation().isAllowPdf) {
            view.showSwitchToPdfOption()
        } else {
            view.disableSwitchToPdfOption()
        }
        view.hideAdvertBadge()
    }

    private fun onStoryAdSelected(viewItemData: StoryAdViewItem) {
        // An ad without a folio has no PDF page, so it is treated as a deep link; its link works
        // only with a non-empty url.
        val isDeeplink = viewItemData.folio == null
        val isLinkEnable = !StringUtils.isEmptyOrNull(viewItemData.url)
        view.toggleStoryDependantFeatures(viewItemData.storyId, isStoryOrAdViewBookMarked = false,
            isAnAdView = true, isDeeplink = isDeeplink, isLinkEnable = isLinkEnable)
        view.trackActionAdIsShown(getIssueInformation())
        // Ads are saved by adId with the ad flag set, while stories and the cover save storyId
        // with it cleared.
        interactor.saveCurrentPageAndMode(getIssueInformation(), viewItemData.adId, true)
    }

    private fun onStoryViewSelected(viewItemData: StoryViewItem) {
        try {
            val isBookmarked = isStoryBookmark(getIssueInformation().publicationId,
                    getIssueInformation().issueId, viewItemData.storyId)

            view.toggleStoryDependantFeatures(storyId = viewItemData.storyId,
                    isStoryOrAdViewBookMarked = isBookmarked, isAnAdView = false, isDeeplink = false,
                    isLinkEnable = false)

            // Unlike the cover, the PDF option here depends on the story having a page, not on the
            // issue allowing PDF.
            if (interactor.isPdfModeEnable() && isAssignedToPage(viewItemData)) {
                view.showSwitchToPdfOption()
            } else {
                view.disableSwitchToPdfOption()
            }

            interactor.saveCurrentPageAndMode(getIssueInformation(), viewItemData.storyId, false)
        } catch (exception: SQLException) {
            view.showUnexpectedError()
        }
    }

    private fun onThankYouViewSelected() = view.hideAdvertBadge()

    private fun removeBookmark(bookmark: StoryBookmark) {
        // Soft delete: the record is kept with its flag set and handed to the superclass removal.
        bookmark.isDeleted = true
        removeStoryBookmark(bookmark)
        view.toggleBookmarkMenu(isBookmark = false)
    }

    private fun trackNavigateToHowTo(trackingSourceScreenParam: String) {
        val parameters = SparseArray<String>()
        // The source screen is the only parameter sent with the how-to action.
        parameters.put(R.string.zsdk_an_param_sourcescreen, trackingSourceScreenParam)
        calnovoAnalyticsRepository.trackAction(R.string.zsdk_an_click_howto_navigate, parameters)
    }
}
