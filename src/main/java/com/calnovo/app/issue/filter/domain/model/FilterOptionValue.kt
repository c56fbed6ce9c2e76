/*
 * Parcels a filter value as two strings, id then display name, and reads them back in the same
 * order.
 */
package com.calnovo.app.issue.filter.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A filter value: the id sent to the backend (language code or category id) and its shown name.
 */
data class FilterOptionValue(
    val id: String,
    val displayName: String
) : Parcelable {

    /**
     * A null string in the parcel becomes an empty string, so neither field is null after reading.
     */
    constructor(parcel: Parcel) : this(parcel.readString().orEmpty(), parcel.readString().orEmpty())

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(displayName)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<FilterOptionValue> {
        override fun createFromParcel(parcel: Parcel) = FilterOptionValue(parcel)

        override fun newArray(size: Int) = arrayOfNulls<FilterOptionValue?>(size)
    }
}
