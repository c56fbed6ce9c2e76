/*
 * Each subclass writes its own fields and supplies its own CREATOR, whose createFromParcel reads
 * them back in the same order; a null string read from the parcel becomes empty. pageId comes from
 * the data class hashCode, so it depends on every constructor property.
 */
package com.calnovo.app.article.presentation.model

import android.os.Parcel
import android.os.Parcelable

/**
 * One page of the Explore screen: a featured list or the latest news feed. Passed to its page
 * fragment as a Parcelable argument.
 */
sealed class ArticlesTab : Parcelable {

    abstract val tabName: String

    /**
     * Stable id of the tab's page in the pager; equal tabs give the same id.
     */
    val pageId: Long
        get() = hashCode().toLong()

    /**
     * Shared by both subclasses, which write only strings and no file descriptors.
     */
    override fun describeContents(): Int = 0
}

/**
 * A featured articles list, fetched by its list code.
 */
data class FeaturedArticlesTab(
    override val tabName: String,
    val listCode: String
) : ArticlesTab() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tabName)
        parcel.writeString(listCode)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FeaturedArticlesTab> =
            object : Parcelable.Creator<FeaturedArticlesTab> {
                // Reads tabName and then listCode, matching the write order above.
                override fun createFromParcel(parcel: Parcel) =
                    FeaturedArticlesTab(parcel.readString().orEmpty(), parcel.readString().orEmpty())

                override fun newArray(size: Int): Array<FeaturedArticlesTab?> = arrayOfNulls(size)
            }
    }
}

/**
 * The latest news feed, fetched by its tag path.
 */
data class LatestNewsTab(
    val path: String
) : ArticlesTab() {

    override val tabName: String
        get() = ""

    /**
     * Only path is written because tabName is computed, not stored, so reading rebuilds the tab
     * from path alone.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(path)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LatestNewsTab> =
            object : Parcelable.Creator<LatestNewsTab> {
                override fun createFromParcel(parcel: Parcel) =
                    LatestNewsTab(parcel.readString().orEmpty())

                override fun newArray(size: Int): Array<LatestNewsTab?> = arrayOfNulls(size)
            }
    }
}
