/*
 * ORMLite fills story_bookmarks rows through the empty primary constructor and the var properties;
 * the secondary constructor sets every column at once for code that builds bookmarks directly.
 */
package com.calnovo.sdk.domain.model.external

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import java.util.Date

/**
 * A bookmarked story; deletion is a flag (isDeleted) so it can be synced to the backend. An id of
 * zero or less marks a bookmark not stored yet.
 */
@DatabaseTable(tableName = "story_bookmarks")
class StoryBookmark() {
    /**
     * allowGeneratedIdInsert keeps a preset id on insert; 0, the default, leaves the id to the
     * database.
     */
    @DatabaseField(generatedId = true, allowGeneratedIdInsert = true, columnName = "bookmark_id") var bookmarkId: Long = 0
    @DatabaseField(columnName = "publication_id") var publicationId: Int = 0
    @DatabaseField(columnName = "issue_id") var issueId: Int = 0
    /**
     * Together with publicationId and issueId, the key of DatabaseRepository.getStoryBookmark.
     */
    @DatabaseField(columnName = "story_id") var storyId: Int = 0
    @DatabaseField(columnName = "publication_name") var publicationName: String? = null
    @DatabaseField(columnName = "issue_name") var issueName: String? = null
    @DatabaseField(columnName = "story_title") var storyTitle: String? = null
    @DatabaseField(columnName = "story_thumbnail") var storyThumbnail: String? = null
    @DatabaseField(columnName = "issue_cover") var issueCover: String? = null
    /**
     * createdAt and updatedAt are nullable, so a bookmark built by the empty constructor has
     * neither.
     */
    @DatabaseField(columnName = "created_at") var createdAt: Date? = null
    @DatabaseField(columnName = "updated_at") var updatedAt: Date? = null
    @DatabaseField(columnName = "publish_date") var publishDate: Date? = null
    @DatabaseField(columnName = "is_deleted") var isDeleted: Boolean = false
    @DatabaseField(columnName = "owner_id") var ownerId: Long = 0
    /**
     * Key for getStoryBookmarkByFingerprint; may be null.
     */
    @DatabaseField(columnName = "fingerprint") var fingerprint: String? = null

    /**
     * Parameters are positional and differ from the property order: storyTitle and storyThumbnail
     * come before publicationName and issueName, so a caller that follows the column order swaps
     * strings of the same type without a compile error.
     */
    constructor(
        bookmarkId: Long, publicationId: Int, issueId: Int, storyId: Int, storyTitle: String?,
        storyThumbnail: String?, publicationName: String?, issueName: String?, issueCover: String?,
        createdAt: Date?, updatedAt: Date?, publishDate: Date?, isDeleted: Boolean, ownerId: Long,
        fingerprint: String?
    ) : this() {
        this.bookmarkId = bookmarkId
        this.publicationId = publicationId
        this.issueId = issueId
        this.storyId = storyId
        this.storyTitle = storyTitle
        this.storyThumbnail = storyThumbnail
        this.publicationName = publicationName
        this.issueName = issueName
        this.issueCover = issueCover
        this.createdAt = createdAt
        this.updatedAt = updatedAt
        this.publishDate = publishDate
        this.isDeleted = isDeleted
        this.ownerId = ownerId
        this.fingerprint = fingerprint
    }
}
