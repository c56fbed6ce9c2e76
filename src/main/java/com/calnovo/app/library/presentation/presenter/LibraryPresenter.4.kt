package com.calnovo.app.library.presentation.presenter

import com.calnovo.app.library.domain.ArchiveInteractor
import com.calnovo.app.library.domain.LibraryBookmarksInteractor
import com.calnovo.app.library.domain.mapper.mapArchive
import com.calnovo.app.library.presentation.model.BookmarkItem
import com.calnovo.app.library.presentation.model.DownloadStatus
import com.calnovo.app.library.presentation.model.IssueItem
import com.calnovo.app.library.presentation.model.LibraryItem
import com.calnovo.app.library.presentation.view.LibraryPresenterContract
import com.calnovo.app.library.presentation.view.LibraryView
import com.calnovo.app.library.presentation.view.fragment.LibraryTabId
import com.calnovo.app.library.presentation.view.fragment.LibraryUiState
import com.calnovo.app.reader.domain.interactor.CalnovoSdkInteractor
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.presenter.TaskPresenter
import com.calnovo.sdk.presentation.download.view.model.DownloaderListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import app.library.tracking.LibraryTrackingListener

internal class LibraryPresenter(
    private val view: LibraryView,
    private val bookmarksInteractor: LibraryBookmarksInteractor,
    private val calnovoSdkInteractor: CalnovoSdkInteractor,
    private val libraryTracker: LibraryTrackingListener,
    private val archiveInteractor: ArchiveInteractor,
    private val coroutineDispatchers: CoroutineDispatchers
) : TaskPresenter(), LibraryPresenterContract, DownloaderListener {

    private var publicationId: Int? = null

    private var allItems = listOf<LibraryItem>()

    /**
     * Progress is hidden here only on error; on success onArchiveStateChanged gets the original
     * items and the requested flag.
     */
    override fun changeArchivedStateIssueItems(issueItems: List<IssueItem>, archived: Boolean) {
        view.showProgress()
        runTask(
            task = {
                val itemsWithArchiveState = issueItems.map { mapArchive(it.copy(archived = archived)) }
                archiveInteractor.updateArchiveState(itemsWithArchiveState)
            },
            onSuccess = {
                onArchiveStateChanged(issueItems, archived)
            },
            onError = {
                view.showUnexpectedError(it)
                view.hideProgress()
            },
            dispatchers = coroutineDispatchers
        )
    }

    /**
     * If the bookmark lookup fails, the plain delete dialog is shown, so deletion stays possible.
     */
    override fun checkForIssueBookmarksWhenDeleteClicked(issue: IssueItem) {
        runTask(
            task = { calnovoSdkInteractor.hasBookmarks(issue.publicationId, issue.issueId) },
            onSuccess = { hasBookmarks ->
                if (hasBookmarks) {
                    view.showDeleteIssueWithBookmarksDialog(issue)
                } else {
                    view.showDeleteIssueDialog(issue)
                }
            },
            onError = {
                view.showDeleteIssueDialog(issue)
            },
            dispatchers = coroutineDispatchers
        )
    }

    /**
     * informParent runs on both success and error, so the parent always hears that the deletion
     * attempt ended.
     */
    override fun deleteBookmarks(selectedBookmarks: List<BookmarkItem>) {
        view.showProgress()
        runTask(
            task = {
                bookmarksInteractor.deleteAllBookmarks(selectedBookmarks)
            },
            onSuccess = {
                view.onDeletionDone()
                view.hideProgress()

                if (selectedBookmarks.size > 1) libraryTracker.trackBulkDelete(LibraryTabId.Bookmarks)
                val deletedBookmarksForUi = arrayListOf<BookmarkItem>()
                for (bookmark in selectedBookmarks) {
                    // Deleted bookmarks are matched on issueId, storyId and pdfIndex against the
                    // state's own instances, so the later minus() removes the objects actually
                    // held in allItems.
                    val bookmarkFromState = getAllItems().firstOrNull {
                        it is BookmarkItem &&
                                it.issueId == bookmark.issueId &&
                                it.storyId == bookmark.storyId &&
                                it.pdfIndex == bookmark.pdfIndex
                    }

                    // Bookmarks with no match in the state are skipped and leave the list as it
                    // is.
                    bookmarkFromState?.let {
                        deletedBookmarksForUi.add(it as BookmarkItem)
                    }
                }
                allItems = getAllItems().minus(deletedBookmarksForUi)
                onItemsChanged()
                view.showMessage(getDeletionMessage(LibraryTabId.Bookmarks, selectedBookmarks.size))
                view.informParent()
            },
            onError = {
                view.showUnexpectedError(it)
                view.hideProgress()
                view.informParent()
            },
            dispatchers = coroutineDispatchers
        )
    }

    override fun deleteIssue(issueItem: IssueItem, checkBookmarks: Boolean) {
        deleteIssues(listOf(issueItem), checkBookmarks)
    }

    override fun deleteIssues(issueItems: List<IssueItem>, checkBookmarks: Boolean) {
        deleteIssuesCheckingBookmarks(issueItems, checkBookmarks)
    }

    override fun downloadIssueItem(issueItem: IssueItem) {
        // Work on the matching item held in the state, not on the one passed in
        getAllItems().firstOrNull { it is IssueItem && it.issueId == issueItem.issueId }
            ?.let { (it as? IssueItem) }
            ?.let { issue ->
                if (issueItem.isAnExpiredCheckout) {
                    // An expired checkout only shows a message and starts no download.
                    showCheckoutExpiredMessage(issue)
                } else {
                    // The item is marked Downloaded before the download starts, so the UI updates
                    // at once.
                    issue.downloadStatus = DownloadStatus.Downloaded
                    itemsToDownloadList.add(issueItem)
                    onItemsChanged()

                    runTask(
                        task = {
                            calnovoSdkInteractor.downloadIssue(issue.issueId, issue.isCheckout)
                        },
                        onSuccess = onDownloadIssueSuccess(issue),
                        onError = onDownloadIssueError(issue),
                        dispatchers = coroutineDispatchers
                    )
                }
            }
    }

    private var fetchIssuesScope: CoroutineScope? = null

    override fun fetchLibraryItems(refresh: Boolean) {
        render(LibraryUiState.Loading(refresh))
        // Cancelling the previous scope first means only the latest fetch can finish and render,
        // so a slower older load can't overwrite newer results.
        fetchIssuesScope?.cancel()
        // A new scope is built on each call because a cancelled scope can't launch again.
        fetchIssuesScope = CoroutineScope(coroutineDispatchers.ioDispatcher)
        fetchIssuesScope?.launch {
            loadLibraryItems(refresh)
        }
    }
}
