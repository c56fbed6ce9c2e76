/*
 * Defines a banner carrying one title. writeToParcel and createFromParcel exchange just that
 * string, so the inherited HomeBanner fields reset to their defaults.
 */
package app.home.banner

import android.os.Parcel
import android.os.Parcelable

class TitleBanner(
    var title: String? = null
) : HomeBanner() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
    }

    companion object CREATOR : Parcelable.Creator<TitleBanner> {

        override fun createFromParcel(parcel: Parcel): TitleBanner {
            return TitleBanner(parcel.readString())
        }

        override fun newArray(size: Int): Array<TitleBanner?> {
            return arrayOfNulls(size)
        }
    }
}
