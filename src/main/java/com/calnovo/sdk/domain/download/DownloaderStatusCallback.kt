package com.calnovo.sdk.domain.download

/**
 * What the downloader engine reports while it works through the priority download list.
 */
interface DownloaderStatusCallback {

    enum class PausedStatus {
        MOBILE_DATA_NOT_ENABLED,
        NO_INTERNET_CONNECTION,
    }

    fun onIssueStarted(publicationId: Int, issueId: Int, issuesCount: Long)
    fun onProgressChanged(publicationId: Int, issueId: Int, issuePercent: Float, file: String)
    fun onStoryCompleted(publicationId: Int, issueId: Int, storyId: Int, index: Int)
    fun onStoryAdCompleted(publicationId: Int, issueId: Int, storyId: Int, adId: Int, index: Int)
    fun onAllStoriesCompleted(publicationId: Int, issueId: Int)
    fun onPdfPageCompleted(publicationId: Int, issueId: Int, pageNumber: Int)
    fun onAllPdfPagesCompleted(publicationId: Int, issueId: Int)
    fun onIssueCompleted(publicationId: Int, issueId: Int, issuesCount: Long)
    fun onIssueStopped(publicationId: Int, issueId: Int)
    fun onPaused(publicationId: Int, issueId: Int, pausedStatus: PausedStatus)
    fun onError(publicationId: Int, issueId: Int, exception: Exception)
    fun onFinished()
}
