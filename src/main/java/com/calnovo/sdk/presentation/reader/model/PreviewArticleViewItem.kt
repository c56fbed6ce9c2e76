/*
 * A preview item whose articleId is also passed up as its storyId. The headline and excerpt may be
 * null.
 */
package com.calnovo.sdk.presentation.reader.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A preview of a paywalled article: headline and excerpt only.
 */
class PreviewArticleViewItem(
    publicationId: Int,
    issueId: Int,
    val articleId: Int,
    val excerpt: String?,
    val headline: String?
) : BaseStoryViewItem(publicationId, issueId, articleId) {

    /**
     * The ids go first, then the excerpt before the headline. This matches the constructor's
     * order, so createFromParcel can pass the values straight back.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(publicationId)
        out.writeInt(issueId)
        out.writeInt(articleId)
        out.writeString(excerpt)
        out.writeString(headline)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PreviewArticleViewItem> {
            override fun createFromParcel(source: Parcel) = PreviewArticleViewItem(
                source.readInt(), source.readInt(), source.readInt(), source.readString(),
                source.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<PreviewArticleViewItem>(size)
        }
    }
}
