/*
 * Turns a confirmed single tap on the PDF view into onPageClicked.
 */
package com.calnovo.sdk.presentation.reader.view.custom

import android.view.MotionEvent
import com.pdftron.pdf.PDFViewCtrl

/**
 * Touch handling of the PDF page view: a confirmed single tap is a page click.
 */
internal class PdfToolManager(
    private val pdfViewCtrl: PDFViewCtrl,
    private val listener: PdfControlListener
) : PDFViewCtrl.ToolManager {

    override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
        listener.onPageClicked()
        // Returning true consumes the tap.
        return true
    }
}
