/*
 * Base home-screen banner holding an id, a target resource and key, three image variants, a type
 * and a tracking condition, and it parcels all of them. Subclasses override writeToParcel and have
 * their own CREATOR with smaller formats.
 */
package app.home.banner

import android.os.Parcel
import android.os.Parcelable
import com.calnovo.services.model.mapper.NewsstandsApiConverter

open class HomeBanner(
    var id: Long = 0L,
    var targetResource: String? = null,
    var targetKey: String? = null,
    var imageMobile: String? = null,
    var imageTabletPortrait: String? = null,
    var imageTabletLandscape: String? = null,
    var type: String? = null,
    var trackCondition: NewsstandsApiConverter.ConditionType = NewsstandsApiConverter.ConditionType.Empty
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in declaration order and createFromParcel reads them back by position, so
     * adding or reordering a field means changing both methods in the same way.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(targetResource)
        parcel.writeString(targetKey)
        parcel.writeString(imageMobile)
        parcel.writeString(imageTabletPortrait)
        parcel.writeString(imageTabletLandscape)
        parcel.writeString(type)
        parcel.writeParcelable(trackCondition, flags)
    }

    companion object CREATOR : Parcelable.Creator<HomeBanner> {

        override fun createFromParcel(parcel: Parcel): HomeBanner {
            // trackCondition is read with this class's loader and asserted non-null, which matches
            // the non-null property that writeToParcel always writes.
            return HomeBanner(
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable<NewsstandsApiConverter.ConditionType>(HomeBanner::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<HomeBanner?> {
            return arrayOfNulls(size)
        }
    }
}
