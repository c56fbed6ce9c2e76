/*
 * Display operations the library presenter drives on its screen. They include progress and empty
 * states per tab, opening the reader, download and sync errors, bulk-mode updates, deletion
 * dialogs and notices about hidden or revoked issues. It extends SelectAllViewControl so the
 * presenter can also show or hide the select-all bar.
 */
package com.calnovo.app.library.presentation.view

import com.calnovo.app.library.presentation.model.IssueItem
import com.calnovo.app.library.presentation.model.LibrarySorting
import com.calnovo.app.library.presentation.view.fragment.LibraryTabId
import com.calnovo.app.library.presentation.view.fragment.LibraryUiState

interface LibraryView : SelectAllView.SelectAllViewControl {
    fun showEmptyArchived(shouldBeIn: Boolean)
    /**
     * Nullable, so callers must handle the case where no pager position is available.
     */
    val viewPagerPosition: Int?

    fun hideProgress()

    fun showUnexpectedError(error: Throwable)

    fun showProgress()

    fun hideEmptyLibrary()

    fun showEmptyLibrary(isSearchError: Boolean)

    /**
     * pageNumber and articleId both default to null, so openReader(p, i) passes neither a page nor
     * an article.
     */
    fun openReader(publicationId: Int, issueId: Int, pageNumber: Int? = null, articleId: Int? = null)

    /**
     * Overloaded with the IssueItem version below; this one takes ids plus an optional page or
     * article to open.
     */
    fun showForbiddenDownloadByUserPreferencesError(
        publicationId: Int,
        issueId: Int,
        pageNumber: Int? = null,
        articleId: Int? = null
    )

    fun showMessage(message: String)

    fun showSyncError()

    fun render(state: LibraryUiState)

    fun showIssueDownloadComplete(issueTitle: String, publicationTitle: String)

    fun showCheckoutExpiredMessage(publicationId: Int, issueId: Int)

    fun showBulkDownloadStart(totalItems: Int)

    fun showForbiddenDownloadByUserPreferencesError(item: IssueItem)

    fun showDownloadNetworkError(error: Throwable, item: IssueItem)

    fun showDownloadUnexpectedError(error: Throwable, item: IssueItem)

    fun hideEmptyDownloads()

    fun toggleSwipeToRefresh(refreshing: Boolean)

    /**
     * Each selection flag defaults to null, so a call can pass only the tab and leave the other
     * flags null.
     */
    fun updateBulkModeView(
        tabId: LibraryTabId,
        isBulkActionEnabled: Boolean? = null,
        areUnarchivedItemsSelected: Boolean? = null,
        areArchivedItemsSelected: Boolean? = null,
        areItemsToDownloadSelected: Boolean? = null
    )

    fun getLibraryTabIdByPosition(position: Int): LibraryTabId

    fun onSomethingChanged()

    fun showDeleteIssueDialog(item: IssueItem)

    fun showDeleteIssueWithBookmarksDialog(item: IssueItem)

    fun showEmptyDownloads(isSearching: Boolean)

    fun showEmptyBookmarks(isSearching: Boolean)

    fun showBulkDeleteDialog(items: List<IssueItem>)

    fun showBulkDeleteWithBookmarksDialog(items: List<IssueItem>)

    fun notifyIssuesHidden(numberOfIssuesHidden: Int)

    fun notifyIssuesRevoked(numberOfIssuesRevoked: Int)

    fun notifyIssueHidden(name: String)

    fun notifyIssueRevoked(issueId: String)

    fun showBulkArchiveSuccess(archivedStatus: Boolean, archivedIssues: List<IssueItem>)

    fun showDeletionBookmarksDialog()

    fun onDeletionDone()

    fun setToolbarMenuVisibility(visible: Boolean)

    fun informParent()

    fun hideEmptyArchived()

    fun hideEmptyBookmarks()

    fun showUserOfflineForReadingACheckoutError()

    fun toggleViewPagerSwipe(isEnabled: Boolean)

    /**
     * These re-declare the SelectAllViewControl members for this screen.
     */
    override fun showSelectAllView()

    override fun hideSelectAllView()

    fun showFetchZenithIdError()

    fun showFiltersDialog(libraryOrderSelected: LibrarySorting)

    fun dismissForbiddenDialogError()

    fun enableEditMode()

    fun disableEditMode()
}
