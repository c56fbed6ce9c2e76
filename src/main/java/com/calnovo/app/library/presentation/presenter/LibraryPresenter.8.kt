package com.calnovo.app.library.presentation.presenter

import com.calnovo.app.issue.main.navigator.IssueNavigator
import com.calnovo.app.library.domain.LibraryIssuesInteractor
import com.calnovo.app.library.presentation.model.DownloadStatus
import com.calnovo.app.library.presentation.model.IssueItem
import com.calnovo.app.library.presentation.model.LibraryItem
import com.calnovo.app.library.presentation.model.LibrarySorting
import com.calnovo.app.library.presentation.model.filterArchived
import com.calnovo.app.library.presentation.model.filterDownloaded
import com.calnovo.app.library.presentation.model.filterNotArchived
import com.calnovo.app.library.presentation.view.LibraryPresenterContract
import com.calnovo.app.library.presentation.view.LibraryView
import com.calnovo.app.library.presentation.view.fragment.LibraryScreenState
import com.calnovo.app.library.presentation.view.fragment.LibraryTabId
import com.calnovo.app.library.presentation.view.fragment.LibraryUiState
import com.calnovo.app.reader.domain.interactor.CalnovoSdkInteractor
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.coroutine.isMobileDataDownloadNotAllowed
import com.calnovo.core.presentation.presenter.TaskPresenter
import com.calnovo.sdk.presentation.download.view.model.DownloaderListener
import app.issue.model.Issue
import java.util.Queue
import timber.log.Timber
import app.library.tracking.LibraryTrackingListener

class LibraryPresenter(
    val view: LibraryView,
    val issuesInteractor: LibraryIssuesInteractor,
    private val calnovoSdkInteractor: CalnovoSdkInteractor,
    val libraryTracker: LibraryTrackingListener,
    private val issueNavigator: IssueNavigator,
    val coroutineDispatchers: CoroutineDispatchers,
) : TaskPresenter(), LibraryPresenterContract, DownloaderListener {

    private lateinit var itemsToDownloadList: Queue<IssueItem>
    private var searchQuery: String? = null
    private var publicationId: Int? = null
    private var isInBulkMode = false

    override fun refreshViewAfterSelect() {
        view.updateBulkModeView(
            tabId = getLibraryTabId(),
            isBulkActionEnabled = if (getLibraryTabId() == LibraryTabId.Bookmarks) areBookmarksSelected()
            else areDownloadedItemsSelected(),
            areUnarchivedItemsSelected = areUnarchivedItemsSelected(),
            areArchivedItemsSelected = areArchivedItemsSelected(),
            areItemsToDownloadSelected = areItemsToDownloadSelected()
        )

        onItemsChanged()
    }

    override fun toggleBulkMode(
        changeToBulkMode: Boolean,
        trackAction: Boolean,
    ) {
        // Does nothing when the requested mode equals the current one, so start-edit tracking
        // fires once per entry and selections are cleared once per exit.
        if (isInBulkMode != changeToBulkMode) {
            isInBulkMode = changeToBulkMode

            when (isInBulkMode) {
                true -> {
                    view.enableEditMode()
                    libraryTracker.trackActionStartEditActionMode(
                        currentTab = getLibraryTabId(),
                        isBulkModeFromDownloads = trackAction
                    )
                }
                else -> {
                    // Leaving bulk mode clears every issue's selection, so a later entry starts
                    // with nothing selected.
                    unselectItems(getAllIssues())
                    view.disableEditMode()
                }
            }
        }
    }

    override fun setSearchQuery(query: String) {
        searchQuery = query
        onItemsChanged()
    }

    override fun setSortingSelected(sortDate: LibrarySorting) {
        onSortFilterSelected(sortDate)
    }

    override fun toggleSearchAction(isTextViewVisible: Boolean) {
        // Swipe-to-refresh is turned off while the search field is visible and back on when it is
        // hidden.
        view.toggleSwipeToRefresh(!isTextViewVisible)

        // Search is tracked only when the field opens.
        if (isTextViewVisible) libraryTracker.trackSearchAction()
    }

    override fun toggleSelectAll(selectAll: Boolean) {
        // Select-all only covers the items of the current tab: not-archived issues, downloaded
        // issues, archived issues or bookmarks.
        val items = when (getLibraryTabId()) {
            LibraryTabId.Issues -> getAllIssues().filter { issue -> filterNotArchived(issue) }
            LibraryTabId.Downloads -> getAllIssues().filter { issue -> filterDownloaded(issue) }
            LibraryTabId.Archive -> getAllIssues().filter { issue -> filterArchived(issue) }
            LibraryTabId.Bookmarks -> getAllBookmarks()
        }

        when (selectAll) {
            true -> {
                selectItems(items)
                // Tracking is sent only when selecting all, not when unselecting.
                libraryTracker.trackActionSelectAll(currentTab = getLibraryTabId())
            }
            else -> unselectItems(items)
        }
    }

    override fun selectItems(items: List<LibraryItem>) {
        items.forEach { item -> item.isSelected = true }
        onItemsChanged()
    }

    override fun unselectItems(items: List<LibraryItem>) {
        items.forEach { item -> item.isSelected = false }
        onItemsChanged()
    }

    override fun renewSubscription(
        publicationId: Int,
        issueId: Int,
        sourceScreen: String,
    ) {
        trackClickRenewSubscription(publicationId, issueId)
        issueNavigator.navigateToIssueDetail(
            issue = Issue(id = issueId, publicationId = publicationId),
            sourceScreen = sourceScreen
        )
    }

    override fun openIssueItemFromDeeplink(
        publicationId: Int,
        issueId: Int,
    ) {
        // The fetched item is not used directly; the issue is looked up again by issueId in the
        // current items. If no item matches, nothing opens.
        runTask(
            task = { issuesInteractor.getIssueItem(publicationId, issueId) },
            onSuccess = {
                getAllItems()
                    .filterIsInstance<IssueItem>()
                    .firstOrNull { it.issueId == issueId }
                    ?.let { openIssueItem(it) }
            },
            dispatchers = coroutineDispatchers,
        )
    }

    override fun openPdfIssuePage(
        publicationId: Int,
        issueId: Int,
        pageIndex: Int,
    ) {
        runTask(
            task = { calnovoSdkInteractor.openPdfByPage(publicationId, issueId, pageIndex) },
            dispatchers = coroutineDispatchers,
            onError = { exception ->
                if (isMobileDataDownloadNotAllowed(exception)) {
                    view.showForbiddenDownloadByUserPreferencesError(publicationId, issueId, pageIndex)
                }
            }
        )
    }

    // Returns the issue and removes its local copy, then reloads the library.
    override fun uncheckout(issueItem: IssueItem) {
        // Loading is rendered before the task starts so the screen shows progress while the return
        // and delete run.
        render(LibraryUiState.Loading(false))

        // Checkout with false runs before the local delete, so the issue is returned before its
        // files go. A failure in either step shows the error state instead of reloading.
        runTask(
            task = {
                calnovoSdkInteractor.checkout(
                    issueItem.publicationId,
                    issueItem.issueId,
                    false
                )
                calnovoSdkInteractor.deleteIssue(issueId = issueItem.issueId, isSyncWithMagazine = true)
            },
            onSuccess = { fetchLibraryItems(refresh = true) },
            onError = {
                render(LibraryUiState.Error(screenState = LibraryScreenState.Idle))
                Timber.w("Unexpected error making unCheckout", it)
            },
            dispatchers = coroutineDispatchers,
        )
    }

    override fun registerDownloadListener() {
        calnovoSdkInteractor.registerDownloaderListener(this)
    }

    override fun unregisterDownloadListener() {
        calnovoSdkInteractor.unregisterDownloaderListener(this)
    }

    fun setItemsToDownloadList(itemsToDownloadList: Queue<IssueItem>) {
        this.itemsToDownloadList = itemsToDownloadList
    }

    override fun setNotDownloaded(
        publicationId: Int,
        issueId: Int,
    ) {
        // Only the first IssueItem with this issueId is updated; the view refreshes only when one
        // is found.
        getAllItems()
            .filterIsInstance<IssueItem>()
            .firstOrNull { it.issueId == issueId }
            ?.let {
                it.setDownloadStatus(DownloadStatus.NotDownloaded)
                onItemsChanged()
            }
    }

    override fun updateIssueAsCancelled() {
        // Drains the whole queue; each polled item gets its download cancelled and is shown as not
        // downloaded. The queue must have been set through setItemsToDownloadList first, since the
        // lateinit property throws if it is read before assignment.
        while (getItemsToDownloadList().size > 0) {
            val issueItem = getItemsToDownloadList().poll()
            issueItem?.run {
                deleteIssue(issueItem.issueId)
            }
        }
    }

    override fun deleteIssue(issueItemId: Int) {
        // Success and error both mark the item NotDownloaded, so the view never keeps a download
        // indicator for an issue whose cancel was requested, even when the cancel call fails.
        runTask(
            task = { calnovoSdkInteractor.cancelDownload(issueId = issueItemId) },
            onSuccess = { updateIssueViewDownloadStatus(issueItemId, DownloadStatus.NotDownloaded) },
            onError = { updateIssueViewDownloadStatus(issueItemId, DownloadStatus.NotDownloaded) },
            dispatchers = coroutineDispatchers,
        )
    }

    /**
     * The downloader callbacks below are kept empty; this presenter does not react to download
     * progress events.
     */
    override fun onFinished() {
    }

    override fun onStoryCompleted(
        publicationId: Int,
        issueId: Int,
        storyPosition: Int,
        storyIndex: Int,
    ) {
    }

    override fun onAllStoriesCompleted(
        publicationId: Int,
        issueId: Int,
    ) {
    }

    override fun onPdfPageCompleted(
        publicationId: Int,
        issueId: Int,
        pageIndex: Int,
    ) {
    }

    override fun onAllPdfPagesCompleted(
        publicationId: Int,
        issueId: Int,
    ) {
    }
}
