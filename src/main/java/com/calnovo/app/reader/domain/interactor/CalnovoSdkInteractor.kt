/*
 * Wraps the reader SDK repository so app screens can download, open, delete and bookmark issues
 * and articles, with access checks and tracking added around those calls. Opening a PDF page, the
 * reader or a story can first check that an offline user synced within the last 30 days. It then
 * records the last-read issue for launcher shortcuts, hands off to the repository, starts a
 * recommendation tracking call through launchTask and marks onboarding complete. Checkout asks the
 * entitlement service for the issue's status and force-deletes a locally stored copy when checkout
 * fails. Most other members forward straight to the repository.
 */
package com.calnovo.app.reader.domain.interactor

import com.calnovo.app.library.domain.LibrarySyncManager
import com.calnovo.app.reader.domain.model.CheckoutState
import recommendations.YuspRepository
import com.calnovo.app.reader.domain.repository.CalnovoSdkRepository
import configuration.ConfigurationRepository
import resources.ResourcesRepository
import com.ten.stereophilemag.R
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.coroutine.launchTask
import com.calnovo.sdk.article.domain.model.ArticleSwipeInput
import com.calnovo.sdk.article.domain.model.IssueArticleId
import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.domain.model.external.PdfBookmark
import com.calnovo.sdk.domain.model.external.StoryBookmark
import com.calnovo.sdk.domain.repository.ConnectivityRepository
import com.calnovo.sdk.presentation.download.view.model.DownloaderListener
import com.calnovo.sdk.presentation.reader.view.custom.AutoDeleteMode
import com.calnovo.sharing.model.SharingOrigin
import app.network.api.AccessService
import app.session.prefs.UserPreferences
import app.sharing.SharingOriginListener
import shortcuts2.ShortcutsController
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * All collaborators are injected and the class holds no mutable state of its own, so each call
 * reads current values from the repositories and preferences.
 */
class CalnovoSdkInteractor @Inject constructor(
    private val calnovoSdkRepository: CalnovoSdkRepository,
    private val entitlementService: AccessService,
    private val userManagerRepository: UserPreferences,
    private val connectivityRepository: ConnectivityRepository,
    private val launcherShortcutsInteractor: ShortcutsController,
    private val configurationRepository: ConfigurationRepository,
    private val sharingConfigurationRepository: SharingOriginListener,
    private val recommendationsRepository: YuspRepository,
    private val coroutineDispatchers: CoroutineDispatchers,
    private val resources: ResourcesRepository,
    private val librarySyncManager: LibrarySyncManager
) {

    /**
     * Converts whole days to milliseconds as a Long; 30 days gives 2,592,000,000 ms, which is more
     * than an Int can hold.
     */
    private fun daysToMillis(days: Int): Long = TimeUnit.DAYS.toMillis(days.toLong())

    /**
     * True only when the date plus the threshold lies strictly before now. With a 30-day
     * threshold, a sync 31 days ago is expired, while a sync ending exactly at the boundary
     * millisecond is not.
     */
    private fun isCheckoutThresholdExpired(
        date: Date,
        syncDateThresholdMillis: Long
    ): Boolean = date.time + syncDateThresholdMillis < Date().time

    private fun isOnline(): Boolean = connectivityRepository.isConnected()

    /**
     * Calls markOnboardingComplete on the user preferences. Every open method calls this after its
     * repository call, so a call that throws earlier never reaches it.
     */
    private fun trackPlayStoreReviewCount() {
        userManagerRepository.markOnboardingComplete()
    }

    /**
     * Passes the track call to launchTask with the injected dispatchers instead of awaiting it
     * inline, so the enclosing suspend method goes on to its next step.
     */
    private fun trackReadEventYusp(publicationId: Int, issueId: Int) {
        launchTask(
            {
                recommendationsRepository.track(
                    publicationId = publicationId,
                    issueId = issueId
                )
            },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    // Offline access is allowed only while the last sync is within the given number of days.
    private fun verifyUserOnlineIn(days: Int): Boolean {
        // When connected, the check passes whatever the sync date is. When offline with no
        // recorded sync date, Date(0) is used, which lies far in the past, so a 30-day threshold
        // is expired and access is denied.
        if (!isOnline()) {
            return !isCheckoutThresholdExpired(
                userManagerRepository.getLastSyncDate() ?: Date(0), daysToMillis(days)
            )
        }

        return true
    }

    fun allowMobileDataDownloads(): Boolean = calnovoSdkRepository.allowMobileDataDownloads()

    /**
     * Read from the repository on every access, with no cached copy here.
     */
    val autoDeleteMode: AutoDeleteMode
        get() = calnovoSdkRepository.getDefaultAutoDeleteMode()

    suspend fun cancelDownload(issueId: Int) {
        calnovoSdkRepository.cancelDownload(issueId)
    }

    /**
     * Asks for the checkout state and, when checkout fails and the issue is already stored locally,
     * force-deletes the local copy. Returns true only when the response status is 1. verifyOnline is passed through
     * as forceReload, so true skips any cached checkout answer.
     */
    suspend fun checkout(publicationId: Int, issueId: Int, verifyOnline: Boolean): Boolean {
        // Maps the response to CheckoutState. checkout is true only for status 1, so any other
        // status, such as 0 or 2, counts as failed.
        val checkoutInfo = entitlementService.getCheckout(
            issueId.toLong(),
            userManagerRepository.getUserId().toInt(),
            publicationId,
            verifyOnline
        ).let { checkoutResponse ->
            CheckoutState(
                issueId = checkoutResponse.issueId,
                publicationId = checkoutResponse.publicationId.toInt(),
                checkout = checkoutResponse.status == 1
            )
        }.let {
            // Local presence is checked after the network call. A null IssueInformation means the
            // issue is not stored, so issueExists stays false and nothing is deleted.
            val issueInformation = getIssueInformation(issueId)
            it.copy(issueExists = issueInformation != null)
        }

        // Runs only when checkout fails, so an issue that is present locally is kept when
        // checkout succeeds. The delete result is ignored.
        if (!checkoutInfo.checkout && checkoutInfo.issueExists) deleteIssue(issueId, true)

        return checkoutInfo.checkout
    }

    /**
     * forceDelete is passed through unchanged. Checkout calls this with true.
     */
    suspend fun deleteIssue(issueId: Int, forceDelete: Boolean): Boolean =
        calnovoSdkRepository.deleteIssue(issueId, forceDelete)

    suspend fun deleteIssues(issueIds: List<Int>, forceDelete: Boolean): Boolean =
        calnovoSdkRepository.deleteIssues(issueIds, forceDelete)

    suspend fun deletePdfBookmarks(bookmarks: List<PdfBookmark>) {
        calnovoSdkRepository.deletePdfBookmarks(bookmarks)
    }

    suspend fun deleteStoryBookmarks(bookmarks: List<StoryBookmark>) {
        calnovoSdkRepository.deleteStoryBookmarks(bookmarks)
    }

    /**
     * The 30-day offline rule applies only when verifyOnline is true, and a failure throws
     * CheckoutExpiredException before any download starts. The default false skips the check
     * entirely.
     */
    suspend fun downloadIssue(issueId: Int, verifyOnline: Boolean = false) {
        if (verifyOnline) {
            if (!verifyUserOnlineIn(30)) throw CalnovoErrorType.CheckoutExpiredException()
        }
        calnovoSdkRepository.downloadIssue(issueId)
    }

    fun enableThumbnailsNavigation(): Boolean = calnovoSdkRepository.enableThumbnailsNavigation()

    suspend fun getIssueFileSize(issueId: Int): Long = calnovoSdkRepository.getIssueFileSize(issueId)

    suspend fun getIssueInformation(issueId: Int): IssueInformation? =
        calnovoSdkRepository.getIssueInformation(issueId)

    suspend fun getIssuesInformation(): List<IssueInformation> =
        calnovoSdkRepository.getIssuesInformation()

    suspend fun getPdfBookmarks(): List<PdfBookmark> = calnovoSdkRepository.getPdfBookmarks()

    suspend fun getStoryBookmarks(): List<StoryBookmark> = calnovoSdkRepository.getStoryBookmarks()

    suspend fun hasBookmarks(publicationId: Int, issueId: Int): Boolean =
        calnovoSdkRepository.hasBookmarks(publicationId, issueId)

    val isNotificationsEnabled: Boolean
        get() = calnovoSdkRepository.isNotificationsEnabled()

    suspend fun openArticle(
        publicationId: Int, articleId: Int, origin: SharingOrigin, action: String? = "",
        data: String? = ""
    ) {
        // Wraps the single article in a one-item list at position 0. publicationId is passed as
        // the issueId of IssueArticleId.
        openArticles(
            listOf(
                IssueArticleId(
                    issueId = publicationId,
                    articleId = articleId
                )
            ),
            position = 0,
            origin = origin,
            action = action,
            data = data
        )
    }

    suspend fun openArticles(
        articles: List<IssueArticleId>, position: Int, origin: SharingOrigin, action: String? = "",
        data: String? = "", xmlShareSettings: ArticleSwipeInput? = null
    ) {
        // The sharing origin is recorded before the reader opens and stays recorded even if the
        // open call throws.
        sharingConfigurationRepository.onOriginSelected(origin)
        // The up-button label is set only when the metered paywall is enabled and a user is logged
        // in. In that case non-empty data is used, and null or empty data falls back to the
        // meteredpaywall_cta string. In every other case the label is null.
        calnovoSdkRepository.openArticles(
            articles = articles, position = position, action = action,
            actionUpButton = if (configurationRepository.isMeteredPaywallEnabled() && userManagerRepository.isUserLogged()) {
                data.takeUnless { it.isNullOrEmpty() }
                    ?: resources.getString(R.string.meteredpaywall_cta)
            } else null,
            articleSwipeInput = xmlShareSettings
        )
        // Onboarding is marked only after openArticles returns, the same as for the external
        // article path below.
        trackPlayStoreReviewCount()
    }

    suspend fun openExternalArticle(articleTitle: String, articleSubtitle: String, articleHtml: String) {
        calnovoSdkRepository.openExternalArticle(articleTitle, articleSubtitle, articleHtml)
        trackPlayStoreReviewCount()
    }

    /**
     * The steps run in a fixed order: access check, last-read shortcut, open, recommendation
     * tracking, onboarding mark. An expired check throws before the shortcut is touched.
     */
    suspend fun openPdfByPage(publicationId: Int, issueId: Int, page: Int, verifyOnline: Boolean = false) {
        if (verifyOnline) {
            if (!verifyUserOnlineIn(30)) throw CalnovoErrorType.CheckoutExpiredException()
        }
        // The shortcut is saved before the page opens, so it is updated even when openPdfByPage
        // throws.
        launcherShortcutsInteractor.setLastReadIssue(publicationId, issueId)
        calnovoSdkRepository.openPdfByPage(issueId, page)
        trackReadEventYusp(publicationId, issueId)
        trackPlayStoreReviewCount()
    }

    /**
     * Follows the same check, shortcut, open, track and mark sequence as openPdfByPage, but opens
     * the whole issue.
     */
    suspend fun openReader(publicationId: Int, issueId: Int, verifyOnline: Boolean = false) {
        if (verifyOnline) {
            if (!verifyUserOnlineIn(30)) throw CalnovoErrorType.CheckoutExpiredException()
        }
        launcherShortcutsInteractor.setLastReadIssue(publicationId, issueId)
        calnovoSdkRepository.openReader(issueId)
        trackReadEventYusp(publicationId, issueId)
        trackPlayStoreReviewCount()
    }

    /**
     * Follows the same sequence again, opening one story of the issue by its id.
     */
    suspend fun openStoryById(
        publicationId: Int, issueId: Int, storyId: Int, verifyOnline: Boolean = false
    ) {
        if (verifyOnline) {
            if (!verifyUserOnlineIn(30)) throw CalnovoErrorType.CheckoutExpiredException()
        }
        launcherShortcutsInteractor.setLastReadIssue(publicationId, issueId)
        calnovoSdkRepository.openStoryById(issueId, storyId)
        trackReadEventYusp(publicationId, issueId)
        trackPlayStoreReviewCount()
    }

    /**
     * Marks the library as not synced, so it syncs again from the backend (showing a new purchase)
     * the next time it is shown.
     */
    fun refreshLibrary() {
        librarySyncManager.saveSyncLibrary(false)
    }

    fun registerDownloaderListener(downloaderListener: DownloaderListener) {
        calnovoSdkRepository.registerDownloaderListener(downloaderListener)
    }

    /**
     * Clears SDK state through the repository. Local preferences and the library sync flag are
     * left untouched.
     */
    suspend fun reset() {
        calnovoSdkRepository.reset()
    }

    fun saveAutoDeleteMode(autoDeleteMode: AutoDeleteMode) {
        calnovoSdkRepository.setDefaultAutoDeleteMode(autoDeleteMode)
    }

    fun saveNotificationsEnabled(enabled: Boolean) {
        calnovoSdkRepository.setNotificationsEnabled(enabled)
    }

    fun setCydenexId(cydenexId: Int) {
        calnovoSdkRepository.setCydenexId(cydenexId)
    }

    fun signIn(userId: Long) {
        calnovoSdkRepository.signIn(userId)
    }

    fun signOut() {
        calnovoSdkRepository.signOut()
    }

    /**
     * Bookmark sync errors are surfaced to the caller as CalnovoException and are not handled here.
     */
    @Throws(CalnovoException::class)
    suspend fun syncBookmarks() {
        calnovoSdkRepository.syncBookmarks()
    }

    /**
     * Counterpart of registerDownloaderListener; pass the same listener instance that was
     * registered.
     */
    fun unregisterDownloaderListener(downloaderListener: DownloaderListener) {
        calnovoSdkRepository.unregisterDownloaderListener(downloaderListener)
    }
}
