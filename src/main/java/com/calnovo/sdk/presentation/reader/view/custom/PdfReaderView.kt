/*
 * Frame that inflates the PDF page control and the bottom bar, then passes download progress and
 * downloaded pages on to them. On each page arrival it checks whether no document is open yet
 * while at least one page exists, and if so asks its owner, through onFirstPageAvailable, to open
 * the issue.
 */
package com.calnovo.sdk.presentation.reader.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.calnovo.sdk.R
import com.calnovo.sdk.domain.model.external.IssueInformation

/**
 * The page reader's content: the PDF pages with the reader's bottom bar over them.
 */
class PdfReaderView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    init {
        // This init block sits above the view properties, so the layout is inflated before their
        // findViewById calls run.
        LayoutInflater.from(context).inflate(R.layout.zsdk_pdf_reader_view, this, true)
    }

    /**
     * Internal so that only this module drives the page control directly.
     */
    internal val pdfReaderControl: PdfReaderControl = findViewById(R.id.pdf_reader_control)
    val bottomBar: ReaderBottomBar = findViewById(R.id.bottom_bar)

    /**
     * Called when a page of a not yet opened issue arrives, so the reader can open it.
     */
    var onFirstPageAvailable: ((IssueInformation) -> Unit)? = null

    fun showProgressBar() = bottomBar.showProgressBar()

    fun setDownloadProgress(progress: Int) = bottomBar.setDownloadProgress(progress)

    fun onPageDownloaded(page: Int) = pdfReaderControl.onPageDownloaded(page)

    /**
     * A page of the issue was downloaded: an issue not open yet is opened once its first page is on the device.
     */
    fun downloaderResponseEvent(issueInformation: IssueInformation, page: Int) {
        // Fires on every arrival for as long as doc stays null, so the owner may be called more
        // than once before the issue opens.
        if (pdfReaderControl.doc == null && pdfReaderControl.existAtLeastOnePage()) {
            onFirstPageAvailable?.invoke(issueInformation)
        }
    }
}
