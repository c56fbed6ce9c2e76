/*
 * Callbacks from the PDF page view; PdfToolManager reports onPageClicked, and the other events
 * come from code that drives the view and its download.
 */
package com.calnovo.sdk.presentation.reader.view.custom

/**
 * Events of the PDF page view: taps, links, swipes, zoom and page changes, and page content
 * arriving from the download.
 */
interface PdfControlListener {
    fun onSomeContentLoaded()
    fun onPageClicked()
    fun onPageDownloaded(page: Int)
    fun onHyperLinkClicked(url: String)
    fun onMailToLinkClicked(recipient: String)
    fun onSwipeUp()
    fun onBeginPageChange()
    fun onPageChanged(page: Int)
    fun onScale(x: Float, y: Float, scale: Double)
    fun onScaleEnd()
}
