/*
 * Models an item's archive state as two parcelable singletons, each holding an integer
 * valueForParcelable. Each object has its own CREATOR, so a parcel is read back through the
 * creator of its concrete type. writeToParcel writes one int and createFromParcel reads it back
 * and returns the same singleton. Identity comparisons therefore still hold after a round trip.
 */
package com.calnovo.app.library.presentation.model

import android.os.Parcel
import android.os.Parcelable

sealed class ArchiveStatus(val valueForParcelable: Int) : Parcelable {

    object ArchivedStatus : ArchiveStatus(0) {

        @JvmField
        val CREATOR = object : Parcelable.Creator<ArchivedStatus> {
            override fun createFromParcel(parcel: Parcel): ArchivedStatus {
                // The int has to be read so the parcel position moves past the marker that
                // writeToParcel wrote.
                parcel.readInt()
                return ArchivedStatus
            }

            override fun newArray(size: Int): Array<out ArchivedStatus?> = arrayOfNulls(size)
        }

        override fun describeContents() = 0

        // Only a presence marker is written; reading it back yields the singleton.
        override fun writeToParcel(out: Parcel, flags: Int) = out.writeInt(1)
    }

    object UnarchivedStatus : ArchiveStatus(1) {

        @JvmField
        val CREATOR = object : Parcelable.Creator<UnarchivedStatus> {
            override fun createFromParcel(parcel: Parcel): UnarchivedStatus {
                parcel.readInt()
                return UnarchivedStatus
            }

            override fun newArray(size: Int): Array<out UnarchivedStatus?> = arrayOfNulls(size)
        }

        override fun describeContents() = 0

        // Only a presence marker is written; reading it back yields the singleton.
        override fun writeToParcel(out: Parcel, flags: Int) = out.writeInt(1)
    }
}
