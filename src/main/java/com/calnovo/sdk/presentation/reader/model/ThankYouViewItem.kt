/*
 * The last pager item, carrying only the three shared ids.
 */
package com.calnovo.sdk.presentation.reader.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The closing "thank you for reading" page of an issue.
 */
class ThankYouViewItem(
    publicationId: Int,
    issueId: Int,
    storyId: Int
) : BaseStoryViewItem(publicationId, issueId, storyId) {

    /**
     * Writes the three ids in constructor order, and createFromParcel passes them back in that
     * order, so a round trip keeps them.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(publicationId)
        out.writeInt(issueId)
        out.writeInt(storyId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ThankYouViewItem> {
            override fun createFromParcel(source: Parcel) =
                ThankYouViewItem(source.readInt(), source.readInt(), source.readInt())

            override fun newArray(size: Int) = arrayOfNulls<ThankYouViewItem>(size)
        }
    }
}
