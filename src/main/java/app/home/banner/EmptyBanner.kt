/*
 * Defines a banner with no data of its own. Its parcel form is a single int 1, which
 * createFromParcel reads and discards, so inherited fields are not kept.
 */
package app.home.banner

import android.os.Parcel
import android.os.Parcelable

class EmptyBanner : HomeBanner() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<EmptyBanner> {

        override fun createFromParcel(parcel: Parcel): EmptyBanner {
            parcel.readInt()
            return EmptyBanner()
        }

        override fun newArray(size: Int): Array<EmptyBanner?> {
            return arrayOfNulls(size)
        }
    }
}
