/*
 * Holds the four strings of a gallery image and reuses the cover image page. It passes
 * imageLocalUrl as the local path and imageUrl as the URL, with all ids set to 0.
 */
package com.calnovo.sdk.presentation.reader.model

import android.os.Parcel
import android.os.Parcelable

/**
 * An image of a story's gallery, shown by the same image page as the cover.
 */
data class GalleryImage(
    val imageName: String,
    val imageUrl: String,
    val firstImageUrl: String,
    val imageLocalUrl: String
) : CoverImageViewItem(0, 0, 0, imageLocalUrl, imageUrl) {

    /**
     * Writes only the four strings, not the ids, which are always 0. createFromParcel rebuilds the
     * object from the strings in the same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(imageName)
        out.writeString(imageUrl)
        out.writeString(firstImageUrl)
        out.writeString(imageLocalUrl)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GalleryImage> {
            // The fields are non-null Strings, so a parcel written by writeToParcel has no null
            // here.
            override fun createFromParcel(source: Parcel) = GalleryImage(
                source.readString()!!, source.readString()!!, source.readString()!!,
                source.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<GalleryImage>(size)
        }
    }
}
