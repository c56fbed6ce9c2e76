package com.calnovo.app.library.presentation.presenter

import com.calnovo.app.library.data.LibrarySyncConnector
import com.calnovo.app.library.domain.LibraryIssuesInteractor
import com.calnovo.app.library.domain.LibrarySyncManager
import com.calnovo.app.library.presentation.model.BookmarkItem
import com.calnovo.app.library.presentation.model.DownloadStatus
import com.calnovo.app.library.presentation.model.IssueItem
import com.calnovo.app.library.presentation.model.LibraryItem
import com.calnovo.app.library.presentation.model.LibrarySorting
import com.calnovo.app.library.presentation.model.filterBy
import com.calnovo.app.library.presentation.view.LibraryPresenterContract
import com.calnovo.app.library.presentation.view.LibraryView
import com.calnovo.app.library.presentation.view.fragment.LibrarySyncStatus
import com.calnovo.app.library.presentation.view.fragment.LibraryUiState
import com.calnovo.app.reader.domain.interactor.CalnovoSdkInteractor
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.presenter.TaskPresenter
import com.calnovo.sdk.presentation.download.view.model.DownloaderListener
import com.calnovo.sdk.presentation.utils.IssueIdentifier
import reader.model.IssueViewIdentifier
import java.util.concurrent.CancellationException

class LibraryPresenter constructor(
    private val view: LibraryView,
    private val issuesInteractor: LibraryIssuesInteractor,
    private val calnovoSdkInteractor: CalnovoSdkInteractor,
    private val syncLibraryServiceRepository: LibrarySyncManager,
    private val coroutineDispatchers: CoroutineDispatchers
) : TaskPresenter(), LibraryPresenterContract, DownloaderListener {

    private var allItems: List<LibraryItem> = emptyList()
    private var publicationId: Int? = null

    internal fun checkRevokedIssues() {
        runTask(
            { issuesInteractor.updateRevokedIssues() },
            onSuccess = { revokedIssues ->
                if (revokedIssues.size == 1) view.notifyIssueRevoked(revokedIssues.first().name)
                else if (revokedIssues.size > 1) view.notifyIssuesRevoked(revokedIssues.size)
            },
            onError = { view.showSyncError() },
            dispatchers = coroutineDispatchers
        )
    }

    private fun checkShowEmptyBookmarks() {
        getBookmarksDataSet().let {
            // The flag tells the view whether the empty state comes from an active search rather
            // than an empty collection.
            if (it.isNullOrEmpty()) view.showEmptyBookmarks(getSearchQuery().isNotEmpty())
            else view.hideEmptyBookmarks()
        }
    }

    private fun checkShowEmptyDownloaded() {
        getDownloadedDataSet().let {
            if (it.isNullOrEmpty()) view.showEmptyDownloads(getSearchQuery().isNotEmpty())
            else view.hideEmptyDownloads()
        }
    }

    private fun checkShowEmptyLibrary() {
        getDataSet().let {
            if (it.isNullOrEmpty()) view.showEmptyLibrary(getSearchQuery().isNotEmpty())
            else view.hideEmptyLibrary()
        }
    }

    private fun checkShowEmptyStateArchived() {
        getArchivedDataSet().let {
            if (it.isNullOrEmpty()) view.showEmptyArchived(getSearchQuery().isNotEmpty())
            else view.hideEmptyArchived()
        }
    }

    private fun createServiceIntent() {
        // The cached list is cleared before binding so stale items are not shown while the sync
        // runs.
        allItems = emptyList()
        render(LibraryUiState.Sync(LibrarySyncStatus.SYNCING))

        syncLibraryServiceRepository.setOnSyncServiceConnectedListener(
            object : LibrarySyncConnector.SyncServiceConnectedListener {
                override fun onSyncServiceConnected() {
                    // Result listeners are registered only after the service connects, so sync
                    // events are handled only once it is bound.
                    syncLibraryServiceRepository.setOnSyncErrorListener {
                        render(LibraryUiState.Sync(LibrarySyncStatus.ERROR))
                    }

                    syncLibraryServiceRepository.setOnSyncSuccessListener {
                        render(LibraryUiState.Sync(LibrarySyncStatus.SYNCED))
                        // Items are reloaded only after a successful sync; an error leaves the
                        // cache empty.
                        fetchLibraryItems()
                    }

                    syncLibraryServiceRepository.setOnSyncStartedListener {
                        // A new sync round clears the cache again, matching the state set before
                        // binding.
                        allItems = emptyList()
                        render(LibraryUiState.Sync(LibrarySyncStatus.SYNCING))
                    }
                }
            }
        )

        syncLibraryServiceRepository.bindLibrarySyncService()
    }

    private fun deleteIssuesCheckingBookmarks(deleteIssues: List<IssueItem>, deleteBookmarks: Boolean) {
        HashSet<Int>().also { successfullyDeletedIds ->
            filterOnlyDownloadedIssues(deleteIssues).let { onlyDownloadedIssues ->
                if (onlyDownloadedIssues.isEmpty()) {
                    // With nothing downloaded the id set is still empty, so the message reflects
                    // that no issue was removed and no delete task is started.
                    showDeletedIssueMessage(successfullyDeletedIds, onlyDownloadedIssues)
                } else {
                    val issueIdentifiers = onlyDownloadedIssues.map {
                        IssueIdentifier(it.issueId, it.publicationId)
                    }.map {
                        IssueViewIdentifier(it.publicationId, it.issueId)
                    }

                    // successfullyDeletedIds is filled only inside onSuccess; on error nothing is
                    // added and no message or refresh happens.
                    runTask(
                        { deleteIssuesWith(issueIdentifiers, deleteBookmarks, issueIdentifiers) },
                        onSuccess = { deletedIssuesList ->
                            deletedIssuesList.forEach {
                                successfullyDeletedIds.add(it.issueId)
                                trackActionDeleteIssue(it, deleteBookmarks)
                            }

                            view.onDeletionDone()
                            view.informParent()
                            showDeletedIssueMessage(successfullyDeletedIds, onlyDownloadedIssues)
                            onItemsChanged(deletedIssuesList.firstOrNull()?.issueId)
                        },
                        onError = { it.printStackTrace() },
                        dispatchers = coroutineDispatchers
                    )
                }
            }
        }
    }

    @Suppress("MaxLineLength")
    private suspend fun deleteIssuesWith(downloadedIssues: List<IssueViewIdentifier>, withBookmarks: Boolean, downloadedIssuesIds: List<IssueViewIdentifier>): List<IssueItem> {
        // Bookmarks are removed with the issues only when withBookmarks is true.
        calnovoSdkInteractor.deleteIssues(downloadedIssues.map { it.issueId }, withBookmarks)

        // The returned list holds only issues still visible under the current search query and
        // publication filter, since getAllIssues applies both.
        val deletedIssuesIds = downloadedIssuesIds.map { it.issueId }
        return getAllIssues()
            .filter { deletedIssuesIds.contains(it.issueId) }
            .map {
                // apply mutates the cached items in place, so entries in allItems also read as
                // NotDownloaded after this returns, not just the returned copies.
                it.apply {
                    downloadStatus = DownloadStatus.NotDownloaded
                }
            }
    }

    private fun filterOnlyDownloadedIssues(deleteIssues: List<IssueItem>): List<IssueItem> {
        return deleteIssues.filter {
            // NotDownloaded items are dropped; in-progress and failed downloads count as
            // downloaded because they may have files on disk to remove.
            listOf(DownloadStatus.Downloaded, DownloadStatus.InProgress, DownloadStatus.Completed, DownloadStatus.Failed).contains(it.downloadStatus)
        }
    }

    private fun getAllBookmarks(): List<BookmarkItem> {
        return getAllItems().filterIsInstance<BookmarkItem>()
    }

    internal fun getAllIssues(): List<IssueItem> {
        return getAllItems().filterIsInstance<IssueItem>()
    }

    internal fun getAllItems(): List<LibraryItem> {
        return allItems.filterBy(getSearchQuery(), publicationId)
    }

    private fun getCurrentSorting(): LibrarySorting {
        // Inside a single publication the order is always by publish date, ignoring the user's
        // saved sort type.
        return publicationId?.run { LibrarySorting.ByPublishDate } ?: issuesInteractor.getSortTypeFilter()
    }

    internal fun handleFetchIssuesException(throwable: Throwable) {
        // Both the coroutine cancellation and the app's own cancellation error are treated as an
        // interrupted fetch, not a failure: revoked and hidden issues are rechecked and the list
        // is re-rendered instead of showing an error.
        if (throwable is CancellationException ||
            throwable is CalnovoErrorType.CancellationException
        ) {
            checkRevokedIssues()
            checkHiddenIssues()
            onItemsChanged()
        } else {
            onIssuesRequestError(throwable)
            throwable.printStackTrace()
        }
    }

    private suspend fun hasAnyBookmark(deleteIssues: List<IssueItem>): Boolean {
        // Stops at the first issue with bookmarks; an empty list returns false.
        deleteIssues.forEach {
            if (calnovoSdkInteractor.hasBookmarks(it.publicationId, it.issueId)) {
                return true
            }
        }
        return false
    }
}
