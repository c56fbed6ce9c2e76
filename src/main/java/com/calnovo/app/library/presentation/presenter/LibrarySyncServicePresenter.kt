/*
 * Runs a library sync through TaskPresenter.runTask. The sync flag is saved as false, then the
 * library issues are loaded. On success the flag is saved as true, the view is told and a
 * sync-finished analytics event is tracked. On error the throwable is logged and the view shows
 * the sync error.
 */
package com.calnovo.app.library.presentation.presenter

import analytics.CalnovoAnalyticsRepository
import com.calnovo.app.library.domain.LibraryIssuesLoaderInteractor
import com.calnovo.app.library.domain.LibrarySyncManager
import com.calnovo.app.library.presentation.view.LibrarySyncPresenter
import com.calnovo.app.library.presentation.view.LibrarySyncView
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.presenter.TaskPresenter
import com.ten.stereophilemag.R
import timber.log.Timber
import javax.inject.Inject

class LibrarySyncServicePresenter @Inject constructor(
    private val view: LibrarySyncView,
    private val syncLibraryServiceRepository: LibrarySyncManager,
    private val libraryIssuesLoaderInteractor: LibraryIssuesLoaderInteractor,
    private val calnovoAnalyticsRepository: CalnovoAnalyticsRepository,
    private val calnovoCoroutineDispatchers: CoroutineDispatchers
) : TaskPresenter(), LibrarySyncPresenter {

    /**
     * The flag is cleared before loading starts and set again only in onLibrarySync, so a load
     * that throws leaves it false.
     */
    override fun syncLibrary() {
        runTask(
            task = {
                syncLibraryServiceRepository.saveSyncLibrary(false)
                libraryIssuesLoaderInteractor.loadLibraryIssues()
            },
            onSuccess = { onLibrarySync() },
            coroutineDispatchers = calnovoCoroutineDispatchers,
            onError = { onLibrarySyncError(it) }
        )
    }

    /**
     * Success path: it marks the sync done before the view and analytics see it, so anything
     * reading the flag after onLibrarySynced sees true.
     */
    private fun onLibrarySync() {
        syncLibraryServiceRepository.saveSyncLibrary(true)
        view.onLibrarySynced()
        calnovoAnalyticsRepository.trackEvent(R.string.an_action_sync_finished, null)
    }

    /**
     * Error path: the saved flag is not touched here and stays false.
     */
    private fun onLibrarySyncError(throwable: Throwable) {
        Timber.w("library sync error", throwable)
        view.onLibrarySyncError()
    }
}
