/*
 * Defines a banner with only a title. Its parcel holds that single string, so inherited HomeBanner
 * fields come back at their defaults after unparcelling.
 */
package app.home.banner

import android.os.Parcel
import android.os.Parcelable

class SimpleTitleBanner(
    var title: String? = null
) : HomeBanner() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
    }

    companion object CREATOR : Parcelable.Creator<SimpleTitleBanner> {

        override fun createFromParcel(parcel: Parcel): SimpleTitleBanner {
            return SimpleTitleBanner(parcel.readString())
        }

        override fun newArray(size: Int): Array<SimpleTitleBanner?> {
            return arrayOfNulls(size)
        }
    }
}
