/*
 * List models for the library tabs. Issues and bookmarks are wrapped singly, or in groups per
 * publication, behind one interface that the list can show. A group takes its ids and name from
 * its first member and its selection from all of its members. The comparators order the underlying
 * LibraryItem entries by date or by name.
 */
package com.calnovo.app.library.presentation.model

/**
 * An element of a library tab's list: a single issue, a single bookmark, or the issues or
 * bookmarks of one publication grouped together.
 */
interface LibraryDataItem {
    val issueId: Int
    val isSelected: Boolean
    /**
     * Only the bookmark wrapper overrides this; issue entries and groups return null.
     */
    val bookmarkItem: BookmarkItem? get() = null
}

/**
 * These are three more names for the same interface; they are interchangeable types, not subtypes.
 */
typealias LibraryItem2 = LibraryDataItem
typealias LibraryViewItem = LibraryDataItem
typealias BookmarkDataItem = LibraryDataItem

/**
 * The items of one publication shown as one entry.
 */
interface Publication : LibraryDataItem {
    val publicationId: Int
    val publicationName: String
    val coverImages: List<String>
}

data class IssueLibraryItem(val issueItem: IssueItem) : LibraryDataItem {
    val issue: IssueItem get() = issueItem
    override val issueId: Int get() = issueItem.issueId
    override val isSelected: Boolean get() = issueItem.isSelected
}

data class BookmarkLibraryItem(override val bookmarkItem: BookmarkItem) : LibraryDataItem {
    val bookmark: BookmarkItem get() = bookmarkItem
    override val issueId: Int get() = bookmarkItem.issueId
    override val isSelected: Boolean get() = bookmarkItem.isSelected
}

data class IssueGroup(val issues: List<IssueItem>) : Publication {
    /**
     * A group must hold at least one issue, because first() throws NoSuchElementException on an
     * empty list.
     */
    override val publicationId: Int get() = issues.first().publicationId
    override val issueId: Int get() = issues.first().issueId
    override val publicationName: String get() = issues.first().publicationName
    override val coverImages: List<String> get() = issues.map { it.coverImage }
    /**
     * The group is selected only when every member is: with three issues of which two are
     * selected, the group is not selected.
     */
    override val isSelected: Boolean get() = issues.all { it.isSelected }
}

data class BookmarkGroup(val bookmarks: List<BookmarkItem>) : Publication {
    override val publicationId: Int get() = bookmarks.first().publicationId
    override val issueId: Int get() = bookmarks.first().issueId
    override val publicationName: String get() = bookmarks.first().publicationName
    override val coverImages: List<String> get() = bookmarks.map { it.coverImage }
    override val isSelected: Boolean get() = bookmarks.all { it.isSelected }
}

/** Newest publish date first. */
class PublishDateComparator : Comparator<LibraryItem> {
    /**
     * The arguments are swapped to put the newest first; compareValues ranks null lowest, so
     * entries without a date sort last.
     */
    override fun compare(i1: LibraryItem, i2: LibraryItem) = compareValues(i2.publishDate, i1.publishDate)
}

/** Issues by entitlement date, newest first. */
class EntitledAtDescComparator : Comparator<LibraryItem> {
    /**
     * Both items must be IssueItem, or the cast throws ClassCastException; entries with a null
     * entitlement date sort last.
     */
    override fun compare(l: LibraryItem, r: LibraryItem) =
        compareValues((r as IssueItem).entitledAt, (l as IssueItem).entitledAt)
}

/** Bookmarks by creation date, newest first. */
class CreatedAtComparator : Comparator<LibraryItem> {
    /**
     * Both items must be BookmarkItem; entries with a null creation date sort last.
     */
    override fun compare(l: LibraryItem, r: LibraryItem) =
        compareValues((r as BookmarkItem).createdAt, (l as BookmarkItem).createdAt)
}

/** Fallback purchase-date order: entitlement date, newest first. */
class DefaultEntitledAtComparator : Comparator<LibraryItem> {
    override fun compare(l: LibraryItem, r: LibraryItem) =
        compareValues((r as IssueItem).entitledAt, (l as IssueItem).entitledAt)
}

/** Publication groups by publication name. */
class PublicationNameComparator : Comparator<Publication> {
    /**
     * Ascending String order by character code, so "Zeta" comes before "alpha".
     */
    override fun compare(pub1: Publication, pub2: Publication) = compareValues(pub1.publicationName, pub2.publicationName)
}
