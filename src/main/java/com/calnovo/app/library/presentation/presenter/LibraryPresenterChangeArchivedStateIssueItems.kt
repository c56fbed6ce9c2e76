/*
 * Callback run after a bulk archive change. For each given issue item it finds the matching entry
 * in the presenter's allItems and sets that entry's archived flag to the value fixed at
 * construction. It then hides progress, reports success, informs the parent and refreshes the
 * list. The Boolean argument is not read.
 */
package com.calnovo.app.library.presentation.presenter

import com.calnovo.app.library.presentation.model.BookmarkItem
import com.calnovo.app.library.presentation.model.IssueItem

internal class LibraryPresenterChangeArchivedStateIssueItems(
    private val issueItems: MutableList<IssueItem>,
    private val presenter: LibraryPresenter,
    private val archived: Boolean
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        issueItems
            .map {
                // The entry held in allItems is the one updated, not the passed item; when nothing
                // matches, no flag is set.
                val allItem = presenter.allItems.find { allItem ->
                    when {
                        allItem is IssueItem && it is IssueItem ->
                            allItem.issueId == it.issueId
                        allItem is BookmarkItem && it is BookmarkItem ->
                            allItem.issueId == it.issueId &&
                                allItem.storyId == it.storyId &&
                                allItem.pdfIndex == it.pdfIndex
                        else -> false
                    }
                }
                (allItem as IssueItem?)?.isArchived = archived
            }
        presenter.view.hideProgress()
        presenter.view.showBulkArchiveSuccess(archived, issueItems)
        presenter.view.informParent()
        // Runs last so the refresh sees the new archived values.
        presenter.onItemsChanged()
    }
}
