/*
 * Hosts the page reader and relays between its parts. The presenter loads the issue and answers
 * through PdfReaderContract.View. The pdfReaderControl reports pages, taps and links through
 * PdfControlListener, and the bottom bar and text tools dialog report user choices; this activity
 * forwards all of these to the presenter. Event subscriptions run in lifecycleScope, and the issue
 * is opened once, guarded by isIssueOpening. currentPage is one-based and is saved zero-based
 * across recreation.
 */
package com.calnovo.sdk.presentation.reader.view.activity

import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.R
import com.calnovo.sdk.databinding.ZsdkActivityPdfReaderBinding
import com.calnovo.sdk.domain.model.ThumbnailItem
import com.calnovo.sdk.domain.repository.FileSystemRepository
import com.calnovo.sdk.domain.repository.PdfPasswordRepository
import com.calnovo.sdk.presentation.getScreenBrightness
import com.calnovo.sdk.presentation.reader.model.StoriesAvailableOnPageViewItem
import com.calnovo.sdk.presentation.reader.view.PdfReaderContract
import com.calnovo.sdk.presentation.reader.view.adapter.PagesPortraitOverviewAdapter
import com.calnovo.sdk.presentation.common.util.UIUtilsSDK
import com.calnovo.sdk.presentation.reader.view.custom.BookmarkPdfPageDialogFragment
import com.calnovo.sdk.presentation.reader.view.custom.OnClickStoryItemListener
import com.calnovo.sdk.presentation.reader.view.custom.PdfControlListener
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode
import com.calnovo.sdk.presentation.reader.view.custom.ReaderBottomBar
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme
import com.calnovo.sdk.presentation.reader.view.custom.StoriesAvailableOnPageDialogFragment
import com.calnovo.sdk.presentation.reader.view.custom.TextToolsDialogFragment
import com.calnovo.sdk.presentation.reader.view.custom.TextToolsListener
import com.calnovo.sdk.presentation.setScreenBrightness
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The page reader: shows the issue's PDF pages as they download, with bookmarks, page
 * thumbnails, text tools, and a switch to the text reader on the stories of a page.
 */
@AndroidEntryPoint
class PdfReaderActivity : Hilt_PdfReaderActivity(), PdfReaderContract.View, PdfControlListener,
    ReaderBottomBar.BottomBarListeners, ReaderBottomBar.ToolsListener, TextToolsListener {

    /**
     * Injected when the context becomes available, so it is set by the time onCreate's body calls
     * loadIssue.
     */
    @Inject
    lateinit var presenter: PdfReaderContract.ViewActions

    /**
     * Both repositories are handed to the reader control in setupReaderControl, before any page is
     * set.
     */
    @Inject
    lateinit var fileSystemRepository: FileSystemRepository

    @Inject
    lateinit var pdfPasswordRepository: PdfPasswordRepository

    /**
     * The view binding, inflated in onCreate; every view access goes through it, so nothing may
     * touch it before then.
     */
    internal lateinit var pdfReaderActivity: ZsdkActivityPdfReaderBinding

    /**
     * Last applied or saved brightness; it is the value the text tools dialog opens with.
     */
    private var currentBrightness = 0
    // True while the issue is being opened and, once it is open, for good: it is opened once.
    private var isIssueOpening = false
    /**
     * One-based page shown now, updated by onPageChanged.
     */
    private var currentPage = 1
    override var showMenuHowToNavigate: Boolean = true

    override fun getSource(): String = getString(R.string.zsdk_an_value_source_reader)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pdfReaderActivity = ZsdkActivityPdfReaderBinding.inflate(layoutInflater)
        setContentView(pdfReaderActivity.root)
        setSupportActionBar(pdfReaderActivity.pdfToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        setupBottomBar()
        // The control is configured, including its restored page and the first-page callback,
        // before loadIssue asks the presenter for data.
        setupReaderControl(savedInstanceState)
        onSubscribeEvents()
        presenter.loadIssue()
        // The saved bundle carries EXTRA_SHOW_ERROR from onSaveInstanceState; when errorInReader
        // returns true for it, the retry snackbar is put back.
        if (errorInReader(savedInstanceState)) {
            showRetryView()
        }
    }

    private fun setupBottomBar() {
        with(pdfReaderActivity.readerView.bottomBar) {
            // The activity implements both listener types, so each cast picks which
            // setElementsListeners overload receives it.
            setElementsListeners(this@PdfReaderActivity as ReaderBottomBar.BottomBarListeners)
            setElementsListeners(this@PdfReaderActivity as ReaderBottomBar.ToolsListener)
            // Bookmarks follow the SDK preferences and the read-mode switch follows whether the
            // issue allows HTML; the bar always starts in PDF mode.
            setElements(
                hasTableOfContent = true,
                hasBookmarks = CalnovoPro.sdk().preferences.isBookmarkEnabled,
                hasTextToolsButton = true,
                hasReadModeButton = issueInformation.isAllowHtml
            )
            setReadingMode(ReadMode.PDF)
        }
    }

    private fun setupReaderControl(savedInstanceState: Bundle?) {
        val control = pdfReaderActivity.readerView.pdfReaderControl
        control.fileSystemRepository = fileSystemRepository
        control.pdfPasswordRepository = pdfPasswordRepository
        control.setPdfCtrlListeners(this)
        // A saved page wins over the launch extra, and 0 is used when neither is present. Both are
        // zero-based relative positions: leaving on page 5 saves 4.
        val relativePage = savedInstanceState?.getInt(EXTRA_CURRENT_PAGE)
            ?: intent.getIntExtra("EXTRA_CURRENT_RELATIVE_PAGE", 0)
        control.setPdfPageByRelativePosition(relativePage)
        // The first page arriving opens the issue; onResume also tries.
        pdfReaderActivity.readerView.onFirstPageAvailable = { openIssue() }
    }

    private fun onSubscribeEvents() {
        // Each subscription runs in its own coroutine in lifecycleScope, so all five are cancelled
        // when the activity is destroyed.
        lifecycleScope.launch { IssueStartedSubscription(this@PdfReaderActivity, this@PdfReaderActivity).invoke(this) }
        lifecycleScope.launch { DownloadProgressSubscription(this@PdfReaderActivity, this@PdfReaderActivity).invoke(this) }
        lifecycleScope.launch { OnSubscribeDownloadErrorBlock(this@PdfReaderActivity, this@PdfReaderActivity).invoke(this) }
        lifecycleScope.launch { DownloadFinishedSubscription(this@PdfReaderActivity, this@PdfReaderActivity).subscribe() }
        lifecycleScope.launch { OnSubscribeDownloadPdfPageCompletedBlock(this@PdfReaderActivity, this@PdfReaderActivity).invoke(this) }
    }

    override fun onResume() {
        super.onResume()
        presenter.loadViewMode()
        // Page events are collected only while resumed: a first page that arrived meanwhile opens the issue here.
        openIssue()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("EXTRA_SHOW_ERROR", isShowingError())
        // Stored zero-based to match setPdfPageByRelativePosition on restore.
        outState.putInt(EXTRA_CURRENT_PAGE, currentPage - 1)
    }

    override fun onDestroy() {
        pdfReaderActivity.readerView.pdfReaderControl.destroy()
        super.onDestroy()
    }

    // region PdfReaderContract.View
    override fun openIssue() {
        // A second call while opening, or after a successful open, returns at once.
        if (isIssueOpening) return
        isIssueOpening = true
        // openCurrentIssue runs in readerScope and its result becomes the flag: true keeps later
        // calls out for good, while false clears it so the next call can try again.
        readerScope.launch {
            isIssueOpening = pdfReaderActivity.readerView.pdfReaderControl.openCurrentIssue(issueInformation)
            if (!isIssueOpening) {
                // A failed open starts the downloader through the presenter; a later first-page
                // callback or resume can then try opening again.
                presenter.startDownloader()
            }
        }
    }

    override fun closeReader() = finish()

    override fun isShowingError(): Boolean = errorSnackBar?.isShown ?: false

    override fun loadTextToolsPreferences(themeFromPreferences: ReaderTheme, currentBrightness: Int) {
        // The theme is kept for the text tools dialog and the thumbnail sheet, and shown on the
        // bottom bar.
        currentReaderTheme = themeFromPreferences
        pdfReaderActivity.readerView.bottomBar.setCurrentTheme(themeFromPreferences)
        // -1 means no brightness was saved: the screen keeps its own.
        if (currentBrightness == -1) {
            // The screen's current value is kept, so the dialog opens at the real brightness.
            this.currentBrightness = getScreenBrightness()
        } else {
            this.currentBrightness = currentBrightness
            setScreenBrightness(currentBrightness)
        }
    }

    override fun changeThemeMode(oldReaderTheme: ReaderTheme, newReaderTheme: ReaderTheme) {
        // Keeps currentReaderTheme, which later dialogs open with, in step with the bar.
        currentReaderTheme = newReaderTheme
        pdfReaderActivity.readerView.bottomBar.setCurrentTheme(newReaderTheme)
    }

    override fun setTitle(publicationName: String, issueName: String) {
        pdfReaderActivity.pdfToolbarTitle.text = publicationName
    }

    override fun showRetryView() {
        // The snackbar's retry action restarts the download through the presenter.
        showRetrySnackbar(pdfReaderActivity.root) {
            presenter.startDownloader()
        }
    }

    override fun showStoriesOnPage(stories: List<StoriesAvailableOnPageViewItem>, page: Int) {
        StoriesAvailableOnPageDialogFragment.newInstance(stories, page, issueInformation.issueName).apply {
            setThemePalette(R.color.high_emphasis, android.R.color.white, android.R.color.white)
            onClickStoryItemListener = object : OnClickStoryItemListener {
                override fun onClickStoryItem(storyId: Int, view: android.view.View) {
                    // The dialog closes before the presenter moves to the story, which is told
                    // whether the reading countdown event was already sent.
                    dismiss()
                    presenter.onStorySelected(storyId, readerTimerManager.isCountDownEventSent)
                }
            }
        }.show(supportFragmentManager, StoriesAvailableOnPageDialogFragment.TAG)
    }

    /**
     * The thumbnails open in a sheet; tapping one goes to its page.
     */
    override fun showThumbnails(thumbnails: List<ThumbnailItem>) {
        // The sheet holds a bare horizontal RecyclerView; no layout file is inflated for it.
        val dialog = BottomSheetDialog(this)
        val recyclerView = RecyclerView(this).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }
        recyclerView.adapter = PagesPortraitOverviewAdapter(
            this, thumbnails, R.layout.zsdk_pages_portrait_item, currentReaderTheme, true,
            object : PagesPortraitOverviewAdapter.OnClickThumbnailItemListener {
                override fun onClickThumbnailItem(position: Int, realPage: Int) {
                    // Jumps by realPage, not by list position, so the page shown matches the
                    // thumbnail's page number.
                    pdfReaderActivity.readerView.pdfReaderControl.setCurrentPage(realPage)
                    dialog.dismiss()
                }
            },
            BottomSheetBehavior.STATE_COLLAPSED
        ).apply { setCurrentVisiblePage(currentPage) }
        dialog.setContentView(recyclerView)
        dialog.show()
        trackClickOverview()
    }

    override fun showUnexpectedError() {
        Toast.makeText(this, R.string.zsdk_download_error_msg, Toast.LENGTH_SHORT).show()
    }

    override fun toggleBookmarkMenu(isBookmark: Boolean) {
        currentPageHasBookmarks = isBookmark
        pdfReaderActivity.readerView.bottomBar.setBookmarkStatus(isBookmark)
    }
    // endregion

    // region ReaderThemeContract
    override fun onLightThemeSelected() =
        onLightThemeSelected(pdfReaderActivity.readerView.bottomBar, pdfReaderActivity.pdfToolbar, pdfReaderActivity.pdfToolbarTitle)

    /**
     * Each theme callback styles the same three views, the bottom bar, the toolbar and its title,
     * through the shared helper of the same name.
     */
    override fun onSepiaThemeSelected() =
        onSepiaThemeSelected(pdfReaderActivity.readerView.bottomBar, pdfReaderActivity.pdfToolbar, pdfReaderActivity.pdfToolbarTitle)

    override fun onGreyThemeSelected() =
        onGreyThemeSelected(pdfReaderActivity.readerView.bottomBar, pdfReaderActivity.pdfToolbar, pdfReaderActivity.pdfToolbarTitle)

    override fun onDarkThemeSelected() =
        onDarkThemeSelected(pdfReaderActivity.readerView.bottomBar, pdfReaderActivity.pdfToolbar, pdfReaderActivity.pdfToolbarTitle)
    // endregion

    // region PdfControlListener
    override fun onSomeContentLoaded() {}

    /**
     * A visible toolbar is hidden with GONE and any other state is shown; the bottom bar copies
     * the toolbar's new visibility, so the two end up matching.
     */
    override fun onPageClicked() {
        val toolbar = pdfReaderActivity.pdfToolbar
        val visible = toolbar.visibility != android.view.View.VISIBLE
        toolbar.visibility = if (visible) android.view.View.VISIBLE else android.view.View.GONE
        pdfReaderActivity.readerView.bottomBar.visibility = toolbar.visibility
    }

    override fun onPageDownloaded(page: Int) {}

    override fun onHyperLinkClicked(url: String) = presenter.onHyperLinkClicked(url)

    override fun onMailToLinkClicked(recipient: String) = presenter.onMailToLinkClicked(recipient)

    override fun onSwipeUp() {
        // A swipe up opens the contents, the same as the contents button.
        presenter.onContentsClicked()
    }

    override fun onBeginPageChange() {}

    override fun onPageChanged(page: Int) {
        currentPage = page
        presenter.onPageChanged(page)
        // Example: page 3 of 12 sets the progress to 25. The divisor is at least 1, so an issue
        // whose page count is still 0 gives a finite value instead of infinity.
        pdfReaderActivity.readerView.bottomBar.setReadingProgress(
            page * 100f / issueInformation.numPdfPages.coerceAtLeast(1)
        )
    }

    override fun onScale(x: Float, y: Float, scale: Double) {}

    override fun onScaleEnd() {}
    // endregion

    // region Bottom bar
    override fun onTableOfContentsClicked() = presenter.onContentsClicked()

    /**
     * In landscape two pages show side by side, so the reader picks which one to bookmark; the
     * cover and the back cover show alone.
     */
    override fun onBookmarkClicked() {
        // A spread shows only between the cover and the last page: on page 1, on the last page, or
        // in portrait, the current page is bookmarked directly.
        val spreadShown = UIUtilsSDK.isLandscape(this) && currentPage > 1 && currentPage < issueInformation.numPdfPages
        if (spreadShown) {
            // Spreads pair an even page with the odd page after it: on page 7 or page 6 the dialog
            // offers pages 6 and 7.
            val leftPage = if (currentPage % 2 == 0) currentPage else currentPage - 1
            BookmarkPdfPageDialogFragment.newInstance(leftPage, leftPage + 1).apply {
                // The page picked in the dialog goes to the presenter.
                onPageSelected = { presenter.onBookmarkClicked(it) }
            }.show(supportFragmentManager, BookmarkPdfPageDialogFragment.TAG)
        } else {
            presenter.onBookmarkClicked(currentPage)
        }
    }

    override fun onReaderModeChanged(previousMode: ReadMode?, currentMode: ReadMode?) {
        // Choosing text mode asks the presenter to switch, passing the current page and whether
        // the countdown event was sent.
        if (currentMode == ReadMode.TEXT) {
            presenter.onTextReaderModeClicked(currentPage, readerTimerManager.isCountDownEventSent)
        }
        // The bar is set back to PDF in every case, since this activity only shows pages; the text
        // reader is reached through the presenter.
        pdfReaderActivity.readerView.bottomBar.setReadingMode(ReadMode.PDF)
    }

    override fun onTextToolsClicked() {
        // Page mode has no font size and no text to speech, so fontSizeAdjust is null and
        // canUseTTS is false; the dialog opens with the current theme and brightness.
        textToolsDialog = TextToolsDialogFragment.newInstance(
            readerTheme = currentReaderTheme,
            fontSizeAdjust = null,
            readMode = ReadMode.PDF,
            brightness = currentBrightness,
            canUseTTS = false
        ).also {
            // The listener is attached before show, so the dialog's callbacks reach this activity
            // from the start.
            it.textToolsDialogListener = this
            it.show(supportFragmentManager, TextToolsDialogFragment.TAG)
        }
    }
    // endregion

    // region TextToolsListener
    override fun onBrightnessChanged(brightness: Int) = setScreenBrightness(brightness)

    /**
     * onBrightnessChanged only applies each value to the screen while the user adjusts it. Saving
     * keeps the value here for the next dialog and passes it to the presenter's
     * saveScreenBrightnessValue.
     */
    override fun onBrightnessSaved(currentBrightness: Int) {
        this.currentBrightness = currentBrightness
        presenter.saveScreenBrightnessValue(currentBrightness)
    }

    override fun onThemeModeChanged(oldTheme: ReaderTheme, newTheme: ReaderTheme) =
        presenter.onReaderThemeChanged(oldTheme, newTheme)

    override fun trackChangesScreenBrightness() {}
    // endregion

    override fun onClickMenuHowToNavigate() = presenter.navigateToHowTo()

    companion object {
        // Bundle key for the zero-based relative page saved across recreation.
        private const val EXTRA_CURRENT_PAGE = "EXTRA_CURRENT_PAGE"
    }
}
