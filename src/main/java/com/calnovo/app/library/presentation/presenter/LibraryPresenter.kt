package com.calnovo.app.library.presentation.presenter

import com.calnovo.app.issue.main.navigator.IssueNavigator
import com.calnovo.app.library.domain.ArchiveInteractor
import com.calnovo.app.library.domain.LibraryBookmarksInteractor
import com.calnovo.app.library.domain.LibraryIssuesInteractor
import com.calnovo.app.library.domain.LibrarySyncManager
import com.calnovo.app.library.presentation.model.BookmarkItem
import com.calnovo.app.library.presentation.model.DownloadStatus2
import com.calnovo.app.library.presentation.model.IssueItem
import com.calnovo.app.library.presentation.model.LibraryItem
import com.calnovo.app.library.presentation.model.filterArchived
import com.calnovo.app.library.presentation.model.filterDownloaded
import com.calnovo.app.library.presentation.model.filterNotArchived
import com.calnovo.app.library.presentation.view.LibraryPresenterContract
import com.calnovo.app.library.presentation.view.LibraryView
import com.calnovo.app.library.presentation.view.fragment.LibraryTabId
import com.calnovo.app.library.presentation.view.fragment.LibraryUiState
import com.calnovo.app.reader.domain.interactor.CalnovoSdkInteractor
import app.session.prefs.UserPreferences
import app.library.tracking.LibraryTrackingListener
import library.navigation.LibraryNavigator
import home.HomeNavigator
import resources.ResourcesRepository
import com.calnovo.core.domain.exception.CalnovoErrorType.MobileDataDownloadNotAllowed
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.presenter.TaskPresenter
import com.calnovo.sdk.presentation.download.view.model.DownloaderListener

import java.util.LinkedList
import java.util.Queue

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

/**
 * Presents the library screen: selection checks for bulk actions, opening bookmarks, hidden-issue
 * notices and empty states. Issue and bookmark lists are read through getAllIssues and
 * getAllBookmarks.
 */
class LibraryPresenter @Inject constructor(
    private val view: LibraryView,
    private val userManagerRepository: UserPreferences,
    private val issuesInteractor: LibraryIssuesInteractor,
    private val bookmarksInteractor: LibraryBookmarksInteractor,
    private val calnovoSdkInteractor: CalnovoSdkInteractor,
    private val libraryTracker: LibraryTrackingListener,
    private val libraryNavigator: LibraryNavigator,
    private val issueNavigator: IssueNavigator,
    private val homeNavigator: HomeNavigator,
    private val archiveInteractor: ArchiveInteractor,
    private val syncLibraryServiceRepository: LibrarySyncManager,
    private val resourcesRepository: ResourcesRepository,
    private val coroutineDispatchers: CoroutineDispatchers
) : TaskPresenter(), LibraryPresenterContract, DownloaderListener {

    private var publicationId: Int? = null
    private var isInBulkMode: Boolean = false
    private var currentState: LibraryUiState = LibraryUiState.Loading(force = false)
    private var searchQuery: String = ""

    private var fetchIssuesScope: CoroutineScope? = null

    private var allItems: List<LibraryItem> = emptyList()
    /**
     * Queue of issues awaiting download; LinkedList keeps them in first-in, first-out order.
     */
    private var itemsToDownloadList: Queue<IssueItem> = LinkedList()

    private fun addOpenBookmarkSubscription(bookmarkItem: BookmarkItem) {
        runTask(
            {
                openBookmark(bookmarkItem)
            },
            onSuccess = { view.hideProgress() },
            onError = { error ->
                if (error is MobileDataDownloadNotAllowed) {
                    // A mobile-data refusal leaves the progress indicator alone and shows a
                    // dedicated error with the publication and issue ids, unlike other errors.
                    view.showForbiddenDownloadByUserPreferencesError(
                        bookmarkItem.publicationId,
                        bookmarkItem.issueId
                    )
                } else {
                    // Any other failure hides progress before the generic error, so the screen is
                    // not left loading.
                    view.hideProgress()
                    view.showUnexpectedError(error)
                }
            },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    private fun areArchivedItemsSelected(): Boolean {
        // Archived selections only count on TabIdFour and TabIdThree; on other tabs this is false
        // whatever is selected.
        return (getLibraryTabId() == LibraryTabId.TabIdFour ||
                getLibraryTabId() == LibraryTabId.TabIdThree) &&
                getAllIssues()
                    .filter { it.isSelected }
                    .filter(filterArchived)
                    .isNotEmpty()
    }

    private fun areBookmarksSelected(): Boolean {
        return getAllBookmarks().any { it.isSelected }
    }

    private fun areDownloadedItemsSelected(): Boolean {
        return getAllIssues()
            .filter { it.isSelected }
            .filter(filterDownloaded)
            .isNotEmpty()
    }

    /**
     * Only selected issues with NotDownloaded status count; 0 or more than 20 such issues returns
     * false.
     */
    private fun areItemsToDownloadSelected(): Boolean {
        val selectedItems = getAllIssues()
            .filter { it.isSelected && (it.downloadStatus == DownloadStatus2.NotDownloaded) }
        // Download is offered for 1 to 20 selected issues that are not downloaded yet.
        return (selectedItems.size in 1..20)
    }

    private fun areUnarchivedItemsSelected(): Boolean {
        // Unarchived selections only count on TabIdOne and TabIdThree.
        return (getLibraryTabId() == LibraryTabId.TabIdOne ||
                getLibraryTabId() == LibraryTabId.TabIdThree) &&
                getAllIssues()
                    .filter { it.isSelected }
                    .filter(filterNotArchived)
                    .isNotEmpty()
    }

    private fun bulkDeleteIssues() {
        // Of the selected issues, only those with Completed download status go to the delete
        // dialogs; the rest are dropped.
        val selectedIssues = getAllIssues().filter { it.isSelected }
        val selectedIssuesWithDownloadedStatus: MutableList<IssueItem> = mutableListOf()
        selectedIssues.forEach { item ->
            if (item.downloadStatus == DownloadStatus2.Completed) {
                selectedIssuesWithDownloadedStatus.add(item)
            }
        }
        // The bookmark check decides which delete dialog opens. informParent runs on success and
        // on error, so the parent is told either way.
        runTask(
            { hasAnyBookmark(selectedIssuesWithDownloadedStatus) },
            onSuccess = { hasBookmarks ->
                if (hasBookmarks) {
                    view.showBulkDeleteWithBookmarksDialog(selectedIssuesWithDownloadedStatus)
                } else {
                    view.showBulkDeleteDialog(selectedIssuesWithDownloadedStatus)
                }
                libraryTracker.trackBulkDelete(getLibraryTabId())
                view.informParent()
            },
            onError = { error ->
                view.showUnexpectedError(error)
                view.informParent()
            },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    private fun checkHiddenIssues() {
        runTask(
            { issuesInteractor.updateHiddenIssues() },
            onSuccess = { hiddenIssues ->
                if (hiddenIssues.size == 1) {
                    view.notifyIssueHidden(hiddenIssues.first().name)
                } else if (hiddenIssues.size > 1) {
                    view.notifyIssuesHidden(hiddenIssues.size)
                }
            },
            onError = { view.showSyncError() },
            coroutineDispatchers = coroutineDispatchers
        )
    }


    /**
     * Each empty-state check runs every time, whatever the others find.
     */
    private fun checkLibraryEmptyViews() {
        checkShowEmptyLibrary()
        checkShowEmptyDownloaded()
        checkShowEmptyStateArchived()
        checkShowEmptyBookmarks()
    }

    /**
     * Items are fetched only once the library is synced; otherwise the initial state is reset and
     * syncing is started instead, and the fetch flag is not used.
     */
    private fun checkLibrarySync(fetch: Boolean) {
        if (syncLibraryServiceRepository.isLibrarySynced()) {
            fetchLibraryItems(fetch)
        } else {
            restoreDefaultInitialState()
            createServiceIntent()
        }
    }

}
