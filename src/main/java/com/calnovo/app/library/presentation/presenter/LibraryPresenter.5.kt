package com.calnovo.app.library.presentation.presenter

import resources.ResourcesRepository
import com.ten.stereophilemag.R
import com.calnovo.app.library.presentation.model.BookmarkDataItem
import com.calnovo.app.library.presentation.model.BookmarkGroup
import com.calnovo.app.library.presentation.model.BookmarkItem
import com.calnovo.app.library.presentation.model.BookmarkLibraryItem
import com.calnovo.app.library.presentation.model.CreatedAtComparator
import com.calnovo.app.library.presentation.model.DefaultEntitledAtComparator
import com.calnovo.app.library.presentation.model.EntitledAtDescComparator
import com.calnovo.app.library.presentation.model.IssueGroup
import com.calnovo.app.library.presentation.model.IssueItem
import com.calnovo.app.library.presentation.model.IssueLibraryItem
import com.calnovo.app.library.presentation.model.LibraryDataItem
import com.calnovo.app.library.presentation.model.LibraryItem
import com.calnovo.app.library.presentation.model.LibrarySorting
import com.calnovo.app.library.presentation.model.PublicationNameComparator
import com.calnovo.app.library.presentation.model.PublishDateComparator
import com.calnovo.app.library.presentation.model.filterArchived
import com.calnovo.app.library.presentation.view.LibraryPresenterContract
import com.calnovo.app.library.presentation.view.LibraryView
import com.calnovo.app.library.presentation.view.fragment.LibraryTabId
import com.calnovo.core.presentation.presenter.TaskPresenter
import com.calnovo.sdk.presentation.download.view.model.DownloaderListener

/**
 * Presenter that builds the sorted or grouped archive and bookmark lists for the library screen
 * and the bulk selection title, using resourcesRepository for strings.
 */
class LibraryPresenter(
    val view: LibraryView,
    private val resourcesRepository: ResourcesRepository
) : TaskPresenter(),
    LibraryPresenterContract,
    DownloaderListener {

    /**
     * Must be assigned before bulkModeTitle is read, otherwise the lateinit access throws.
     */
    lateinit var allItems: List<LibraryItem>

    override val archivedDataSet: List<LibraryDataItem>
        get() {
            // The list is rebuilt from allIssues on every read, so callers always see the current
            // sorting and archive state but pay the sort each time.
            val archivedIssues = allIssues.filter(filterArchived)
            return when (currentSorting) {
                LibrarySorting.ByPublishDate -> archivedIssues
                    .sortedWith(comparator = PublishDateComparator())
                    .mapNotNull {
                        // Items are copied into the wrapper so the returned list does not share
                        // item instances with allIssues; any type other than IssueItem or
                        // BookmarkItem is dropped by mapNotNull.
                        when (val item: LibraryItem = it) {
                            is IssueItem -> IssueLibraryItem(
                                issueItem = item.copy()
                            )
                            is BookmarkItem -> BookmarkLibraryItem(
                                bookmarkItem = item.copy()
                            )
                            else -> null
                        }
                    }
                // The comparator is chosen by matching the constant IssueItem::class, so
                // EntitledAtDescComparator is always used for archived issues whatever the element
                // types are.
                LibrarySorting.ByPurchaseDate -> archivedIssues
                    .sortedWith(
                        comparator = when (IssueItem::class) {
                            IssueItem::class -> EntitledAtDescComparator()
                            BookmarkItem::class -> CreatedAtComparator()
                            else -> DefaultEntitledAtComparator()
                        }
                    )
                    .mapNotNull {
                        when (val item: LibraryItem = it) {
                            is IssueItem -> IssueLibraryItem(
                                issueItem = item.copy()
                            )
                            is BookmarkItem -> BookmarkLibraryItem(
                                bookmarkItem = item.copy()
                            )
                            else -> null
                        }
                    }
                // Items are grouped by publicationId before grouping into view models, so each
                // publication yields one group, and groups are then ordered by publication name
                // rather than items.
                LibrarySorting.AlphabeticalSortType -> archivedIssues
                    .groupBy {
                        it.publicationId
                    }
                    .map { item ->
                        when (IssueItem::class) {
                            // With the constant IssueItem::class subject this branch is always
                            // taken, so every archived group becomes an IssueGroup; the
                            // BookmarkGroup branch and the null case are never reached.
                            IssueItem::class -> IssueGroup(issues = item.value.map { it.copy() })
                            BookmarkItem::class -> BookmarkGroup(
                                bookmarkItem = (item.value as List<BookmarkItem>).map { it.copy() }
                            )
                            else -> null
                        }
                    }
                    .filterNotNull()
                    .sortedWith(comparator = PublicationNameComparator())
            }
        }

    /**
     * Same sorting rules as archivedDataSet, applied to allBookmarks; the list is recomputed on
     * each read.
     */
    override val bookmarksDataSet: List<BookmarkDataItem>
        get() {
            val bookmarks = allBookmarks
            return when (currentSorting) {
                LibrarySorting.ByPublishDate -> bookmarks
                    .sortedWith(
                        comparator = PublishDateComparator()
                    )
                    .mapNotNull {
                        when (val item: LibraryItem = it) {
                            is IssueItem -> IssueLibraryItem(
                                issueItem = item.copy()
                            )
                            is BookmarkItem -> BookmarkLibraryItem(
                                bookmarkItem = item.copy()
                            )
                            else -> null
                        }
                    }
                // The subject here is the constant BookmarkItem::class, so CreatedAtComparator is
                // always the one applied to bookmarks.
                LibrarySorting.ByPurchaseDate -> bookmarks
                    .sortedWith(
                        comparator = when (BookmarkItem::class) {
                            IssueItem::class -> EntitledAtDescComparator()
                            BookmarkItem::class -> CreatedAtComparator()
                            else -> DefaultEntitledAtComparator()
                        }
                    )
                    .mapNotNull {
                        when (val item: LibraryItem = it) {
                            is IssueItem -> IssueLibraryItem(
                                issueItem = item.copy()
                            )
                            is BookmarkItem -> BookmarkLibraryItem(
                                bookmarkItem = item.copy()
                            )
                            else -> null
                        }
                    }
                // With the constant BookmarkItem::class subject each publication group always
                // becomes a BookmarkGroup, so filterNotNull removes nothing here.
                LibrarySorting.AlphabeticalSortType -> bookmarks
                    .groupBy {
                        it.publicationId
                    }
                    .map { item ->
                        when (BookmarkItem::class) {
                            IssueItem::class -> IssueGroup(issues = (item.value as List<IssueItem>).map { it.copy() })
                            BookmarkItem::class -> BookmarkGroup(
                                bookmarkItem = item.value.map { it.copy() }
                            )
                            else -> null
                        }
                    }
                    .filterNotNull()
                    .sortedWith(
                        comparator = PublicationNameComparator()
                    )
            }
        }

    override val bulkModeTitle: String
        get() {
            // Counts selection across allItems, not just the items of the current tab.
            val selectedItems = allItems.count { it.isSelected }
            // Only TabIdTwo shows the bookmarks hint; every other tab id falls through to the
            // issues hint.
            return when (libraryTabId) {
                // With zero selected the hint string is shown instead of a "0 selected" count.
                LibraryTabId.TabIdTwo -> if (selectedItems > 0) {
                    resourcesRepository.getString(
                        R.string.my_lib_n_selected,
                        selectedItems
                    )
                } else {
                    resourcesRepository.getString(
                        R.string.bulk_select_hint_bookmarks
                    )
                }
                else -> if (selectedItems > 0) {
                    resourcesRepository.getString(
                        R.string.my_lib_n_selected,
                        selectedItems
                    )
                } else {
                    resourcesRepository.getString(
                        R.string.bulk_select_hint_issues
                    )
                }
            }
        }
}
