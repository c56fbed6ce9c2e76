/*
 * Contract for the library screen presenter. It covers loading and fetching library, archived,
 * downloaded and bookmark data sets; opening issues and articles; downloading, deleting and
 * archiving, one at a time or in bulk; bulk-mode selection; search and sorting. Defaults declared
 * here apply to every implementation, because Kotlin overrides may not declare their own default
 * values.
 */
package com.calnovo.app.library.presentation.view

import com.calnovo.app.library.presentation.model.BookmarkDataItem
import com.calnovo.app.library.presentation.model.BookmarkItem
import com.calnovo.app.library.presentation.model.IssueItem
import com.calnovo.app.library.presentation.model.LibraryDataItem
import com.calnovo.app.library.presentation.model.LibraryItem
import com.calnovo.app.library.presentation.model.LibrarySorting
import com.calnovo.app.library.presentation.view.fragment.LibraryTabId
import com.calnovo.core.presentation.coroutine.CalnovoTask
import com.calnovo.core.presentation.presenter.Presenter
import java.util.Queue

interface LibraryPresenterContract : Presenter {
    fun setSortingSelected(orderSelected: LibrarySorting)
    fun onPublicationItemClicked(publicationId: String, position: Int)
    /**
     * Nullable, unlike getArchivedDataSet, so callers must handle a missing data set.
     */
    fun getDataSet(): List<LibraryDataItem>?
    fun getArchivedDataSet(): List<LibraryDataItem>
    fun getDownloadedDataSet(): List<LibraryDataItem>?

    fun setNotDownloaded(publicationId: Int, issueId: Int)

    override fun onDestroy()

    fun openPdfIssuePage(publicationId: Int, issueId: Int, pageNumber: Int)

    /**
     * Overloaded with deleteIssue(item, withBookmarks), which takes the issue itself and a
     * bookmark choice instead of a position.
     */
    fun deleteIssue(position: Int)
    /**
     * publicationId is optional and shouldDisplayStatusBar defaults to false.
     */
    fun loadMyLibrary(publicationId: Int? = null, shouldDisplayStatusBar: Boolean = false)

    fun downloadIssueItem(item: IssueItem)

    fun getItemsToDownloadList(): Queue<IssueItem>

    fun registerDownloadListener()

    fun unregisterDownloadListener()

    fun uncheckout(item: IssueItem)

    fun openIssueItem(item: IssueItem)

    fun openIssueArticleById(publicationId: Int, issueId: Int, articleId: Int)
    fun onLibraryItemClicked(item: LibraryItem)

    fun getLibraryTabId(): LibraryTabId

    fun cancelTask(task: CalnovoTask)

    fun deleteIssues(items: List<IssueItem>, withBookmarks: Boolean)

    fun selectItems(items: List<LibraryItem>)

    fun refreshViewAfterSelect()

    fun bulkDeleteItems()

    fun bulkArchivingIssues(archiving: Boolean)

    fun changeArchivedStateIssueItems(items: List<IssueItem>, isArchived: Boolean)

    /**
     * With restart left at its default of false, a call passes restart as false.
     */
    fun fetchLibraryItems(restart: Boolean = false)

    fun onPageChanged()

    fun getBulkModeTitle(): String

    fun getBookmarksDataSet(): List<BookmarkDataItem>

    fun deleteBookmarks(bookmarks: List<BookmarkItem>)

    /**
     * isPublicationBar defaults to false when only the enabled flag is given.
     */
    fun toggleBulkMode(isEnabled: Boolean, isPublicationBar: Boolean = false)

    fun deleteIssue(item: IssueItem, withBookmarks: Boolean)

    fun unselectItems(items: List<LibraryItem>)

    fun onLoadingCancelled()

    fun onLoadingIssueCancelled(item: IssueItem)

    /**
     * title and name default to null, so a caller can pass only the tab and the count.
     */
    fun getDeletionMessage(
        libraryTabId: LibraryTabId,
        count: Int,
        title: String? = null,
        name: String? = null
    ): String

    fun goBackToMyLibrary()

    fun goBackToShop()

    fun updateIssueAsCancelled()

    fun onFilterActionSelected()

    fun hideDownloadedIndicator(publicationId: Int, issueId: Int)

    fun bulkDownloadIssues()

    fun getSearchQuery(): String

    fun setSearchQuery(query: String)

    fun toggleSearchAction(isOpen: Boolean)

    fun onSortFilterSelected(sortOption: LibrarySorting)

    fun getSortingSelected(): LibrarySorting

    fun openIssueItemFromDeeplink(publicationId: Int, issueId: Int)

    fun checkForIssueBookmarksWhenDeleteClicked(item: IssueItem)

    fun toggleSelectAll(selectAll: Boolean)

    fun renewSubscription(publicationId: Int, issueId: Int, zenithId: String)
}
