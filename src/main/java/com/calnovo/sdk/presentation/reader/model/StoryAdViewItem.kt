/*
 * An ad item whose storyIndex doubles as its storyId. adIndex, url and folio are read-only aliases
 * of index, imageUrl and pdfUrl.
 */
package com.calnovo.sdk.presentation.reader.model

import android.os.Parcel
import android.os.Parcelable

/**
 * An advertisement page placed between stories; folio is the PDF page of the ad, null for a
 * deeplink ad.
 */
class StoryAdViewItem(
    publicationId: Int,
    issueId: Int,
    val contentId: Int,
    val storyIndex: Int,
    val adId: Int,
    val index: Int,
    val imageUrl: String?,
    val pdfUrl: String?
) : BaseStoryViewItem(publicationId, issueId, storyIndex) {

    val adIndex: Int get() = index
    val url: String? get() = imageUrl
    val folio: String? get() = pdfUrl

    /**
     * Six ints are written, then two nullable strings. Because contentId, storyIndex, adId and
     * index are all ints, any change to their order here must be made in createFromParcel too, or
     * the values swap silently.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(publicationId)
        out.writeInt(issueId)
        out.writeInt(contentId)
        out.writeInt(storyIndex)
        out.writeInt(adId)
        out.writeInt(index)
        out.writeString(imageUrl)
        out.writeString(pdfUrl)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StoryAdViewItem> {
            override fun createFromParcel(source: Parcel) = StoryAdViewItem(
                source.readInt(), source.readInt(), source.readInt(), source.readInt(),
                source.readInt(), source.readInt(), source.readString(), source.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<StoryAdViewItem>(size)
        }
    }
}
