/*
 * An image page model. It writes to a parcel as three ints followed by two nullable strings, in
 * constructor order, and reads back in the same order.
 */
package com.calnovo.sdk.presentation.reader.model

import android.os.Parcel
import android.os.Parcelable

/**
 * An image page: the issue cover, or a gallery image. The local file is shown when it exists,
 * else the image is loaded from its URL.
 */
open class CoverImageViewItem(
    publicationId: Int,
    issueId: Int,
    storyId: Int,
    val coverImagePath: String?,
    val coverImageUrl: String?
) : BaseStoryViewItem(publicationId, issueId, storyId) {

    /**
     * localPath and networkPath are read-only aliases of the two constructor fields.
     */
    val localPath: String? get() = coverImagePath
    val networkPath: String? get() = coverImageUrl

    /**
     * The write order must match createFromParcel exactly. Subclasses such as GalleryImage
     * override this method and write their own fields instead.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(publicationId)
        out.writeInt(issueId)
        out.writeInt(storyId)
        out.writeString(coverImagePath)
        out.writeString(coverImageUrl)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CoverImageViewItem> {
            override fun createFromParcel(source: Parcel) = CoverImageViewItem(
                source.readInt(), source.readInt(), source.readInt(), source.readString(),
                source.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<CoverImageViewItem>(size)
        }
    }
}
