/*
 * One callback per download event, each naming the publication and issue, except onFinished, which
 * takes no ids.
 */
package com.calnovo.sdk.presentation.download.view.model

/**
 * Receives the progress of the issue downloads; register it through the SDK's content manager.
 */
interface DownloaderListener {
    fun onAllPdfPagesCompleted(publicationId: Int, issueId: Int)
    fun onAllStoriesCompleted(publicationId: Int, issueId: Int)
    fun onError(publicationId: Int, issueId: Int, e: Exception)
    fun onFinished()
    fun onIssueCompleted(publicationId: Int, issueId: Int)
    fun onIssueStarted(publicationId: Int, issueId: Int)
    fun onIssueStopped(publicationId: Int, issueId: Int)
    fun onPause(publicationId: Int, issueId: Int)
    fun onPdfPageCompleted(publicationId: Int, issueId: Int, pageIndex: Int)
    /**
     * issuePercent is a Float, and file is a String sent with each update.
     */
    fun onProgressChanged(publicationId: Int, issueId: Int, issuePercent: Float, file: String)
    /**
     * Takes storyPosition and storyIndex as separate values.
     */
    fun onStoryCompleted(publicationId: Int, issueId: Int, storyPosition: Int, storyIndex: Int)
}
