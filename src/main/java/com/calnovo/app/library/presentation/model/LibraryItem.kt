/*
 * Library entry models: an abstract base shared by issues and bookmarks, the parcelable IssueItem
 * and the plain BookmarkItem. IssueItem works out its checkout flags from its access type and
 * expiry, and BookmarkItem reads the same flags through its optional parent issue. IssueItem's
 * parcel format is a fixed field order, which writeToParcel and CREATOR must keep in step.
 */
package com.calnovo.app.library.presentation.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

/**
 * An entry of the user's library: an issue or a bookmark inside an issue.
 */
abstract class LibraryItem {
    /**
     * Issues use Int ids and bookmarks use Long ids, hence the common Number type.
     */
    abstract val id: Number
    abstract val issueId: Int
    abstract val publicationId: Int
    abstract val publicationName: String
    abstract val name: String
    abstract val coverImage: String
    abstract val publishDate: Date?
    abstract var isSelected: Boolean
}

/**
 * An issue of the library. Access type UnarchivedStatus marks a checkout (see the library mapper).
 */
data class IssueItem(
    override val id: Int,
    override val issueId: Int,
    override val publicationId: Int,
    val issueLegacyId: Int,
    override val name: String,
    override val publicationName: String,
    override val coverImage: String,
    override val publishDate: Date?,
    val entitledAt: Date?,
    val isHasPdf: Boolean,
    val isHasXml: Boolean,
    val isAllowPdf: Boolean,
    val isAllowXml: Boolean,
    val isExpired: Boolean,
    val accessType: ArchiveStatus,
    var size: Long,
    var progress: Float,
    val isRightToLeft: Boolean = false,
    var isArchived: Boolean = false,
    var downloadStatus: DownloadStatus = DownloadStatus.NotDownloaded,
    override var isSelected: Boolean = false
) : LibraryItem(), Parcelable {

    /**
     * True only for the UnarchivedStatus access type; every other status is not a checkout.
     */
    val isCheckout: Boolean
        get() = accessType == ArchiveStatus.UnarchivedStatus

    /**
     * An expired entry that is not a checkout returns false.
     */
    val isAnExpiredCheckout: Boolean
        get() = isCheckout && isExpired

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(issueId)
        parcel.writeInt(publicationId)
        parcel.writeInt(issueLegacyId)
        parcel.writeString(name)
        parcel.writeString(publicationName)
        parcel.writeString(coverImage)
        // -1 is written for a null date; reading turns any negative value back into null.
        parcel.writeLong(publishDate?.time ?: -1L)
        parcel.writeLong(entitledAt?.time ?: -1L)
        // Eight flags go in one array; their order here is the index order, 0 to 7, that CREATOR
        // reads them in.
        parcel.writeBooleanArray(booleanArrayOf(isHasPdf, isHasXml, isAllowPdf, isAllowXml, isExpired, isRightToLeft, isArchived, isSelected))
        parcel.writeParcelable(accessType, flags)
        parcel.writeLong(size)
        parcel.writeFloat(progress)
        // The status is stored by name; reading uses valueOf, which throws on a name that matches
        // no constant.
        parcel.writeString(downloadStatus.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IssueItem> = object : Parcelable.Creator<IssueItem> {
            // Fields are read in exactly the order they were written; changing one side without
            // the other shifts every later field.
            override fun createFromParcel(parcel: Parcel): IssueItem {
                val id = parcel.readInt()
                val issueId = parcel.readInt()
                val publicationId = parcel.readInt()
                val issueLegacyId = parcel.readInt()
                val name = parcel.readString().orEmpty()
                val publicationName = parcel.readString().orEmpty()
                val coverImage = parcel.readString().orEmpty()
                val publishDate = parcel.readLong().takeIf { it >= 0 }?.let { Date(it) }
                val entitledAt = parcel.readLong().takeIf { it >= 0 }?.let { Date(it) }
                // The array must be 8 long to match what was written, or readBooleanArray fails.
                val flags = BooleanArray(8).also { parcel.readBooleanArray(it) }
                // A parcel without an access type falls back to ArchivedStatus, so such an item is
                // not a checkout.
                val accessType = parcel.readParcelable<ArchiveStatus>(ArchiveStatus::class.java.classLoader)
                    ?: ArchiveStatus.ArchivedStatus
                // Size, progress and then the status string are read inside this argument list,
                // which Kotlin evaluates left to right; moving these arguments changes the read
                // order.
                return IssueItem(
                    id, issueId, publicationId, issueLegacyId, name, publicationName, coverImage,
                    publishDate, entitledAt, flags[0], flags[1], flags[2], flags[3], flags[4],
                    accessType, parcel.readLong(), parcel.readFloat(),
                    isRightToLeft = flags[5],
                    isArchived = flags[6],
                    downloadStatus = DownloadStatus.valueOf(parcel.readString() ?: DownloadStatus.NotDownloaded.name),
                    isSelected = flags[7]
                )
            }

            override fun newArray(size: Int): Array<IssueItem?> = arrayOfNulls(size)
        }
    }
}

/**
 * A story (isPdf false) or PDF page (isPdf true) bookmark; publicationInfo is the library issue
 * it belongs to, when that issue is in the library.
 */
data class BookmarkItem(
    val bookmarkId: Long,
    val publicationInfo: IssueItem?,
    val isPdf: Boolean,
    override val publicationId: Int,
    override val issueId: Int,
    val storyId: Int?,
    val pdfPageIndex: Int?,
    override val publicationName: String,
    val issueName: String,
    val storyTitle: String?,
    val storyThumbnail: String?,
    val pdfThumbnail: String?,
    val issueCover: String,
    val folioNumber: String?,
    val createdAt: Date?,
    override val publishDate: Date?,
    val ownerId: Long,
    val fingerprint: String?,
    override var isSelected: Boolean = false
) : LibraryItem() {
    /**
     * Bookmarks expose their own id, issue name and issue cover through the base properties.
     */
    override val id: Long get() = bookmarkId
    override val name: String get() = issueName
    override val coverImage: String get() = issueCover
    val pdfIndex: Int? get() = pdfPageIndex
    val pdfThumbNail: String? get() = pdfThumbnail
    /**
     * When the parent issue is not in the library, the bookmark counts as neither a checkout nor
     * an expired checkout.
     */
    val isCheckout: Boolean get() = publicationInfo?.isCheckout ?: false
    val isFromAnExpiredCheckout: Boolean get() = publicationInfo?.isAnExpiredCheckout ?: false
}
