/*
 * Wraps an optional list of home banners as a parcelable list item. The parcel holds a presence
 * flag, then a count, then each banner with its concrete class recorded, so subclasses are rebuilt
 * through their own CREATOR.
 */
package app.home.banner

import android.os.Parcel
import android.os.Parcelable
import com.calnovo.app.base.domain.model.BaseListItem

class BannerList(
    var banners: List<HomeBanner>? = null
) : BaseListItem() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list is written as a single 0. An empty list is written as 1 then 0, and is read
        // back as an empty list rather than null.
        if (banners == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(banners!!.size)
            for (item in banners!!) {
                parcel.writeParcelable(item, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<BannerList> {

        override fun createFromParcel(parcel: Parcel): BannerList {
            val banners = if (parcel.readInt() == 0) {
                null
            } else {
                val banners = ArrayList<HomeBanner>()
                for (index in 0 until parcel.readInt()) {
                    // The non-null assertion throws if any element comes back null.
                    banners += parcel.readParcelable<HomeBanner>(BannerList::class.java.classLoader)!!
                }
                banners
            }

            return BannerList(banners)
        }

        override fun newArray(size: Int): Array<BannerList?> {
            return arrayOfNulls(size)
        }
    }
}
