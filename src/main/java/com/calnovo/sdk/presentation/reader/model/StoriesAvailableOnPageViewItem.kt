/*
 * A parcelable entry for one story on a PDF page, as handed to
 * PdfReaderContract.View.showStoriesOnPage. Unlike the pager items it stands alone rather than
 * extending BaseStoryViewItem.
 */
package com.calnovo.sdk.presentation.reader.model

import android.os.Parcel
import android.os.Parcelable
import java.io.File

/**
 * A story shown on a PDF page, as listed in the page's story list.
 */
class StoriesAvailableOnPageViewItem(
    val storyId: Int,
    val title: String,
    val intro: String,
    val pageRange: String,
    val localThumbnail: File?,
    val thumbnailUrl: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(storyId)
        out.writeString(title)
        out.writeString(intro)
        out.writeString(pageRange)
        // A File cannot go into a parcel directly, so its path is written instead, or null when
        // there is no local thumbnail.
        out.writeString(localThumbnail?.path)
        out.writeString(thumbnailUrl)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StoriesAvailableOnPageViewItem> {
            // A null string comes back as an empty title, intro or page range. A non-null path is
            // turned back into a File.
            override fun createFromParcel(source: Parcel) = StoriesAvailableOnPageViewItem(
                source.readInt(), source.readString() ?: "", source.readString() ?: "",
                source.readString() ?: "", source.readString()?.let { File(it) }, source.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<StoriesAvailableOnPageViewItem>(size)
        }
    }
}
