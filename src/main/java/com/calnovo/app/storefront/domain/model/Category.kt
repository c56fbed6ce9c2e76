/*
 * Hand-written Parcelable for a catalogue category. writeToParcel and CREATOR must handle id, name
 * and image in the same order, or the fields come back shifted.
 */
package com.calnovo.app.storefront.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A catalogue category: its id, display name and image url.
 */
data class Category(
    val id: Int,
    val name: String,
    val image: String,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(image)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Category> = object : Parcelable.Creator<Category> {
            // A null string read back from the parcel becomes empty, so name and image are never
            // null after unparcelling.
            override fun createFromParcel(parcel: Parcel) = Category(
                parcel.readInt(),
                parcel.readString().orEmpty(),
                parcel.readString().orEmpty(),
            )

            override fun newArray(size: Int): Array<Category?> = arrayOfNulls(size)
        }
    }
}
