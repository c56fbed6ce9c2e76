/*
 * Sets up the app's startup services. Analytics trackers are initialized with a callback that
 * downloads an issue by id, the logged-in user is reported to them, and every tracker is then
 * registered with the reader. The reader SDK is initialized and given a thank-you callback that
 * marks the identified issue as archived through the lazily obtained archive interactor. Library
 * sync and sharing setup are plain delegations.
 */
package com.calnovo.app.initialization.domain.interactor

import app.session.prefs.UserPreferences
import com.calnovo.app.reader.domain.repository.CalnovoReaderInitializationRepository
import com.calnovo.app.base.domain.analytics.AnalyticsTrackerManager
import com.calnovo.app.issue.main.domain.interactor.SharingManager
import com.calnovo.app.library.domain.ArchiveInteractor
import com.calnovo.app.library.domain.LibrarySyncManager
import com.calnovo.app.library.domain.mapper.mapIssueIdentifierToArchiveDto
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.coroutine.launchTask
import com.calnovo.sdk.CalnovoPro
import com.calnovo.app.base.util.LazyProvider
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CalnovoApplicationInteractor @Inject constructor(
    private val calnovoReaderInitializationRepository: CalnovoReaderInitializationRepository,
    private val userManagerRepository: UserPreferences,
    private val archiveInteractor: LazyProvider<ArchiveInteractor>,
    private val syncLibraryServiceRepository: LibrarySyncManager,
    private val analyticsTrackerManager: AnalyticsTrackerManager,
    private val branchIoRepository: SharingManager,
    private val coroutineDispatchers: CoroutineDispatchers
) {

    fun initializeAnalytics() {
        // Passes downloadIssue as a function reference, so the tracker manager can start an issue
        // download itself by id.
        analyticsTrackerManager.initialize(::downloadIssue)

        // Login is reported only when the preferences say a user is logged in; otherwise no login
        // call is made.
        userManagerRepository.takeIf { it.isUserLogged() }?.also {
            analyticsTrackerManager.login(userId = it.getUserId())
        }
        // Every tracker the manager returns is also registered with the reader SDK.
        analyticsTrackerManager.getTrackers().forEach {
            calnovoReaderInitializationRepository.addAnalyticTracker(it)
        }
    }

    private fun downloadIssue(issueId: Int) {
        launchTask({ CalnovoPro.sdk().content.downloadIssue(issueId) }, coroutineDispatchers = CoroutineDispatchers())
    }

    fun initializeReaderSDK() {
        calnovoReaderInitializationRepository.initializeReader()
        calnovoReaderInitializationRepository.setThankYouCallbackAction { indentifier ->
            launchTask({
                // The archive interactor is fetched from the provider only when the callback
                // fires; the identifier is mapped with the flag true into a single-element archive
                // state list.
                archiveInteractor.get().updateArchiveState(archiveState = listOf(mapIssueIdentifierToArchiveDto(indentifier, true)))
            }, coroutineDispatchers = coroutineDispatchers)
        }
    }

    fun initializeSyncLibraryService() {
        syncLibraryServiceRepository.initializeSyncLibraryService()
    }

    fun initializeSharingRepository() {
        branchIoRepository.initialize()
    }
}
