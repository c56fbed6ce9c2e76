package com.calnovo.app.library.presentation.presenter

import android.annotation.SuppressLint
import com.calnovo.app.library.presentation.model.BookmarkItem
import com.calnovo.app.library.presentation.model.DownloadStatus2
import com.calnovo.app.library.presentation.model.IssueItem
import com.calnovo.app.library.presentation.model.LibraryItem
import com.calnovo.app.library.presentation.view.LibraryPresenterContract
import com.calnovo.app.library.presentation.view.LibraryView
import com.calnovo.app.library.presentation.view.fragment.LibraryScreenState
import com.calnovo.app.library.presentation.view.fragment.LibraryTabId
import com.calnovo.app.library.presentation.view.fragment.LibraryUiState
import com.calnovo.app.reader.domain.interactor.CalnovoSdkInteractor
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.coroutine.isMobileDataDownloadNotAllowed
import com.calnovo.core.presentation.coroutine.isNetworkError
import com.calnovo.core.presentation.presenter.TaskPresenter
import com.calnovo.sdk.presentation.download.view.model.DownloaderListener
import library.navigation.LibraryNavigator
import app.library.tracking.LibraryTrackingListener

class LibraryPresenter(
    private val view: LibraryView,
    private val calnovoSdkInteractor: CalnovoSdkInteractor,
    private val libraryTracker: LibraryTrackingListener,
    private val libraryNavigator: LibraryNavigator,
    private val coroutineDispatchers: CoroutineDispatchers,
) : TaskPresenter(), LibraryPresenterContract, DownloaderListener {

    private var publicationId: Int? = null
    private var currentState: LibraryUiState? = null

    // While loading, the data sets are not considered empty yet
    private fun isPublicationDataEmpty(): Boolean {
        // The Loading check comes first, so no data set is read and navigation back never triggers
        // while a load is still in progress.
        return currentState !is LibraryUiState.Loading && when (getLibraryTabId()) {
            LibraryTabId.Bookmarks -> getBookmarksDataSet().isNullOrEmpty()
            LibraryTabId.Archived -> getArchivedDataSet().isNullOrEmpty()
            LibraryTabId.Downloads -> getDownloadedDataSet().isNullOrEmpty()
            else -> getDataSet().isNullOrEmpty()
        }
    }

    private fun launchHideErrorCoroutine(publicationId: Int, issueId: Int) {
        // The empty task lets the status reset run in the presenter's success callback rather than
        // inline.
        runTask(
            task = { },
            onSuccess = { setNotDownloaded(publicationId, issueId) },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    @SuppressLint("SwitchIntDef")
    private fun onIssuesRequestError(throwable: Throwable) {
        // Only a network error keeps the screen in a loading state under the error; every other
        // failure, including non-Calnovo throwables, falls back to idle.
        if (throwable is CalnovoException) when (throwable) {
            is CalnovoErrorType.NetworkError -> render(LibraryUiState.Error(LibraryScreenState.Loading))
            else -> render(LibraryUiState.Error(LibraryScreenState.Idle))
        }
        else render(LibraryUiState.Error(LibraryScreenState.Idle))
    }

    private fun onItemsChanged(integer: Int? = null, isLoadingHidden: Boolean = false) {
        // When the screen is scoped to one publication and its current tab has no items left, the
        // screen closes instead of showing an empty state; the optional id is passed back under
        // "EXTRA_ACTION_DELETE_ISSUE" only when given.
        if (publicationId != null && isPublicationDataEmpty()) {
            libraryNavigator.goBack(
                -1,
                integer?.let { mapOf("EXTRA_ACTION_DELETE_ISSUE" to it) }
            )
        } else {
            checkLibraryEmptyViews()
            render(
                LibraryUiState.LoadingHidden(
                    isLoadingHidden = isLoadingHidden
                )
            )
        }
    }

    private fun onItemsProgressChanged() {
        render(LibraryUiState.Idle)
    }

    @SuppressLint("SwitchIntDef")
    private fun onOpenIssueRequestError(issueItem: IssueItem, throwable: Throwable) {
        when {
            // A download refused by the mobile data preference leaves the item's status untouched;
            // network and other errors mark it Failed first.
            isMobileDataDownloadNotAllowed(throwable) -> view.showForbiddenDownloadByUserPreferencesError(issueItem)
            isNetworkError(throwable) -> {
                setDownloadErrorStatus(issueItem)
                view.showDownloadNetworkError(throwable, issueItem)
            }
            else -> {
                setDownloadErrorStatus(issueItem)
                view.showDownloadUnexpectedError(throwable, issueItem)
            }
        }
    }

    private suspend fun openBookmark(bookmarkItem: BookmarkItem, isCheckout: Boolean = false) {
        bookmarkItem.run {
            if (isPdf) {
                pdfIndex?.let {
                    // A PDF bookmark without a page index, or a story bookmark without a story id,
                    // opens nothing.
                    calnovoSdkInteractor.openPdfByPage(publicationId, issueId, it, isCheckout)
                }
            } else {
                storyId?.let {
                    calnovoSdkInteractor.openStoryById(publicationId, issueId, it, isCheckout)
                }
            }
        }
    }

    private fun render(currentState: LibraryUiState) {
        // The state is stored before the view renders so that isPublicationDataEmpty sees the
        // state being shown.
        this.currentState = currentState
        view.render(currentState)
    }

    private fun restoreDefaultInitialState() {
        // Each empty view is told whether a search is active, so it can tell filtered-out results
        // from a truly empty list.
        val isFiltering = getSearchQuery().isNotEmpty()
        view.showEmptyLibrary(isFiltering)
        view.showEmptyBookmarks(isFiltering)
        view.showEmptyDownloads(isFiltering)
        view.showEmptyArchived(isFiltering)
    }

    private fun setDownloadErrorStatus(issueItem: IssueItem) {
        getAllItems().find {
            when (it) {
                is IssueItem -> it.issueId == issueItem.issueId
                is BookmarkItem -> {
                    if (issueItem is BookmarkItem) {
                        // Bookmarks are matched on issue, story and page together, since several
                        // bookmarks can share one issue; an issue item never matches a bookmark.
                        it.issueId == issueItem.issueId && it.storyId == issueItem.storyId && it.pdfIndex == issueItem.pdfIndex
                    } else false
                }
                else -> false
            }
        }?.let {
            (it as IssueItem).downloadStatus = DownloadStatus2.Failed
        }
        // Runs even when no item matched, so empty views are refreshed regardless.
        onItemsChanged()
    }

    private fun setDownloadProgressStatus(issueItem: IssueItem) {
        // A completed item is left as it is and triggers no re-render.
        if (issueItem.downloadStatus != DownloadStatus2.Completed) {
            getAllItems().find {
                when (it) {
                    is IssueItem -> it.issueId == issueItem.issueId
                    is BookmarkItem -> {
                        if (issueItem is BookmarkItem) {
                            it.issueId == issueItem.issueId && it.storyId == issueItem.storyId && it.pdfIndex == issueItem.pdfIndex
                        } else false
                    }
                    else -> false
                }
            }?.let { (it as IssueItem).downloadStatus = DownloadStatus2.Downloaded }
            onItemsChanged()
        }
    }

    private fun showCheckoutExpiredMessage(issueItem: IssueItem) {
        trackShowRenewPopup(issueItem.publicationId, issueItem.issueId)
        view.showCheckoutExpiredMessage(issueItem.publicationId, issueItem.issueId)
    }

    private fun showDeletedIssueMessage(issueIds: HashSet<Int>, issueItems: List<IssueItem>) {
        // The set has no defined order, so with several deletions the named item is arbitrary; the
        // message only uses the names when one issue was deleted, and they are null if no item
        // matches.
        val firstDeletedIssueId = issueIds.firstOrNull()
        val firstDeletedIssueItem = issueItems.find { it.issueId == firstDeletedIssueId }
        val deletionMessage =
            getDeletionMessage(
                libraryTabId = getLibraryTabId(),
                deletedIssueIds = issueIds.size,
                singleIssueDeletionMessageFirstStringVariable = firstDeletedIssueItem?.publicationName,
                singleIssueDeletionMessageSecondStringVariable = firstDeletedIssueItem?.name
            )
        view.showMessage(deletionMessage)
    }

    private fun startCheckoutFlow(bookmarkItem: BookmarkItem) {
        // Progress is hidden on both success and error so it never stays visible.
        view.showProgress()
        runTask(
            task = { openBookmark(bookmarkItem, true) },
            onSuccess = { view.hideProgress() },
            onError = { throwable ->
                view.hideProgress()
                when (throwable) {
                    is CalnovoErrorType.CheckoutExpiredException -> view.showUserOfflineForReadingACheckoutError()
                    else -> view.showUnexpectedError(throwable)
                }
            },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    private fun trackActionDeleteIssue(issueItem: IssueItem, isDeleted: Boolean) {
        libraryTracker.trackActionDeleteIssue(
            publicationId = issueItem.publicationId,
            issueId = issueItem.issueId,
            isDeleted = isDeleted,
            isCheckout = issueItem.isCheckout
        )
    }

    private fun trackClickRenewSubscription(publicationId: Int, issueId: Int) {
        libraryTracker.trackClickRenewSubscription(
            publicationId = publicationId,
            issueId = issueId
        )
    }

    private fun trackOpenBookmark(bookmarkItem: BookmarkItem) {
        libraryTracker.trackOpenBookmark(
            publicationId = bookmarkItem.publicationId,
            issueId = bookmarkItem.issueId,
            isCheckout = bookmarkItem.isCheckout,
            isPdf = bookmarkItem.isPdf,
            pageIndex = bookmarkItem.pdfIndex,
            storyId = bookmarkItem.storyId
        )
    }

    private fun trackOpenIssueClickEvent(issueItem: IssueItem) {
        libraryTracker.trackOpenIssueClick(issueItem.publicationId, issueItem.issueId, issueItem.isCheckout)
    }

    private fun trackShowRenewPopup(publicationId: Int, issueId: Int) {
        // Showing the renew popup is reported with the same tracking event as clicking renew.
        libraryTracker.trackClickRenewSubscription(
            publicationId = publicationId,
            issueId = issueId
        )
    }

    private fun updateIssueViewDownloadStatus(
        issueId: Int,
        downloadStatus: DownloadStatus2,
        progress: Float? = null
    ): IssueItem? {
        // Takes the first IssueItem with this issue id; bookmarks of the same issue are also
        // IssueItems and may be found first.
        val foundedIssueItem =
            getAllItems().filterIsInstance<IssueItem>().find { it.issueId == issueId }
        foundedIssueItem?.run {
            this.downloadStatus = downloadStatus
            this.progress = progress ?: 0F
            // A missing progress is stored as 0, so it counts as an end state; only a value
            // strictly between 0 and 100 takes the lighter progress-only render, while 0 or 100
            // and above re-evaluate empty views and may navigate back.
            if (this.progress >= 100F || this.progress <= 0F) {
                onItemsChanged()
            } else {
                onItemsProgressChanged()
            }
        }
        return foundedIssueItem
    }

    override fun bulkArchivingIssues(archived: Boolean) {
        val issues = getAllIssues()
        val selectedItems = issues.filter { it.isSelected }
        changeArchivedStateIssueItems(selectedItems, archived)
        if (archived) {
            libraryTracker.trackBulkArchive(getLibraryTabId())
        } else {
            libraryTracker.trackBulkUnarchive(getLibraryTabId())
        }
    }

    override fun bulkDeleteItems() {
        // Bookmark deletion waits for confirmation in a dialog; issues are deleted straight away.
        if (getLibraryTabId() == LibraryTabId.Bookmarks) view.showDeletionBookmarksDialog()
        else bulkDeleteIssues()
    }

    override fun bulkDownloadIssues() {
        val issuesSelected = getAllIssues().filter { it.isSelected }
        // Only not-downloaded issues start a download, and the shown count is that filtered
        // number, so already downloaded selections are not counted.
        val issuesNotDownloaded = issuesSelected.filter { it.downloadStatus == DownloadStatus2.NotDownloaded }
        issuesNotDownloaded.forEach { issueItem ->
            downloadIssueItem(issueItem)
        }
        val libraryTabId = getLibraryTabId()
        libraryTracker.trackBulkDownload(libraryTabId)
        view.showBulkDownloadStart(issuesNotDownloaded.size)
        view.informParent()
        onItemsChanged()
    }
}
