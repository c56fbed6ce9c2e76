/*
 * Parcels a filter choice by writing its type and then its value through their own parcel methods,
 * and reads them back in the same order with their creators.
 */
package com.calnovo.app.issue.filter.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * One chosen filter of an issue list: its type and the selected value ("Default" id means all).
 */
data class FilterOption(
    val type: FilterType,
    val value: FilterOptionValue
) : Parcelable {

    /**
     * Type must be read before value, mirroring the order in writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        FilterType.CREATOR.createFromParcel(parcel),
        FilterOptionValue.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        type.writeToParcel(dest, flags)
        value.writeToParcel(dest, flags)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<FilterOption> {
        override fun createFromParcel(parcel: Parcel) = FilterOption(parcel)

        override fun newArray(size: Int) = arrayOfNulls<FilterOption?>(size)
    }
}
