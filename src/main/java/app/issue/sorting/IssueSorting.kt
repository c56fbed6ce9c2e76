/*
 * Three singleton sort orders that write a string tag to a parcel and read back the same singleton
 * instances, so identity and when-checks still work after a round trip.
 */
package app.issue.sorting

import android.os.Parcel
import android.os.Parcelable

/**
 * Sort orders of a category issue list; parcels itself by name.
 */
sealed class IssueSorting(private val name: String) : Parcelable {
    /**
     * Each tag string must equal its branch in createFromParcel below, or that order will come
     * back as the fallback.
     */
    object SortByTitle : IssueSorting("SortByTitle")
    object SortByDate : IssueSorting("SortByDate")
    object RecommendedSort : IssueSorting("RecommendedSort")

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IssueSorting> = object : Parcelable.Creator<IssueSorting> {
            // Any tag that does not match, including null, becomes RecommendedSort. A new subclass
            // needs its own branch here, or it will silently unparcel as RecommendedSort.
            override fun createFromParcel(parcel: Parcel): IssueSorting =
                when (parcel.readString()) {
                    "SortByTitle" -> SortByTitle
                    "SortByDate" -> SortByDate
                    else -> RecommendedSort
                }

            override fun newArray(size: Int) = arrayOfNulls<IssueSorting?>(size)
        }
    }
}
