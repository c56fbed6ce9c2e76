/*
 * Carries one article's ids, names, cover image and featured flag between Android components as a
 * Parcelable. writeToParcel and Creator.createFromParcel must handle the fields in the same order,
 * three ints, four strings, then the flag, or the values come back in the wrong properties.
 * Android finds the Creator through the static CREATOR field.
 */
package com.calnovo.sdk.article.presentation.model

import android.os.Parcel
import android.os.Parcelable
import com.calnovo.sdk.presentation.reader.model.BaseStoryViewItem

data class ArticleViewItem(
        val _publicationId: Int,
        val _issueId: Int,
        val _storyId: Int,
        val issueName: String,
        val coverImage: String,
        val publicationName: String,
        val articleName: String,
        val isFeaturedArticle: Boolean
) : BaseStoryViewItem(_publicationId, _issueId, _storyId) {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(_publicationId)
        out.writeInt(_issueId)
        out.writeInt(_storyId)
        out.writeString(issueName)
        out.writeString(coverImage)
        out.writeString(publicationName)
        out.writeString(articleName)
        // Parcel has no boolean writer here, so the flag travels as 1 or 0 and is read back as
        // "not zero".
        out.writeInt(if (isFeaturedArticle) 1 else 0)
    }

    internal class Creator : Parcelable.Creator<ArticleViewItem> {

        override fun createFromParcel(`in`: Parcel): ArticleViewItem {
            // The string reads use !!, so a parcel holding a null string there throws instead of
            // building the item.
            return ArticleViewItem(`in`.readInt(), `in`.readInt(), `in`.readInt(), `in`.readString()!!, `in`.readString()!!,
                    `in`.readString()!!, `in`.readString()!!, `in`.readInt() != 0)
        }

        override fun newArray(size: Int): Array<ArticleViewItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ArticleViewItem> = Creator()
    }
}
