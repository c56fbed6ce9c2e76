/*
 * Runs the text-mode issue reader, a ViewPager of story, ad, cover and thank-you pages driven by
 * an injected presenter. The presenter hands the page list to loadStories, which builds the pager
 * adapter and asks the presenter to open storyId; the presenter then calls back into the navigate
 * and toggle methods, which move the pager and set bottom bar, bookmark, badge and
 * download-priority state. Page-change callbacks report scrolling and selection to the presenter,
 * keep the issue's last-read item current and time each article for analytics. Download events
 * subscribed in onCreate update the bottom bar progress or show a retry snackbar. The fields
 * storyId, stories and readingTimeStart are shared by all of these paths.
 */
package com.calnovo.sdk.presentation.reader.view.activity

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import android.widget.Toast

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager.widget.ViewPager

import com.calnovo.core.presentation.extension.captureBitmap
import com.calnovo.sdk.R
import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.presentation.analytics.ReaderTrackerHelper
import com.calnovo.sdk.presentation.events.Event
import com.calnovo.sdk.presentation.events.TextMode
import com.calnovo.sdk.presentation.reader.model.BaseStoryViewItem
import com.calnovo.sdk.presentation.reader.model.StoryAdViewItem
import com.calnovo.sdk.presentation.reader.model.StoryViewItem
import com.calnovo.sdk.presentation.reader.model.ThankYouViewItem
import com.calnovo.sdk.presentation.reader.view.HtmlReaderContract
import com.calnovo.sdk.presentation.reader.view.adapter.HtmlReaderFragmentPagerAdapter
import com.calnovo.sdk.presentation.reader.view.custom.AdvertisementBadge
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode
import com.calnovo.sdk.presentation.reader.view.custom.ReaderBottomBar
import com.calnovo.sdk.presentation.reader.view.custom.TextToolsDialogFragment
import com.calnovo.sdk.presentation.reader.view.custom.toc.TocLayout
import com.calnovo.sdk.presentation.reader.view.custom.toc.model.TocStoryView

import dagger.hilt.android.AndroidEntryPoint

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.launch

import app.analytics2.Analytics

/**
 * Acts as the presenter's view, the bottom bar's listener for navigation and text tools, the
 * pager's page-change listener and the ad badge's click listener, so every one of these inputs
 * ends up in this one object.
 */
@AndroidEntryPoint
internal class HtmlReaderActivity : Hilt_HtmlReaderActivity(), HtmlReaderContract.View,
    ReaderBottomBar.BottomBarListeners, ViewPager.OnPageChangeListener,
    AdvertisementBadge.OnAdClickedListener, ReaderBottomBar.ToolsListener {

    /**
     * Injected by Hilt, so it is set during super.onCreate and must not be read before that.
     */
    @Inject
    override lateinit var mainPresenter: HtmlReaderContract.Presenter

    /**
     * Id of the story being shown, not a pager index; it is seeded by getExtras, overwritten by
     * restored state, presenter callbacks and table-of-contents clicks, and used as the article id
     * in analytics and the last-read record.
     */
    internal var storyId: Int = 0

    /**
     * Start of the current reading interval in epoch milliseconds, reset on resume and whenever
     * paging settles.
     */
    private var readingTimeStart = 0L
    /**
     * Pager index already reported by onPageScrolled for the current move, or NO_PAGE when none is
     * pending, so each move is reported once.
     */
    private var previousCurrentPage = NO_PAGE
    override var showMenuHowToNavigate: Boolean = true

    /**
     * Page list from the last loadStories call, indexed the same way as the pager; null until the
     * presenter delivers it.
     */
    internal var stories: List<BaseStoryViewItem>? = null

    /**
     * Crops the screen to the area between toolbar and bottom bar and plays the bookmark animation
     * on it. For a 2000 px root view with a 150 px toolbar and 200 px bottom bar, the crop starts
     * at y = 150 and is 2000 - (200 + 150) = 1650 px tall. The view's size comes from
     * orientation-specific dimensions.
     */
    override fun animateBookmarkSet() {
        // Stopped first so a running animation is not shown with the new frame swapped in.
        binding.bookmarkAnimation.stop()
        val rootView = findViewById<View>(R.id.viewpager).rootView
        val bitmap = Bitmap.createBitmap(
            rootView.captureBitmap(),
            X_COORDINATE_ZERO,
            binding.htmlToolbar.height,
            rootView.width,
            rootView.height - (binding.bottomBar.height + binding.htmlToolbar.height)
        )
        binding.bookmarkAnimation.setImageBitmap(bitmap)
        binding.bookmarkAnimation.scaleType = ImageView.ScaleType.FIT_XY
        if (Configuration.ORIENTATION_LANDSCAPE == resources.configuration.orientation) {
            binding.bookmarkAnimation.layoutParams.width =
                resources.getDimension(R.dimen.zsdk_bookmark_animation_landscape_width).toInt()
            binding.bookmarkAnimation.layoutParams.height =
                resources.getDimension(R.dimen.zsdk_bookmark_animation_landscape_height).toInt()
        } else {
            binding.bookmarkAnimation.layoutParams.width =
                resources.getDimension(R.dimen.zsdk_bookmark_animation_portrait_width).toInt()
            binding.bookmarkAnimation.layoutParams.height =
                resources.getDimension(R.dimen.zsdk_bookmark_animation_portrait_height).toInt()
        }
        binding.bookmarkAnimation.play()
    }

    /**
     * Seconds since readingTimeStart, truncated toward zero; 12,900 ms gives "12".
     */
    private fun calculateReadingTimeValue(): String {
        val readingPeriod = System.currentTimeMillis() - readingTimeStart
        return TimeUnit.MILLISECONDS.toSeconds(readingPeriod).toString()
    }

    /**
     * False when stories is null or empty; otherwise checks the entry at the pager's current
     * index.
     */
    private fun currentPageIsThankYou(): Boolean =
        stories?.run {
            if (isEmpty().not()) get(binding.viewpager.currentItem) is ThankYouViewItem else false
        } ?: false

    /**
     * Elvis binds tighter than &&, so this reads as (non-empty, defaulting to false) and (current
     * entry is a StoryViewItem); ads, covers and thank-you pages do not count as articles.
     */
    private fun currentStoryIsArticle() =
        stories?.isNotEmpty() ?: false &&
                stories?.get(binding.viewpager.currentItem) is StoryViewItem

    override fun close() {
        finish()
    }

    override fun closeReader() {
        finish()
    }

    override fun disableBottomBarButtons() {
        disableSwitchToPdfOption()
        binding.bottomBar.isTextToolsActionEnabled(false)
        binding.bottomBar.isViewModeActionEnabled(false)
    }

    override fun disableSwitchToPdfOption() {
        binding.bottomBar.isPdfModeActionEnabled(false)
    }

    private fun getArticleName(storyId: Int): String =
        mainPresenter.getArticleNameByStoryId(storyId)

    override fun getCurrentStoryIndex() = binding.viewpager.currentItem

    /**
     * The fallback story id is the issue's last item read, or ITEM_READ_DEFAULT_VALUE when none is
     * stored; an EXTRA_STORY_ID extra in the intent overrides it.
     */
    override fun getExtras(intent: Intent?) {
        super.getExtras(intent)
        with(issueInformation.getLastItemRead()?.toInt() ?: ITEM_READ_DEFAULT_VALUE) {
            storyId = intent?.getIntExtra("EXTRA_STORY_ID", this)
                ?: this
        }
    }

    override fun getSource(): String = getString(R.string.zsdk_an_value_source_reader)

    /**
     * Null when the adapter is not set yet or has no story at the current index.
     */
    override fun getStory(): StoryViewItem? {
        return (binding.viewpager.adapter as? HtmlReaderFragmentPagerAdapter)
            ?.getStory(binding.viewpager.currentItem)
    }

    override fun hideAdvertBadge() {
        setAdvertBadgeVisibility(false)
    }

    override fun isShowingError(): Boolean {
        return errorSnackBar?.isShown ?: false
    }

    /**
     * The adapter must be in place before the presenter navigates, since navigation calls
     * setCurrentItem on the pager; storyId here is whatever getExtras or restored state left.
     */
    override fun loadStories(stories: List<BaseStoryViewItem>) {
        this.stories = stories
        binding.viewpager.adapter = HtmlReaderFragmentPagerAdapter(
            supportFragmentManager,
            stories,
            getSource()
        )
        mainPresenter.navigateToStory(storyId)
    }

    /**
     * Ads get no bookmark, and readerProgress is passed on as the index whose download is moved to
     * the front.
     */
    override fun navigateToAd(position: Int, readerProgress: Int) {
        binding.viewpager.setCurrentItem(position, false)
        binding.bottomBar.setReadingProgress(mainPresenter.getReadingProgress(position))
        binding.bottomBar.disableBookmark()
        setDownloadStatus(readerProgress)
    }

    /**
     * Calls setDownloadStatus with its default index 0.
     */
    override fun navigateToCoverImage(position: Int) {
        binding.viewpager.setCurrentItem(position, false)
        binding.bottomBar.disableBookmark()
        setDownloadStatus()
    }

    /**
     * currentPageHasBookmarks is set before anything else so that later bookmark-status reads see
     * the new page's value; the presenter is told of the selection before the pager moves without
     * animation.
     */
    override fun navigateToStory(position: Int, readerProgress: Int, hasBookmarks: Boolean) {
        currentPageHasBookmarks = hasBookmarks
        mainPresenter.onStorySelected(position)
        binding.viewpager.setCurrentItem(position, false)
        binding.bottomBar.setBookmarkStatus(hasBookmarks)
        binding.bottomBar.setReadingProgress(mainPresenter.getReadingProgress(position))
        setDownloadStatus(readerProgress)
    }

    override fun onAdClickedListener() {
        mainPresenter.onAdLinkClicked()
    }

    /**
     * Screen brightness is reset after the default back handling, and the close is tracked with
     * ReadMode.TEXT.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        mainPresenter.setScreenBrightness(DEFAULT_SCREEN_BRIGHTNESS)
        ReaderTrackerHelper.trackActionReaderClosing(
            this,
            issueInformation,
            ReadMode.TEXT
        )
    }

    /**
     * Bars are shown so the bookmark state change is visible; the bookmark event is fired in
     * readerScope after the presenter has handled the selection.
     */
    override fun onBookmarkClicked() {
        showBars()
        mainPresenter.onBookmarkSelected()
        readerScope.launch {
            eventManager.invokeEvent(Event.BookmarkEvent)
        }
    }

    override fun onClickMenuHowToNavigate() {
        super.onClickMenuHowToNavigate()
        val trackValueMenuHowToNavigate = getString(R.string.zsdk_an_value_sourcescreen_html_reader)
        mainPresenter.navigateToHowTo(trackValueMenuHowToNavigate)
    }

    /**
     * Event subscriptions start before stories are requested, so download events are caught from
     * the beginning. Opening is tracked only on a fresh, error-free open that is not a switch from
     * another reading mode, as signalled by EXTRA_SWITCH_MODE.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onSubscribeEvents()
        mainPresenter.loadStories()

        if (errorInReader(savedInstanceState)) {
            showRetrySnackbar()
        } else {
            if (intent.getBooleanExtra("EXTRA_SWITCH_MODE", false).not()) {
                ReaderTrackerHelper.trackActionReaderOpening(this, issueInformation)
            }
        }
        setupBottomBar()
        setupViewPager()
        setupTocLayout()
    }

    override fun onDarkThemeSelected() {
        super.onDarkThemeSelected()
        binding.tocLayout.onDarkThemeSelected()
    }

    /**
     * A configuration change such as rotation would otherwise log an article-read event for an
     * article that is still open.
     */
    override fun onDestroy() {
        if (isChangingConfigurations.not()) {
            trackEventArticleRead()
        }
        // Drops the dialog reference so the destroyed activity is not reached through it.
        textToolsDialog = null
        super.onDestroy()
    }

    override fun onGreyThemeSelected() {
        super.onGreyThemeSelected()
        binding.tocLayout.onGreyThemeSelected()
    }

    override fun onLightThemeSelected() {
        super.onLightThemeSelected()
        binding.tocLayout.onLightThemeSelected()
    }

    /**
     * A drag closes the reading interval of the page being left and logs it; settling to idle
     * starts timing the page now shown. Other states leave the timer alone.
     */
    override fun onPageScrollStateChanged(state: Int) {
        when (state) {
            ViewPager.SCROLL_STATE_DRAGGING -> trackEventArticleRead()

            ViewPager.SCROLL_STATE_IDLE -> readingTimeStart = System.currentTimeMillis()

            else -> {
                /*Do nothing*/
            }
        }
    }

    /**
     * position is the leftmost visible page, so it differs from currentItem while moving back or
     * once the pager has switched pages. With currentItem 3 and a drag back to 2, the first
     * callback reports 2 to the presenter, saves the last story and stores 3 in
     * previousCurrentPage; later callbacks in that move are skipped until position equals
     * currentItem again, which resets it to NO_PAGE.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        val currentItem = binding.viewpager.currentItem
        if (currentItem != position && currentItem != previousCurrentPage) {
            mainPresenter.onPageScrolled(position)
            setLastStoryRead()
            previousCurrentPage = currentItem
        }
        if (currentItem == position) {
            previousCurrentPage = NO_PAGE
        }
        // Reaching the thank-you page marks the issue as finished, and this check runs on every
        // scroll callback.
        if (currentPageIsThankYou()) {
            issueInformation.setFinishedReading(true)
        }
    }

    override fun onPageSelected(position: Int) {
        mainPresenter.onStorySelected(position)
    }

    /**
     * Handles the switch away from text mode: tracks it with the current page and storyId, lets
     * the presenter act on it with the countdown-sent flag, then records storyId as the last item
     * read.
     */
    override fun onReaderModeChanged(oldMode: ReadMode?, newMode: ReadMode?) {
        showBars()
        trackChangeToPdfAction()
        mainPresenter.onPdfReaderModeClicked(readerTimerManager.isCountDownEventSent)
        issueInformation.setLastItemRead(storyId)
    }

    /**
     * storyId is set before the super call restores the rest of the state.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        storyId = savedInstanceState.getInt("EXTRA_STORY_ID")
        super.onRestoreInstanceState(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        readingTimeStart = System.currentTimeMillis()
    }

    /**
     * setLastStoryRead runs first so the saved EXTRA_STORY_ID matches the page on screen; nothing
     * is saved for it when the issue has no last item read.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("EXTRA_SHOW_ERROR", isShowingError())
        setLastStoryRead()
        issueInformation.getLastItemRead()?.let {
            outState.putInt("EXTRA_STORY_ID", it.toInt())
        }
    }

    override fun onSepiaThemeSelected() {
        super.onSepiaThemeSelected()
        binding.tocLayout.onSepiaThemeSelected()
    }

    /**
     * Each subscription is registered once per onCreate.
     */
    private fun onSubscribeEvents() {
        onSubscribeIssueStarted()
        onSubscribeDownloadProgressEventCompleted()
        onSubscribeDownloadFinished()
        onSubscribeDownloadError()
        onSubscribeDownloadStoryCompleted()
        onSubscribeDownloadStoryAdCompleted()
    }

    override fun onTableOfContentsClicked() {
        binding.tocLayout.show()
        trackClickOverview()
    }

    override fun onTextToolsClicked() {
        mainPresenter.onTextToolsClicked()
    }

    override fun setReadingProgress(progressPercentage: Float) {
        binding.bottomBar.setReadingProgress(progressPercentage)
    }

    override fun showRetryView() {
        binding.bottomBar.hideProgressBar()
        showRetrySnackbar()
    }

    override fun showSwitchToPdfOption() {
        binding.bottomBar.isPdfModeActionEnabled(true)
        binding.bottomBar.enableReadMode()
    }

    /**
     * A new dialog is built each time from the current theme, font size, brightness and the SDK's
     * text-to-speech preference, with this activity as its listener.
     */
    override fun showTextTools() {
        showBars()
        textToolsDialog = TextToolsDialogFragment.newInstance(
            currentReaderTheme,
            readerFontSize,
            ReadMode.TEXT,
            currentBrightness,
            canUseTTS = CalnovoPro.sdk().preferences.isTTSEnabled
        )
        textToolsDialog?.textToolsDialogListener = this
        textToolsDialog?.show(supportFragmentManager, TextToolsDialogFragment.TAG)
    }

    override fun showUnexpectedError() {
        Toast.makeText(
            this,
            R.string.zsdk_unexpected_error_message, Toast.LENGTH_LONG
        ).show()
    }

    /**
     * The state flag is updated before tracking and before the bottom bar reads it.
     */
    override fun toggleBookmarkMenu(addedBookmark: Boolean) {
        currentPageHasBookmarks = addedBookmark
        trackingToogleBookmark(addedBookmark)
        binding.bottomBar.setBookmarkStatus(currentPageHasBookmarks)
    }

    /**
     * Applies per-story flags from the presenter. When an ad link is available the bookmark is
     * disabled instead of showing the story's status, and the read mode button is either disabled
     * or enabled, never left unchanged.
     */
    override fun toggleStoryDependantFeatures(
        storyId: Int,
        hasBookmarks: Boolean,
        adLinkAvailable: Boolean,
        disableReadMode: Boolean,
        adLinkEnabled: Boolean
    ) {
        with(this) {
            this.storyId = storyId
            currentPageHasBookmarks = hasBookmarks
            if (disableReadMode) {
                binding.bottomBar.disableReadMode()
            }
            if (adLinkAvailable) {
                binding.bottomBar.disableBookmark()
            } else {
                binding.bottomBar.setBookmarkStatus(currentPageHasBookmarks)
            }
            if (!disableReadMode) {
                binding.bottomBar.enableReadMode()
            }
            setAdvertBadgeVisibility(adLinkAvailable)
            binding.advertBadge.setAdLinkActionEnabled(
                this@HtmlReaderActivity,
                adLinkEnabled
            )
        }
    }

    /**
     * Tracking parameters are keyed by string resource ids and passed to the presenter.
     */
    override fun trackActionAdIsShown(issueInformation: IssueInformation) {
        val trackingParams = SparseArray<String>().apply {
            put(
                R.string.zsdk_an_param_publication_id,
                issueInformation.getPublicationId().toString()
            )
            put(
                R.string.zsdk_an_param_issue_id,
                issueInformation.getIssueId().toString()
            )
        }
        mainPresenter.trackActionAdIsShown(trackingParams)
    }

    override fun trackChangeArticle(publicationId: Int, issueId: Int, articleId: Int) {
        val trackingParams = SparseArray<String>().apply {
            put(
                R.string.zsdk_an_param_publication_id,
                publicationId.toString()
            )
            put(R.string.zsdk_an_param_issue_id, issueId.toString())
            put(R.string.zsdk_an_param_article_id, articleId.toString())
        }
        mainPresenter.trackChangeArticle(trackingParams)
    }

    private fun trackChangeToPdfAction() {
        val trackingParams = SparseArray<String>().apply {
            put(R.string.zsdk_an_param_issue_id, issueInformation.getIssueId().toString())
            put(R.string.zsdk_an_param_publication_id, issueInformation.getPublicationId().toString())
            put(R.string.zsdk_an_param_page, binding.viewpager.currentItem.toString())
            put(R.string.zsdk_an_param_article_id, storyId.toString())
        }
        mainPresenter.trackChangeToPdfAction(trackingParams)
    }

    /**
     * With a null issueInformation the issue and publication entries hold the text "null", since
     * toString is called on a nullable value. The page number is stored under both the page and
     * AdPage keys.
     */
    override fun trackClickReaderHyperlink(
        issueInformation: IssueInformation?,
        page: Int,
        articleId: Int,
        targetUrl: String?,
        readingMode: ReadMode,
        hasHyperlink: Boolean?
    ) {
        val trackingParams = SparseArray<String>().apply {
            put(R.string.zsdk_an_param_issue_id, issueInformation?.getIssueId().toString())
            put(R.string.zsdk_an_param_publication_id, issueInformation?.getPublicationId().toString())
            put(R.string.zsdk_an_param_article_id, articleId.toString())
            put(R.string.zsdk_an_param_page, page.toString())
            put(R.string.zsdk_an_param_url, targetUrl)
            put(R.string.zsdk_an_param_reading_mode, readingMode.toString())
            put(R.string.zsdk_an_param_AdPage, page.toString())
        }
        mainPresenter.trackClickHyperlink(trackingParams)
    }

    /**
     * Logs only when the current page is an article, adding storyId, its name from the presenter
     * and the elapsed seconds to the issue-level parameters. Here keys are resolved strings,
     * unlike the resource-id keys used elsewhere.
     */
    private fun trackEventArticleRead() {
        if (currentStoryIsArticle()) {
            val trackingParams =
                ReaderTrackerHelper.getIssueCompleteInformationRelatedTrackParams(this, issueInformation)
            trackingParams.put(getString(R.string.zsdk_an_param_article_id), storyId.toString())
            trackingParams.put(getString(R.string.zsdk_an_param_article_name), getArticleName(storyId))
            trackingParams.put(getString(R.string.zsdk_an_param_reading_time), calculateReadingTimeValue())
            Analytics.logEvent(getString(R.string.zsdk_an_event_article_read), trackingParams)
        }
    }

    override fun trackOnTextToolsClicked() {
        articleAnalytics.trackOnTextToolsClicked(
            storyId,
            issueInformation.getIssueId(),
            issueInformation.getPublicationId(),
            binding.viewpager.currentItem
        )
    }

    /**
     * Removal adds a source-screen entry that additions do not carry.
     */
    private fun trackingToogleBookmark(addedBookmark: Boolean) {
        val trackingParams = SparseArray<String>().apply {
            put(R.string.zsdk_an_param_issue_id, issueInformation.getIssueId().toString())
            put(R.string.zsdk_an_param_publication_id, issueInformation.getPublicationId().toString())
            put(R.string.zsdk_an_param_article_id, storyId.toString())
        }

        if (addedBookmark) {
            mainPresenter.trackArticleBookmarkAdded(trackingParams)
        } else {
            trackingParams.put(
                R.string.zsdk_an_param_sourcescreen,
                getString(R.string.zsdk_an_value_sourcescreen_reader)
            )
            mainPresenter.trackArticleBookmarkRemoved(trackingParams)
        }
    }

    /**
     * A download error hides the progress bar and offers a retry.
     */
    private fun onSubscribeDownloadError() {
        onSubscribeEvent<Event.DownloadErrorEvent> {
            showRetryView()
        }
    }

    private fun onSubscribeDownloadFinished() {
        onSubscribeEvent<Event.DownloadFinishedEvent> {
            binding.bottomBar.hideProgressBar()
        }
    }

    /**
     * The percentage is truncated to an integer before display.
     */
    private fun onSubscribeDownloadProgressEventCompleted() {
        onSubscribeEvent<Event.DownloadProgressEvent> { event ->
            binding.bottomBar.setDownloadProgress(event.issuePercent.toInt())
        }
    }

    /**
     * repeatOnLifecycle collects only while RESUMED, cancelling on pause and restarting the
     * collection on each resume.
     */
    private fun onSubscribeDownloadStoryAdCompleted() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                HtmlReaderActivityOnSubscribeDownloadStoryAdCompletedFlow(eventManager.events)
                    .collect(HtmlReaderActivityOnSubscribeDownloadStoryAdCompletedCollector(this@HtmlReaderActivity))
            }
        }
    }

    private fun onSubscribeDownloadStoryCompleted() {
        collectStoryCompletedEvents(this)
    }

    /**
     * Passes the current pager index, so the page on screen is downloaded first.
     */
    private fun onSubscribeIssueStarted() {
        onSubscribeEvent<Event.DownloadIssueStartedEvent> {
            setDownloadStatus(getCurrentStoryIndex())
        }
    }

    private fun setAdvertBadgeVisibility(visible: Boolean) {
        binding.advertBadge.setAdvertBadgeVisibility(visible)
    }

    // Moves the given story to the front of the download queue while the issue is not fully downloaded
    private fun setDownloadStatus(index: Int = 0) {
        if (issueInformation.isFullDownloaded.not()) {
            readerScope.launch {
                eventManager.invokeEvent(
                    Event.DownloadChangePriorityEvent(
                        issueInformation.getPublicationId(),
                        issueInformation.getIssueId(),
                        TextMode.HTML,
                        index
                    )
                )
            }
        } else {
            // A fully downloaded issue has nothing to reprioritise, so the bar's download progress
            // is set to INITIAL_DOWNLOAD_VALUE.
            binding.bottomBar.setDownloadProgress(INITIAL_DOWNLOAD_VALUE)
        }
    }

    /**
     * Ad pages are stored by their adId and all other pages by storyId; nothing changes when
     * stories is null or the pager index is past the end of the list.
     */
    private fun setLastStoryRead() {
        stories?.let {
            if (it.size > getCurrentStoryIndex()) {
                if (it[getCurrentStoryIndex()] is StoryAdViewItem) {
                    issueInformation.setLastItemRead(
                        (it[getCurrentStoryIndex()] as StoryAdViewItem).adId
                    )
                } else {
                    issueInformation.setLastItemRead(storyId)
                }
            }
        }
    }

    /**
     * The casts pick the setElementsListeners overload for each listener interface this activity
     * implements. The bookmark button follows the SDK preference, and the view-mode switch is
     * shown only when the issue allows PDF.
     */
    private fun setupBottomBar() {
        with(binding.bottomBar) {
            setElementsListeners(this@HtmlReaderActivity as ReaderBottomBar.BottomBarListeners)
            setElementsListeners(this@HtmlReaderActivity as ReaderBottomBar.ToolsListener)
            setReadingMode(ReadMode.TEXT)
            setElements(
                hasTextToolsButton = true,
                hasBookmarks = CalnovoPro.sdk().preferences.isBookmarkEnabled,
                hasTableOfContent = true,
                hasReadModeButton = true
            )
            setViewModeVisibility(issueInformation.isAllowPdf)
        }
    }

    /**
     * A table-of-contents click replaces storyId, asks the presenter to open it and hides the
     * table.
     */
    private fun setupTocLayout() {
        binding.tocLayout.setup(
            issueInformation,
            currentReaderTheme,
            object : TocLayout.OnClickTocItemListener {
                override fun onClicked(tocStoryView: TocStoryView) {
                    storyId = tocStoryView.getStoryId()
                    mainPresenter.navigateToStory(storyId)
                    binding.tocLayout.hide()
                }
            }
        )
    }

    private fun setupViewPager() {
        binding.viewpager.addOnPageChangeListener(this)
    }

    /**
     * Retry re-navigates to the current pager index, passing that index as readerProgress as well,
     * so its download is prioritised, with bookmarks off until the presenter updates them; then
     * the downloader is restarted.
     */
    private fun showRetrySnackbar() {
        val coordinatorLayout = binding.coordinatorLayout
        showRetrySnackbar(coordinatorLayout) {
            navigateToStory(binding.viewpager.currentItem, getCurrentStoryIndex(), false)
            mainPresenter.startDownloader()
        }
    }

    companion object {
        private const val DEFAULT_SCREEN_BRIGHTNESS = -1
        private const val INITIAL_DOWNLOAD_VALUE = 0
        private const val NO_PAGE = -1
        private const val ITEM_READ_DEFAULT_VALUE = -1
        private const val X_COORDINATE_ZERO = 0
    }
}
