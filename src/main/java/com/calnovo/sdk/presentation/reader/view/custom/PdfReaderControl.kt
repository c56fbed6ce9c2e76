/*
 * Shows an issue in a PDFTron view that is built page by page from separate page files when no
 * full PDF file is on disk. Opening reads the issue's passwords and builds a document from the
 * requested page's file, padded with blank pages sized like its first page. A background loop then
 * takes page indices from a queue, loads each page file and swaps it in on the main thread.
 * Download callbacks put pages back on the queue and mark them for a layout refresh when they are
 * scrolled to, while gestures and page changes are passed on to a weakly held listener. Both
 * repositories must be set before opening, and destroy stops the loading coroutines.
 */
package com.calnovo.sdk.presentation.reader.view.custom

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import app.analytics2.Analytics
import com.pdftron.common.PDFNetException
import com.pdftron.pdf.PDFDoc
import com.pdftron.pdf.PDFViewCtrl
import com.pdftron.pdf.Page
import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.domain.repository.FileSystemRepository
import com.calnovo.sdk.domain.repository.PdfPasswordRepository
import com.calnovo.sdk.presentation.common.util.UIUtilsSDK
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private val TAG = PdfReaderControl::class.java.simpleName

internal class PdfReaderControl : PDFViewCtrl, PdfControlListener, PDFViewCtrl.PageChangeListener {

    /**
     * Held weakly, so this view does not keep the listener alive; once it is collected, every
     * forwarded callback is silently dropped.
     */
    private var mPdfCtrlListeners: WeakReference<PdfControlListener?>? = null
    private val ioScope = CoroutineScope(Dispatchers.IO)
    private val mainScope = CoroutineScope(Dispatchers.Main)
    /**
     * Read once at construction, so it fixes both the presentation mode and the number of pages in
     * the blank document.
     */
    private var isLandscape: Boolean = false
    /**
     * Must be set before openIssue or openCurrentIssue, which read passwords from it.
     */
    lateinit var pdfPasswordRepository: PdfPasswordRepository
    private lateinit var issueInformation: IssueInformation
    /**
     * Dereferenced with !! when opening an issue, so it must be set before that;
     * existAtLeastOnePage returns false while it is null.
     */
    var fileSystemRepository: FileSystemRepository? = null
    /**
     * Remembers a page asked for before a document exists; createBlankDoc uses it to choose which
     * page file to open first.
     */
    private var requestedPage: Int = 0
    /**
     * Concurrent queue shared by the IO loading loop and onPageDownloaded; it holds 0-based page
     * file indices.
     */
    private val queuePendingPages: Queue<Int> = ConcurrentLinkedQueue()
    /**
     * Indices whose real content has replaced a blank placeholder; the loading loop stops once its
     * size reaches numPdfPages.
     */
    private val pagesContentLoadedList = arrayListOf<Int>()
    /**
     * Pages reported as downloaded that still need a layout refresh when the view scrolls onto
     * them.
     */
    private val pagesToRenderList = arrayListOf<Int>()

    /**
     * Last page number reported by onPageChange, -1 until the first change; addPageToDoc compares
     * loaded indices against it.
     */
    private var actualPage = -1

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    private fun init() {
        this.isLandscape = UIUtilsSDK.isLandscape(context)
        initializePdfTronSdk()
    }

    private fun initPendingQueue() {
        queuePendingPages.clear()
        // The range is inclusive, so numPdfPages + 1 indices are queued, e.g. 10 pages gives
        // indices 0 through 10.
        queuePendingPages.addAll((0..issueInformation.numPdfPages).toList())
    }

    private fun initializePdfTronSdk() {
        try {
            this.toolManager = PdfToolManager(this, this)
            // Gives the rendered content cache a third of the maximum heap in megabytes, e.g. a
            // 256 MB heap gives 85.
            this.setRenderedContentCacheSize((Runtime.getRuntime().maxMemory() / MB_SIZE) / MB_monitor)
            this.setCaching(true)
            this.setHighlightFields(true)
            this.setZoomLimits(PDFViewCtrl.ZoomLimitMode.RELATIVE, MIN_ZOOM.toDouble(), MAX_ZOOM.toDouble())
            this.setPageSpacing(NO_SPACE, NO_SPACE, NO_SPACE, NO_SPACE)
            this.setDrawAnnotations(false)
            this.setProgressiveRendering(true, PDFNetMODE_RENDERING.toInt(), 100)
            this.addPageChangeListener(this)
            this.setClientBackgroundColor(0, 0, 0, false)
            // Any failure in these settings is only logged, leaving the control partly configured.
            setOrientation()
        } catch (ex: Exception) {
            Log.e(TAG, "Unable to initialize PDFTron", ex)
        }
    }

    private fun setIssue(issue: IssueInformation) {
        this.issueInformation = issue
    }

    private fun setOrientation() {
        if (isLandscape) {
            this.setPagePresentationMode(PDFViewCtrl.PagePresentationMode.FACING_COVER)
            this.pageViewMode = PDFViewCtrl.PageViewMode.FIT_HEIGHT
        } else {
            this.setPagePresentationMode(PDFViewCtrl.PagePresentationMode.SINGLE)
            this.pageViewMode = PDFViewCtrl.PageViewMode.FIT_WIDTH
        }
    }

    override fun onSomeContentLoaded() {
        // No implemented
    }

    /**
     * Same as openCurrentIssue but discards whether the issue opened.
     */
    suspend fun openIssue(issueInformation: IssueInformation) {
        setIssue(issueInformation)
        val pdfPasswords = getPasswordToReadPdf()
        openCurrentIssueWithPassword(pdfPasswords)
    }

    private fun readyToRead() {
        // Posts to the main thread because the background loading loop calls this for each page it
        // takes.
        mainScope.launch {
            mPdfCtrlListeners?.get()?.onSomeContentLoaded()
        }
    }

    @Throws(IOException::class, PDFNetException::class, FileNotFoundException::class)
    private fun getPdfPage(page: Int, pdfPasswords: List<String>): PDFDoc? {
        // Returns null when the page file is not on disk, which callers treat as nothing to load.
        val file = fileSystemRepository!!.getPdfFile(issueInformation.publicationId, issueInformation.issueId, page)
        if (file.exists()) {
            return openPdfPage(file, pdfPasswords)
        }
        return null
    }

    @Throws(IOException::class, PDFNetException::class, FileNotFoundException::class)
    private fun openPdfPage(file: File, pdfPasswords: List<String>): PDFDoc {
        val pdfDoc = PDFDoc(file.inputStream())
        var efectiveInitHandler = false
        // Tries each password in order and stops trying once one initializes the security handler;
        // with an empty list the document is returned without calling it.
        for (pdfPassword in pdfPasswords) {
            if (!efectiveInitHandler) {
                efectiveInitHandler = pdfDoc.initStdSecurityHandler(pdfPassword)
            }
        }
        return pdfDoc
    }

    private fun getFullPdfFile() =
        fileSystemRepository!!.getPdfFullFile(issueInformation.publicationId, issueInformation.issueId)

    private suspend fun addPageToDoc(index: Int, pdfPasswords: List<String>) {
        // A page file that is missing or fails to open ends the call here; that index is not
        // marked loaded and returns to the queue only if onPageDownloaded adds it again.
        val pageDoc = try {
            getPdfPage(index, pdfPasswords)
        } catch (e: Exception) {
            Log.e(TAG, "Error while opening page file, index $index", e)
            null
        } ?: return
        try {
            withContext(Dispatchers.Main) {
                val page = pageDoc.getPage(1)
                // Page files are 0-based but document pages are 1-based, so file 4 replaces page
                // 5.
                val positionIndex = index + 1
                doc?.run {
                    // Inserting the real page before the placeholder and then removing the
                    // placeholder, now one place further on, keeps the page count unchanged.
                    if (page != null && positionIndex <= this@PdfReaderControl.pageCount) {
                        pageInsert(getPageIterator(positionIndex), page)
                        pageRemove(getPageIterator(positionIndex + 1))
                        synchronized(pagesContentLoadedList) { pagesContentLoadedList.add(index) }
                    }
                    // Refreshes the layout only when the loaded index is within one of the current
                    // page, e.g. with actualPage 5, indices 4, 5 and 6 trigger it.
                    if (index == actualPage || index + 1 == actualPage || index - 1 == actualPage) {
                        updateReaderView()
                    }
                }
            }
        } catch (e: PDFNetException) {
            Log.e(TAG, "Error while adding page to doc, index $index", e)
        } catch (e: IOException) {
            Log.e(TAG, "Error while adding page to doc, index $index", e)
        } catch (e: Exception) {
            Log.e(TAG, "addPageToDoc exception, index $index", e)
        } finally {
            // The one-page source document is closed whether or not the insert succeeded.
            try {
                pageDoc.close()
            } catch (e: PDFNetException) {
                Log.e(TAG, "addPageToDoc finally", e)
            } catch (e: Exception) {
                Log.e(TAG, "addPageToDoc finally", e)
            }
        }
    }

    private fun chargeAllPagesContent(pdfPasswords: List<String>) {
        ioScope.launch {
            // Keeps polling until enough pages are marked loaded or the document is cleared by
            // destroy; an empty poll just loops again.
            while (doc != null && synchronized(pagesContentLoadedList) { pagesContentLoadedList.size } < issueInformation.numPdfPages) {
                queuePendingPages.poll()?.let {
                    // Tells the listener that content is arriving before each page is loaded.
                    readyToRead()
                    addPageToDoc(it, pdfPasswords)
                }
            }
        }
    }

    private suspend fun getPasswordToReadPdf(): List<String> =
        pdfPasswordRepository.getPdfPassword(issueInformation.issueId)

    suspend fun openCurrentIssue(issueInformation: IssueInformation): Boolean {
        setIssue(issueInformation)
        val pdfPasswords = getPasswordToReadPdf()
        return openCurrentIssueWithPassword(pdfPasswords)
    }

    /**
     * If the full PDF file exists, nothing is loaded here and true is returned; false comes only
     * when the blank document cannot be built.
     */
    private fun openCurrentIssueWithPassword(pdfPasswords: List<String>): Boolean {
        if (!getFullPdfFile().exists()) {
            initPendingQueue()
            doc = createBlankDoc(pdfPasswords) ?: return false
            chargeAllPagesContent(pdfPasswords)
            // Applies a page requested before the document existed, now that doc is set and the
            // override passes it to the control.
            this.setCurrentPage(requestedPage)
        }
        return true
    }

    private fun createBlankDoc(pdfPasswords: List<String>): PDFDoc? {
        var result: PDFDoc? = null
        var blankPage: Page? = null

        try {
            // Only the requested page's file needs to be on disk. If it is missing, the result is
            // null and the issue does not open. The requested page is 1-based, page files 0-based.
            result = getPdfPage(requestedPage - 1, pdfPasswords)
            // Landscape adds one page so facing-cover layout has room, e.g. 10 pages gives 11 in
            // landscape and 10 in portrait.
            val totalPages = if (isLandscape) issueInformation.numPdfPages + 1 else issueInformation.numPdfPages
            val pageSize = result?.getPage(1)?.visibleContentBox

            result?.let {
                blankPage = it.pageCreate(pageSize)
                // The opened file already supplies the first page, so totalPages - 1 blanks are
                // appended; each append uses the same blank page object.
                for (index in 1 until totalPages) {
                    it.pagePushBack(blankPage)
                }
            }
        } catch (e: FileNotFoundException) {
            Analytics.logError(TAG, "Error while creating blank pages, file not found ${e.message}", e)
            Log.e(TAG, "Error while creating blank pages, file not found", e)
        } catch (e: Exception) {
            Log.e(TAG, "Error while creating blank pages", e)
        }

        return result
    }

    fun setPdfCtrlListeners(pdfCtrlListener: PdfControlListener?) {
        this.mPdfCtrlListeners = if (pdfCtrlListener != null) WeakReference(pdfCtrlListener) else null
    }

    @Synchronized
    override fun destroy() {
        super.destroy()
        ioScope.cancel()
        mainScope.cancel()
        this.removePageChangeListener(this)
        mPdfCtrlListeners = null
        this.doc = null
    }

    fun setPdfPageByRelativePosition(position: Int) {
        // In landscape each position spans two pages, e.g. position 3 gives page 7 in landscape
        // and page 4 in portrait.
        val pos = if (isLandscape) position * COUNT_IF_LANDSCAPE else position
        setCurrentPage(COUNT_START_PAGE + pos)
    }

    override fun setCurrentPage(pageNumber: Int): Boolean {
        // Without a document the page is only stored and true is returned, so callers cannot tell
        // whether it was shown.
        if (doc != null) {
            return super.setCurrentPage(pageNumber)
        }
        this.requestedPage = pageNumber
        return true
    }

    private fun updateReaderView() {
        try {
            mainScope.launch {
                updatePageLayout()
            }
        } catch (e: Exception) {
            Log.e(TAG, "Error while updating page layout", e)
        }
    }

    override fun onPageClicked() {
        mPdfCtrlListeners?.get()?.onPageClicked()
    }

    override fun onPageDownloaded(page: Int) {
        // Queues the page again only if it is neither loaded nor already waiting, so repeated
        // downloads do not create duplicates.
        if (!pagesContentLoadedList.contains(page) && !queuePendingPages.contains(page)) {
            queuePendingPages.add(page)
        }
        // Added even when the page is already loaded, so the next scroll onto it still refreshes
        // the layout.
        pagesToRenderList.add(page)
    }

    fun existAtLeastOnePage(): Boolean {
        fileSystemRepository?.let {
            val pdfFull = it.getPdfFullFile(issueInformation.publicationId, issueInformation.issueId)
            // A full file counts as available; otherwise only the first page file, index 0, is
            // checked.
            if (pdfFull?.exists() == true) {
                return true
            }

            val page = it.getPdfFile(issueInformation.publicationId, issueInformation.issueId, 0)
            return (page?.exists() == true)
        }
        return false
    }

    override fun onHyperLinkClicked(url: String) {
        mPdfCtrlListeners?.get()?.onHyperLinkClicked(url)
    }

    override fun onMailToLinkClicked(recipient: String) {
        mPdfCtrlListeners?.get()?.onMailToLinkClicked(recipient)
    }

    override fun onPageChange(oldPage: Int, newPage: Int, pageChangeState: PDFViewCtrl.PageChangeState) {
        when (pageChangeState) {
            // BEGIN and END go to the listener, ONGOING only triggers a single refresh for
            // downloaded pages, and every state updates actualPage.
            PDFViewCtrl.PageChangeState.BEGIN -> mPdfCtrlListeners?.get()?.onBeginPageChange()
            PDFViewCtrl.PageChangeState.END -> mPdfCtrlListeners?.get()?.onPageChanged(newPage)
            PDFViewCtrl.PageChangeState.ONGOING -> {
                if (pagesToRenderList.contains(newPage)) {
                    updateReaderView()
                    pagesToRenderList.remove(newPage)
                }
            }
        }
        actualPage = newPage
    }

    override fun onSwipeUp() {
        mPdfCtrlListeners?.get()?.onSwipeUp()
    }

    override fun onBeginPageChange() {
        // No implemented
    }

    override fun onPageChanged(page: Int) {
        mPdfCtrlListeners?.get()?.onPageChanged(page)
    }

    override fun onScale(
        x: Float,
        y: Float,
        scale: Double
    ) {
        // Passes the control's zoom property to the listener.
        mPdfCtrlListeners?.get()?.onScale(x, y, zoom)
    }

    override fun onScaleEnd() {
        mPdfCtrlListeners?.get()?.onScaleEnd()
    }

    companion object {
        /**
         * One megabyte in bytes, used to turn the heap size into megabytes.
         */
        private const val MB_SIZE: Long = 1048576
        private const val PDFNetMODE_RENDERING = 500.toShort()
        private const val MB_monitor: Long = 3
        private const val MAX_ZOOM = 6
        private const val MIN_ZOOM = 1
        private const val NO_SPACE = 0
        private const val COUNT_IF_LANDSCAPE = 2
        private const val COUNT_START_PAGE = 1
    }
}
