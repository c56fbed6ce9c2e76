/*
 * Filters, looks up and sorts library items, and holds the filter settings that control this.
 * LibraryItem lists are narrowed by the archive and download predicates and by filterBy. sort then
 * turns them into LibraryViewItem lists. Publish and purchase dates give flat lists of wrapped
 * copies, and the title order gives one group per publication. LibrarySorting travels through
 * parcels as its integer value, and getSortingFrom maps it back.
 */
package com.calnovo.app.library.presentation.model

import android.os.Parcel
import android.os.Parcelable

private const val ARCHIVED_VALUE = 0
private const val UNARCHIVED_VALUE = 1
private const val BOTH_VALUE = 2

/**
 * getSortingFrom maps these codes back, so they must stay distinct. Any code it does not know
 * decodes to ByPublishDate.
 */
private const val BY_ISSUE_PUBLISH_DATE_VALUE = 0
private const val BY_ISSUE_PUBLISH_DATE_NAME = "publish_date"
private const val BY_PURCHASE_DATE_VALUE = 1
private const val BY_PURCHASE_DATE_NAME = "added_date"
private const val BY_TITLE_VALUE = 2
private const val BY_TITLE_NAME = "title"

val filterArchived: (LibraryItem) -> Boolean = {
    it is IssueItem && it.isArchived
}

val filterNotArchived: (LibraryItem) -> Boolean = {
    it is IssueItem && !it.isArchived
}

/**
 * Each download state listed passes, so in-progress, processing and failed downloads count too.
 * Items that are not IssueItem never pass.
 */
val filterDownloaded: (LibraryItem) -> Boolean = {
    it is IssueItem && it.downloadStatus in listOf(
        DownloadStatus.Downloaded,
        DownloadStatus.Completed,
        DownloadStatus.InProgress,
        DownloadStatus.Processing,
        DownloadStatus.Failed
    )
}

fun List<LibraryItem>.filterBy(
    searchQuery: String,
    publicationId: Int? = null
): List<LibraryItem> {
    // Case-insensitive match on publication or item name, and an empty query keeps everything. For
    // example, "news" matches a publicationName of "Daily News".
    val searchFilter: (LibraryItem) -> Boolean = {
        searchQuery.isEmpty() || it.publicationName.contains(searchQuery, true) ||
            it.name.contains(searchQuery, true)
    }
    // A null publicationId keeps every item, so the result is narrowed only by the search.
    val groupedFilter: (LibraryItem) -> Boolean = {
        if (publicationId != null) {
            it.publicationId == publicationId
        } else true
    }
    return filter(groupedFilter).filter(searchFilter)
}

inline fun <reified L : LibraryItem> List<LibraryItem>.getItemById(issueId: Int) =
    filterIsInstance<L>().find { it.issueId == issueId }

/**
 * Matches on identity keys: issues by issueId, and bookmarks by issueId, storyId and pdfIndex.
 * Mixed types never match, and the cast yields null when nothing is found.
 */
inline fun <reified L : LibraryItem> List<LibraryItem>.getOriginalItem(libraryItem: L) =
    find {
        when {
            it is IssueItem && libraryItem is IssueItem -> it.issueId == libraryItem.issueId
            it is BookmarkItem && libraryItem is BookmarkItem ->
                it.issueId == libraryItem.issueId && it.storyId == libraryItem.storyId &&
                    it.pdfIndex == libraryItem.pdfIndex
            else -> false
        }
    } as L?

fun Int.getSortingFrom() = when (this) {
    BY_PURCHASE_DATE_VALUE -> LibrarySorting.ByPurchaseDate
    BY_TITLE_VALUE -> LibrarySorting.AlphabeticalSortType
    else -> LibrarySorting.ByPublishDate
}

inline fun <reified I : LibraryItem, V : LibraryViewItem> List<I>.sort(sortBy: LibrarySorting): List<V>? =
    when (sortBy) {
        LibrarySorting.ByPublishDate -> this.sortByPublishDate<I, V>()
        LibrarySorting.ByPurchaseDate -> this.sortByPurchaseDate<I, V>()
        LibrarySorting.AlphabeticalSortType -> this.sortByTitle<I, V>()
    }

/**
 * The comparator arguments are swapped, so the newest publish date comes first. Each IssueItem or
 * BookmarkItem is copied and wrapped, and other items are dropped.
 */
@Suppress("UNCHECKED_CAST")
inline fun <I : LibraryItem, V : LibraryViewItem> List<I>.sortByPublishDate() =
    sortedWith(Comparator<LibraryItem> { i1, i2 -> compareValues(i2.publishDate, i1.publishDate) })
        .mapNotNull {
            when (it) {
                is IssueItem -> IssueLibraryItem(it.copy())
                is BookmarkItem -> BookmarkLibraryItem(it.copy())
                else -> null
            }
        } as List<V>

@Suppress("UNCHECKED_CAST")
inline fun <reified I : LibraryItem, V : LibraryViewItem> List<I>.sortByPurchaseDate() =
    when (I::class) {
        IssueItem::class -> sortedWith(Comparator<LibraryItem> { l, r ->
            compareValues((r as IssueItem).entitledAt, (l as IssueItem).entitledAt)
        })
        BookmarkItem::class -> sortedWith(Comparator<LibraryItem> { l, r ->
            compareValues((r as BookmarkItem).createdAt, (l as BookmarkItem).createdAt)
        })
        else -> sortedWith(Comparator<LibraryItem> { l, r ->
            compareValues((r as IssueItem).entitledAt, (l as IssueItem).entitledAt)
        })
    }.mapNotNull {
        when (it) {
            is IssueItem -> IssueLibraryItem(it.copy())
            is BookmarkItem -> BookmarkLibraryItem(it.copy())
            else -> null
        }
    } as List<V>

// Groups the items by publication and orders the groups by publication name.
@Suppress("UNCHECKED_CAST")
inline fun <reified I : LibraryItem, V : LibraryViewItem> List<I>.sortByTitle(): List<V>? =
    groupBy { it.publicationId }
        .mapNotNull { entry ->
            when (I::class) {
                IssueItem::class -> IssueGroup((entry.value as List<IssueItem>).map { it.copy() })
                BookmarkItem::class -> BookmarkGroup((entry.value as List<BookmarkItem>).map { it.copy() })
                else -> null
            }
        }
        .sortedWith(Comparator<Publication> { pub1, pub2 ->
            compareValues(pub1.publicationName, pub2.publicationName)
        }) as? List<V>

/**
 * Library sort orders; value is what preferences store, name what the configuration lists.
 */
sealed class LibrarySorting(val value: Int, val name: String) : Parcelable {
    object ByPublishDate : LibrarySorting(BY_ISSUE_PUBLISH_DATE_VALUE, BY_ISSUE_PUBLISH_DATE_NAME)
    object ByPurchaseDate : LibrarySorting(BY_PURCHASE_DATE_VALUE, BY_PURCHASE_DATE_NAME)
    object AlphabeticalSortType : LibrarySorting(BY_TITLE_VALUE, BY_TITLE_NAME)

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(value)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LibrarySorting> = object : Parcelable.Creator<LibrarySorting> {
            // Unknown ints fall back to ByPublishDate. For example, 7 gives ByPublishDate.
            override fun createFromParcel(parcel: Parcel): LibrarySorting = parcel.readInt().getSortingFrom()

            override fun newArray(size: Int): Array<LibrarySorting?> = arrayOfNulls(size)
        }
    }
}

/**
 * The codes are 0 for archived only, 1 for not archived and 2 for both states.
 */
sealed class ArchiveFilter(val value: Int) {
    object Archived : ArchiveFilter(ARCHIVED_VALUE)
    object NotArchived : ArchiveFilter(UNARCHIVED_VALUE)
    object AllArchiveStates : ArchiveFilter(BOTH_VALUE)
}

/**
 * Combines the chosen sort order, download state and archive filter into one settings value.
 */
data class LibraryFilters(
    val sorting: LibrarySorting,
    val downloadStatus: DownloadStatus,
    val archiveFilter: ArchiveFilter
)
