/*
 * Relays status callbacks from the download engine to listeners, to an event stream and to system
 * notifications. At construction the presenter registers itself as the downloader interactor's
 * status callback. Each callback is sent twice: at once to listeners through
 * downloaderListenerInteractor, and through a coroutine on a main-thread scope to
 * downloadEventsInteractor. Notification and foreground changes happen only while the preference
 * enables notifications, and that preference is read on every call. Counters and the cached
 * current issue feed the progress notifications and are reset in onFinished, while onDestroy
 * detaches the service, clears the callback and cancels the scope.
 */
package com.calnovo.sdk.presentation.download

import android.app.Notification
import android.util.Log
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.sdk.CalnovoProPreferences
import com.calnovo.sdk.domain.download.DownloaderStatusCallback
import com.calnovo.sdk.domain.download.DownloaderStatusCallback.PausedStatus
import com.calnovo.sdk.domain.interactor.DownloadEventsInteractor
import com.calnovo.sdk.domain.interactor.DownloaderInteractor
import com.calnovo.sdk.domain.interactor.DownloaderListenerInteractor
import com.calnovo.sdk.domain.repository.NotificationRepository
import com.calnovo.sdk.presentation.download.model.DownloadIssueRequest
import com.calnovo.sdk.presentation.download.view.model.DownloaderListener
import com.calnovo.sdk.presentation.download.view.model.IssueView
import com.calnovo.sdk.presentation.download.view.service.DownloaderServiceContract
import com.calnovo.sdk.presentation.events.Event
import com.calnovo.sdk.presentation.events.TextMode
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Serves as the service's user-action listener and as the downloader's status callback, so it is
 * driven both by service calls and by engine events.
 */
class DownloaderServicePresenter @Inject constructor(
    private var serviceActions: DownloaderServiceContract.ServiceActions?,
    private val downloaderInteractor: DownloaderInteractor,
    private val downloaderListenerInteractor: DownloaderListenerInteractor,
    private val downloadEventsInteractor: DownloadEventsInteractor,
    private val notificationRepository: NotificationRepository,
    private val calnovoProPreferences: CalnovoProPreferences
) : DownloaderServiceContract.UserActionsListener, DownloaderStatusCallback {
    /**
     * Assigned in setupDownloader, which runs from init after the fields above are set, so it is
     * set before any method can run.
     */
    private lateinit var downloaderServiceScope: CoroutineScope
    /**
     * Display data for the issue whose start was last seen. It is null when the lookup fails or
     * after onFinished; the progress notification is then skipped and PDF page events send legacy
     * id 0.
     */
    private var currentIssue: IssueView? = null
    /**
     * Written by both onIssueStarted and onProgressChanged. If progress for an issue arrives
     * before its start, the later onIssueStarted sees the same id and skips the issue lookup.
     */
    private var lastIssue = 0
    /**
     * Whole-number percent of the last forwarded progress, used with lastIssue to drop repeated
     * updates.
     */
    private var lastProgress = 0
    /**
     * Running count of issues completed in the current batch; it is shown in notifications and
     * reset only in onFinished.
     */
    private var completedIssues = 0
    /**
     * The pending count taken at each issue start, not pending plus completed.
     */
    private var totalIssues = 0

    /**
     * Read from the interactor on every access, never cached.
     */
    override val pendingDownloadsCount: Int
        get() = downloaderInteractor.getPendingDownloadsCount()

    override val startingNotification: Notification
        get() = notificationRepository.getStartingNotification()

    init {
        // Registering here means engine callbacks can arrive as soon as construction finishes.
        setupDownloader()
    }

    override fun onAddNewDownload(downloadIssueRequest: DownloadIssueRequest) {
        if (isNotificationsEnabled()) {
            // Enters the foreground before the download is added. If adding fails, onError leaves
            // the foreground again while notifications are enabled.
            serviceActions?.startForeground(startingNotification)
        }
        addNewDownload(downloadIssueRequest)
    }

    override fun onStartService() {
        // Unlike the other foreground calls, this one ignores the notifications preference and
        // leaves the foreground right after entering it.
        serviceActions?.startForeground(startingNotification)
        serviceActions?.stopForeground()
    }

    override fun onDestroy() {
        serviceActions?.stopForeground()
        // Nulled before the download is stopped, so any status callback that arrives after this
        // point finds no service to act on.
        serviceActions = null
        downloaderInteractor.stopCurrentDownload()
        downloaderInteractor.setStatusCallback(null)
        downloaderServiceScope.cancel()
    }

    /**
     * Only fans out the event; notifications are left as they are.
     */
    override fun onAllPdfPagesCompleted(publicationId: Int, issueId: Int) {
        downloaderListenerInteractor.notifyOnAllPagesCompleted(publicationId, issueId)
        downloaderServiceScope.launch {
            downloadEventsInteractor.onAllPdfPagesCompleted(publicationId, issueId)
        }
    }

    override fun onAllStoriesCompleted(publicationId: Int, issueId: Int) {
        Log.d(TAG, "ALL STORIES COMPLETED - PUBLICATION:$publicationId ISSUE:$issueId")
        downloaderListenerInteractor.notifyOnAllStoriesCompleted(publicationId, issueId)
        downloaderServiceScope.launch {
            downloadEventsInteractor.notifyAllStoriesCompleted(publicationId, issueId)
        }
    }

    /**
     * Also reached from addNewDownload when a request is rejected. With notifications on, the
     * progress notification is replaced by an error notification and the service leaves the
     * foreground.
     */
    override fun onError(publicationId: Int, issueId: Int, exception: Exception) {
        Log.w(TAG, "ERROR DOWNLOAD - PUBLICATION:$publicationId ISSUE:$issueId")
        downloaderListenerInteractor.notifyOnError(publicationId, issueId, exception)
        downloaderServiceScope.launch {
            downloadEventsInteractor.notifyError(publicationId, issueId, exception)
        }
        if (isNotificationsEnabled()) {
            notificationRepository.dismissProgressNotification()
            notificationRepository.showErrorNotification()
            serviceActions?.stopForeground()
        }
    }

    override fun onFinished() {
        completedIssues = 0
        // Setting -1 makes the next progress update or issue start differ from any real id, so it
        // always gets through. totalIssues and lastProgress are kept; totalIssues is recomputed at
        // the next start.
        lastIssue = DEFAULT_LAST_ISSUE
        currentIssue = null
        downloaderListenerInteractor.notifyOnFinished()
        downloaderServiceScope.launch {
            downloadEventsInteractor.notifyDownloadFinished()
        }
        if (isNotificationsEnabled()) {
            notificationRepository.dismissProgressNotification()

            serviceActions?.stopForeground()
        }
    }

    override fun onIssueCompleted(publicationId: Int, issueId: Int, issuesCount: Long) {
        Log.d(
            TAG, "ISSUE COMPLETED - PUBLICATION:$publicationId ISSUE:$issueId"
        )
        // completedIssues is incremented before the launch, and its value at this point is captured
        // for the launched block. It is reset only in onFinished.
        val completedCount = ++completedIssues
        downloaderListenerInteractor.notifyOnIssueCompleted(publicationId, issueId)
        downloaderServiceScope.launch {
            downloadEventsInteractor.notifyIssueCompleted(
                publicationId, issueId, issuesCount, completedCount
            )
        }
        if (isNotificationsEnabled()) {
            notificationRepository.dismissErrorNotification()
            notificationRepository.dismissPausedNotification()
            // Receives the running count, for example 3 after the third issue in this batch.
            notificationRepository.showDownloadCompletedNotification(completedCount)
        }
    }

    override fun onIssueStarted(publicationId: Int, issueId: Int, issuesCount: Long) {
        Log.d(TAG, "ISSUE STARTED - PUBLICATION:$publicationId ISSUE:$issueId")
        // Looks up issue data only when the issue id changes, so repeated starts of one issue
        // reuse currentIssue.
        if (lastIssue != issueId) {
            lastIssue = issueId
            currentIssue = getIssueInformation(issueId)
        }
        // For example, with 4 pending and 1 completed, the progress notification shows 1 of 4.
        totalIssues = downloaderInteractor.getPendingDownloadsCount()
        downloaderListenerInteractor.notifyOnIssueStarted(publicationId, issueId)
        downloaderServiceScope.launch {
            downloadEventsInteractor.notifyIssueStarted(publicationId, issueId)
        }
        // Other pending downloads are reported as paused to both channels.
        pauseAllIssuesButOne(publicationId, issueId)
        if (isNotificationsEnabled()) {
            notificationRepository.dismissErrorNotification()
            notificationRepository.dismissPausedNotification()
            currentIssue?.let {
                notificationRepository.showProgressNotification(
                    it.name, it.publicationName, it.coverImage, completedIssues, totalIssues
                )
            }
        }
    }

    /**
     * Unlike onPaused, this keeps the progress notification and the foreground state.
     */
    override fun onIssueStopped(publicationId: Int, issueId: Int) {
        Log.d(TAG, "ISSUE STOPPED - PUBLICATION:$publicationId ISSUE:$issueId")
        downloaderListenerInteractor.notifyOnIssueStopped(publicationId, issueId)
        downloaderServiceScope.launch {
            downloadEventsInteractor.notifyIssueStopped(publicationId, issueId)
        }
        pauseAllIssuesButOne(publicationId, issueId)
        if (isNotificationsEnabled()) {
            notificationRepository.dismissErrorNotification()
            notificationRepository.dismissPausedNotification()
        }
    }

    override fun onPaused(publicationId: Int, issueId: Int, pausedStatus: PausedStatus) {
        Log.d(
            TAG,
            "PAUSED DOWNLOAD - PUBLICATION:$publicationId ISSUE:$issueId - PausedStatus: ${pausedStatus.name}"
        )
        downloaderListenerInteractor.notifyOnPause(publicationId, issueId)
        downloaderServiceScope.launch {
            downloadEventsInteractor.notifyPaused(publicationId, issueId)
        }
        pauseAllIssuesButOne(publicationId, issueId)
        if (isNotificationsEnabled()) {
            // Only the two connection statuses get a paused notification; in every case the
            // progress notification is dismissed and the foreground is left.
            when (pausedStatus) {
                PausedStatus.MOBILE_DATA_NOT_ENABLED ->
                    notificationRepository.showPausedNoDataNotification()
                PausedStatus.NO_INTERNET_CONNECTION ->
                    notificationRepository.showPausedNoConnectionNotification()
                else -> {/*No dismiss notifications at this point*/}
            }
            notificationRepository.dismissProgressNotification()
            serviceActions?.stopForeground()
        }
    }

    override fun onPdfPageCompleted(publicationId: Int, issueId: Int, pageNumber: Int) {
        Log.d(TAG, "PDF PAGE COMPLETED - PUBLICATION:$publicationId ISSUE:$issueId PAGE:$pageNumber")
        downloaderListenerInteractor.notifyOnPdfPageCompleted(publicationId, issueId, pageNumber)
        downloaderServiceScope.launch {
            downloadEventsInteractor.onPdfPageCompleted(
                publicationId, issueId, currentIssue?.issueLegacyId ?: 0, pageNumber
            )
        }
    }

    override fun onProgressChanged(
        publicationId: Int,
        issueId: Int,
        issuePercent: Float,
        file: String
    ) {
        // Forwards only when the issue or the truncated percent changes. For example, 12.3 then
        // 12.9 both become 12, so the second is dropped; 13.0 is forwarded.
        if (lastIssue != issueId || lastProgress != issuePercent.toInt()) {
            lastIssue = issueId
            lastProgress = issuePercent.toInt()
            downloaderListenerInteractor.notifyOnProgressChanged(
                publicationId, issueId, issuePercent, file
            )

            downloaderServiceScope.launch {
                downloadEventsInteractor.notifyProgressChanged(
                    publicationId, issueId, issuePercent, file
                )
            }

            if (isNotificationsEnabled()) {
                // Uses the truncated percent, not the raw float.
                notificationRepository.updateProgressNotification(
                    lastProgress, completedIssues, totalIssues
                )
            }
        }
    }

    override fun onRegisterListener(listener: DownloaderListener) {
        downloaderListenerInteractor.add(listener)
    }

    override fun onRepriorizeDownload(event: Event.DownloadChangePriorityEvent) {
        when (event.mode) {
            TextMode.HTML -> downloaderInteractor.prioritizeHtmlDownload(
                event.publicationId, event.issueId, event.index
            )
            TextMode.PDF -> downloaderInteractor.prioritizePdfDownload(
                event.publicationId, event.issueId, event.index
            )
        }
    }

    override fun onResumeDownloads() {
        // With nothing pending, nothing happens and the service does not enter the foreground.
        if (pendingDownloadsCount > 0) {
            if (isNotificationsEnabled()) {
                serviceActions?.startForeground(startingNotification)
            }
            resumeDownloader()
        }
    }

    override fun onStopCurrentDownload(): Boolean {
        if (isNotificationsEnabled()) {
            notificationRepository.dismissNotifications()

            serviceActions?.stopForeground()
        }
        // Returns the interactor's result after all notifications are dismissed.
        return downloaderInteractor.stopCurrentDownload()
    }

    override fun onStoryAdCompleted(
        publicationId: Int,
        issueId: Int,
        storyId: Int,
        adId: Int,
        index: Int
    ) {
        Log.d(
            TAG, "STORY AD COMPLETED - PUBLICATION:$publicationId ISSUE:$issueId STORY:$storyId AD:$adId INDEX:$index"
        )
        // Goes only to the event stream; listeners are not told about ads.
        downloaderServiceScope.launch {
            downloadEventsInteractor.notifyStoryAdCompleted(
                publicationId, issueId, storyId, adId, index
            )
        }
    }

    override fun onStoryCompleted(publicationId: Int, issueId: Int, storyId: Int, index: Int) {
        Log.d(
            TAG,
            "STORY COMPLETED - PUBLICATION:$publicationId ISSUE:$issueId STORY:$storyId INDEX:$index"
        )
        downloaderListenerInteractor.notifyOnStoryCompleted(publicationId, issueId, storyId, index)
        downloaderServiceScope.launch {
            downloadEventsInteractor.notifyStoryCompleted(
                publicationId, issueId, storyId, index
            )
        }
    }

    override fun onUnregisterListener(listener: DownloaderListener) {
        downloaderListenerInteractor.remove(listener)
    }

    /**
     * Starts downloads without touching the foreground; onResumeDownloads adds that step.
     */
    override fun resumeDownloader() {
        downloaderInteractor.startDownloads()
    }

    private fun addNewDownload(downloadIssueRequest: DownloadIssueRequest) {
        // A rejected request goes through onError with an InternalError, so listeners, events and
        // notifications see it the same way as an engine error.
        if (downloaderInteractor.addNewDownload(downloadIssueRequest)) {
            downloaderInteractor.startDownloads()
        } else {
            onError(
                downloadIssueRequest.publicationId, downloadIssueRequest.issueId,
                CalnovoErrorType.InternalError(
                    "Error downloading " +
                        "PublicationId: ${downloadIssueRequest.publicationId} " +
                        "IssueId: ${downloadIssueRequest.issueId}"
                )
            )
        }
    }

    private fun getIssueInformation(issueId: Int): IssueView? {
        // Issue data without a publication yields null, the same as missing data.
        return downloaderInteractor.getIssueData(issueId)?.takeIf {
            it.publication != null
        }?.let {
            IssueView(
                it.issueId, it.issueLegacyId, it.publication.publicationId,
                it.name, it.publication.name, it.coverImage
            )
        }
    }

    private fun isNotificationsEnabled(): Boolean {
        // Read on each call, so a change takes effect at the next callback.
        return calnovoProPreferences.isNotificationsEnabled
    }

    /**
     * Only reports the other pending downloads as paused and never asks the downloader to pause
     * them. For example, with A, B and C pending and B current, A and C are reported.
     */
    private fun pauseAllIssuesButOne(publicationId: Int, issueId: Int) {
        downloaderInteractor.getPendingDownloads()
            .filterNot { it.publicationId == publicationId && it.issueId == issueId }
            .forEach { pausedIssue ->
                downloaderServiceScope.launch {
                    downloadEventsInteractor.notifyPaused(
                        pausedIssue.publicationId, pausedIssue.issueId
                    )
                }
                downloaderListenerInteractor.notifyOnPause(
                    pausedIssue.publicationId, pausedIssue.issueId
                )
            }
    }

    private fun setupDownloader() {
        // Launched event calls are queued to the main thread, so when a callback runs on the main
        // thread they run after its synchronous listener call.
        downloaderServiceScope = CoroutineScope(Dispatchers.Main)
        downloaderInteractor.setStatusCallback(this)
    }

    companion object {
        private val TAG = DownloaderServicePresenter::class.java.simpleName
        /**
         * Marks that no issue has been seen since the last onFinished.
         */
        private const val DEFAULT_LAST_ISSUE: Int = -1
    }
}
