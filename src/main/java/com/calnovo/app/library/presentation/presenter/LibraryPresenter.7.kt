package com.calnovo.app.library.presentation.presenter

import com.calnovo.app.library.domain.LibraryIssuesInteractor
import com.calnovo.app.library.presentation.model.BookmarkItem
import com.calnovo.app.library.presentation.model.DownloadStatus2
import com.calnovo.app.library.presentation.model.IssueItem
import com.calnovo.app.library.presentation.model.LibraryItem
import com.calnovo.app.library.presentation.model.LibrarySorting
import com.calnovo.app.library.presentation.view.LibraryPresenterContract
import com.calnovo.app.library.presentation.view.LibraryView
import com.calnovo.app.reader.domain.interactor.CalnovoSdkInteractor
import com.calnovo.core.domain.exception.CalnovoErrorType.CheckoutExpiredException
import com.calnovo.core.domain.exception.CalnovoErrorType.MobileDataDownloadNotAllowed
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.coroutine.isMobileDataDownloadNotAllowed
import com.calnovo.core.presentation.presenter.TaskPresenter
import com.calnovo.sdk.presentation.download.view.model.DownloaderListener
import javax.inject.Inject
import kotlinx.coroutines.withContext
import library.navigation.LibraryNavigator
import app.library.tracking.LibraryTrackingListener

class LibraryPresenter @Inject constructor(
    private val view: LibraryView,
    private val issuesInteractor: LibraryIssuesInteractor,
    private val calnovoSdkInteractor: CalnovoSdkInteractor,
    private val libraryTracker: LibraryTrackingListener,
    private val libraryNavigator: LibraryNavigator,
    private val coroutineDispatchers: CoroutineDispatchers
) : TaskPresenter(), LibraryPresenterContract, DownloaderListener {

    private var isInBulkMode: Boolean = false
    private var publicationId: Int? = null

    override fun onIssueStarted(publicationId: Int, issueId: Int) {
        runTask(
            task = {
                withContext(coroutineDispatchers.mainDispatcher) {
                    // View updates are switched to the main dispatcher, while the tracking call
                    // after it runs on the task's own dispatcher.
                    updateIssueViewDownloadStatus(issueId, DownloadStatus2.InProgress)
                }
                libraryTracker.trackActionDownloadStarted(
                    publicationId, issueId
                )
            },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    override fun onIssueStopped(publicationId: Int, issueId: Int) {
        runTask(
            task = {
                withContext(coroutineDispatchers.mainDispatcher) {
                    updateIssueViewDownloadStatus(issueId, DownloadStatus2.NotDownloaded)
                }
                libraryTracker.trackActionDownloadStopped(
                    publicationId,
                    issueId
                )
            },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    override fun onLibraryItemClicked(libraryItem: LibraryItem) {
        // In bulk mode a click toggles selection instead of opening anything.
        if (isInBulkMode) {
            // Find the clicked item in the data source instead of using
            // the given one.
            getAllItems()
                .firstOrNull { issue ->
                    when {
                        issue is IssueItem && libraryItem is IssueItem ->
                            issue.issueId == libraryItem.issueId
                        // Bookmarks are only equal when issue, story and PDF index all match,
                        // since several bookmarks can share one issue.
                        issue is BookmarkItem && libraryItem is BookmarkItem ->
                            issue.issueId == libraryItem.issueId &&
                                issue.storyId == libraryItem.storyId &&
                                issue.pdfIndex == libraryItem.pdfIndex
                        else -> false
                    }
                }
                ?.isSelected = !libraryItem.isSelected

            refreshViewAfterSelect()
        } else {
            if (libraryItem is IssueItem) {
                // An expired checkout shows a message instead of opening the reader.
                if (libraryItem.isAnExpiredCheckout) {
                    showCheckoutExpiredMessage(libraryItem)
                } else {
                    openIssueItem(libraryItem)
                }
            } else if (libraryItem is BookmarkItem) {
                if (libraryItem.isFromAnExpiredCheckout) {
                    view.showCheckoutExpiredMessage(
                        libraryItem.publicationId,
                        libraryItem.issueId
                    )
                } else if (libraryItem.isCheckout) {
                    startCheckoutFlow(libraryItem)
                } else {
                    view.showProgress()
                    addOpenBookmarkSubscription(libraryItem)
                }
                // Opening a bookmark is tracked on every branch, including the expired-checkout
                // message and the checkout flow.
                trackOpenBookmark(libraryItem)
            }
        }
    }

    override fun onLoadingCancelled() {
        // Cancelling the overall load tears down the presenter through onDestroy.
        onDestroy()
    }

    override fun onLoadingIssueCancelled(issueItem: IssueItem) {
        // The cancelled issue is dropped from the pending downloads and reset to NotDownloaded
        // before its local data is deleted and the view and parent are told.
        getItemsToDownloadList().remove(issueItem)
        updateIssueViewDownloadStatus(issueItem.issueId, DownloadStatus2.NotDownloaded)
        deleteIssue(issueItem.issueId)
        view.onDeletionDone()
        view.informParent()
    }

    override fun onPageChanged() {
        libraryTracker.trackActionOnPageChanged(getLibraryTabId())
    }

    override fun onPause(publicationId: Int, issueId: Int) {
        runTask(
            task = {
                withContext(coroutineDispatchers.mainDispatcher) {
                    // A pause keeps the issue shown as InProgress, not NotDownloaded, so a paused
                    // download still appears active.
                    updateIssueViewDownloadStatus(issueId, DownloadStatus2.InProgress)
                }
            },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    override fun onProgressChanged(
        publicationId: Int,
        issueId: Int,
        issuePercent: Float,
        file: String
    ) {
        runTask(
            task = {
                withContext(coroutineDispatchers.mainDispatcher) {
                    // The reported percent is passed through so the view can draw partial
                    // progress.
                    updateIssueViewDownloadStatus(issueId, DownloadStatus2.InProgress, issuePercent)
                }
            },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    override fun onPublicationItemClicked(
        publicationTitle: String,
        publicationId: Int
    ) {
        libraryNavigator.navigateToPublicationLibraryItems(
            publicationId = publicationId,
            publicationTitle = publicationTitle,
            libraryTabId = getLibraryTabId()
        )
    }

    override fun onSortFilterSelected(newSort: LibrarySorting) {
        issuesInteractor.saveSortTypeFilter(newSort)
        libraryTracker.trackSorting(newSort)
        // The sort is saved before onItemsChanged so the reload uses the new order.
        onItemsChanged()
    }

    override fun openIssueArticleById(publicationId: Int, issueId: Int, articleId: Int) {
        runTask(
            task = {
                calnovoSdkInteractor.openStoryById(publicationId, issueId, articleId)
            },
            onError = {
                when {
                    // Only the mobile-data restriction is handled; other errors from opening a
                    // story are ignored here.
                    it.isMobileDataDownloadNotAllowed() -> view.showForbiddenDownloadByUserPreferencesError(publicationId, issueId, articleId = articleId)
                }
            },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    override fun openIssueItem(issueItem: IssueItem) {
        getAllItems()
            .firstOrNull { item ->
                when {
                    item is IssueItem -> item.issueId == issueItem.issueId
                    item is BookmarkItem && issueItem is BookmarkItem ->
                        item.issueId == issueItem.issueId &&
                            item.storyId == issueItem.storyId &&
                            item.pdfIndex == issueItem.pdfIndex
                    else -> false
                }
            }
            ?.apply {
                // The lookup matches any IssueItem by issueId alone, so the found item is always
                // an IssueItem and the cast holds; a BookmarkItem match would throw
                // ClassCastException here.
                val realIssueItem = this as IssueItem
                trackOpenIssueClickEvent(realIssueItem)
                setDownloadProgressStatus(realIssueItem)

                // Only issues already marked Downloaded are added to the download list after the
                // progress status is set; other statuses are left out.
                if (realIssueItem.downloadStatus == DownloadStatus2.Downloaded)
                    getItemsToDownloadList().add(realIssueItem)

                runTask(
                    task = {
                        calnovoSdkInteractor.openReader(
                            realIssueItem.publicationId,
                            realIssueItem.issueId,
                            issueItem.isCheckout
                        )
                    },
                    onError = {
                        if (it is CheckoutExpiredException) {
                            view.showUserOfflineForReadingACheckoutError()
                        } else {
                            onOpenIssueRequestError(realIssueItem, it)

                            // When mobile data downloads are disallowed, the issue is shown as in
                            // progress at 0 percent rather than failed, so the row is not marked
                            // as an error.
                            if (it is MobileDataDownloadNotAllowed) {
                                updateIssueViewDownloadStatus(
                                    realIssueItem.issueId,
                                    DownloadStatus2.InProgress,
                                    0f
                                )
                            } else {
                                // Failed is set directly on the item, and onItemsChanged
                                // afterwards redraws the list with it; launchHideErrorCoroutine
                                // receives the ids to clear the error state later.
                                realIssueItem.downloadStatus = DownloadStatus2.Failed
                                launchHideErrorCoroutine(
                                    realIssueItem.publicationId,
                                    realIssueItem.issueId
                                )
                            }
                            onItemsChanged()
                        }
                    },
                    coroutineDispatchers = coroutineDispatchers
                )
            }
    }
}
