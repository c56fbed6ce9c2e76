/*
 * Names the kinds of filter the issue list can apply. It is parcelled by writing only the
 * constant's name and read back through valueOf.
 */
package com.calnovo.app.issue.filter.domain.model

import android.os.Parcel
import android.os.Parcelable

enum class FilterType : Parcelable {
    Language,
    Category;

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterType> = FilterTypeCreator()
    }

    class FilterTypeCreator : Parcelable.Creator<FilterType> {
        /**
         * A null or unknown name read here throws instead of yielding a value.
         */
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<FilterType?>(size)
    }
}
