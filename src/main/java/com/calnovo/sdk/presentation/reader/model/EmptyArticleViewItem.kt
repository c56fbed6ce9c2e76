/*
 * A placeholder pager item that carries only an issue id and an article id; articleId also serves
 * as its storyId.
 */
package com.calnovo.sdk.presentation.reader.model

import android.os.Parcel
import android.os.Parcelable

/**
 * An article page added to the pager before its content is known; only its ids are set.
 */
class EmptyArticleViewItem(
    issueId: Int,
    val articleId: Int
) : BaseStoryViewItem(0, issueId, articleId) {

    /**
     * publicationId is always 0 for this type, so only the two ids are written. createFromParcel
     * reads them back in the same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(issueId)
        out.writeInt(articleId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EmptyArticleViewItem> {
            override fun createFromParcel(source: Parcel) =
                EmptyArticleViewItem(source.readInt(), source.readInt())

            override fun newArray(size: Int) = arrayOfNulls<EmptyArticleViewItem>(size)
        }
    }
}
