/*
 * ORMLite maps each annotated property to a pdf_bookmarks column and builds rows through the
 * implicit no-argument constructor, which exists because every property has a default.
 */
package com.calnovo.sdk.domain.model.external

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import java.util.Date

/**
 * A bookmarked PDF page; deletion is a flag (isDeleted) so it can be synced to the backend. An id of
 * zero or less marks a bookmark not stored yet.
 */
@DatabaseTable(tableName = "pdf_bookmarks")
class PdfBookmark {
    /**
     * allowGeneratedIdInsert lets a row be inserted with an id already set; the default 0 lets the
     * database generate one.
     */
    @DatabaseField(generatedId = true, allowGeneratedIdInsert = true, columnName = "bookmark_id") var pdfBookmarkId: Long = 0
    @DatabaseField(columnName = "publication_id") var publicationId: Int = 0
    @DatabaseField(columnName = "issue_id") var issueId: Int = 0
    /**
     * Together with the publication and issue ids, the key of DatabaseRepository.getPdfBookmark.
     */
    @DatabaseField(columnName = "pdf_index") var pdfIndex: Int = 0
    @DatabaseField(columnName = "publication_name") var publicationName: String? = null
    @DatabaseField(columnName = "issue_name") var issueName: String? = null
    @DatabaseField(columnName = "issue_cover") var issueCover: String? = null
    @DatabaseField(columnName = "pdf_thumbnail") var pdfThumbnail: String? = null
    @DatabaseField(columnName = "folio_number") var folioNumber: String? = null
    @DatabaseField(columnName = "created_at") var createdAt: Date? = null
    @DatabaseField(columnName = "updated_at") var updatedAt: Date? = null
    @DatabaseField(columnName = "publish_date") var publishDate: Date? = null
    @DatabaseField(columnName = "is_deleted") var isDeleted: Boolean = false
    @DatabaseField(columnName = "owner_id") var ownerId: Long = 0
    /**
     * Key for DatabaseRepository.getPdfBookmarkByFingerprint lookups; nullable, so rows may lack
     * it.
     */
    @DatabaseField(columnName = "fingerprint") var fingerprint: String? = null
}
