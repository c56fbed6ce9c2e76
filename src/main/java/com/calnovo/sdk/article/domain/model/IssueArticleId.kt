/*
 * Pairs an issue id with an article id and flattens both into a Parcel as two ints.
 */
package com.calnovo.sdk.article.domain.model

import android.os.Parcel
import android.os.Parcelable

data class IssueArticleId(val issueId: Int, val articleId: Int) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(issueId)
        dest.writeInt(articleId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IssueArticleId> =
            object : Parcelable.Creator<IssueArticleId> {
                // Kotlin evaluates arguments left to right, so the first int read becomes issueId,
                // matching the write order.
                override fun createFromParcel(parcel: Parcel): IssueArticleId =
                    IssueArticleId(parcel.readInt(), parcel.readInt())

                override fun newArray(size: Int): Array<IssueArticleId?> = arrayOfNulls(size)
            }
    }
}
