/*
 * Defines a data-free spacer banner. It parcels a single int 1, which createFromParcel reads back
 * and ignores, so inherited fields are not kept.
 */
package app.home.banner

import android.os.Parcel
import android.os.Parcelable

class SpacerBanner : HomeBanner() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<SpacerBanner> {

        override fun createFromParcel(parcel: Parcel): SpacerBanner {
            parcel.readInt()
            return SpacerBanner()
        }

        override fun newArray(size: Int): Array<SpacerBanner?> {
            return arrayOfNulls(size)
        }
    }
}
