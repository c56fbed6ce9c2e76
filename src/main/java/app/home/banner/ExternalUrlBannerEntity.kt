/*
 * Rebuilds an external-URL banner from a parcel by letting HomeBanner's reader decode the common
 * fields, then copying each one onto a new instance of this subclass.
 */
package app.home.banner

import android.os.Parcel
import android.os.Parcelable

/**
 * A banner that opens its target key as a web address.
 */
class ExternalUrlBannerEntity : HomeBanner() {

    /**
     * Reads what HomeBanner writes.
     */
    companion object CREATOR : Parcelable.Creator<ExternalUrlBannerEntity> {

        override fun createFromParcel(parcel: Parcel): ExternalUrlBannerEntity {
            // The copy below is what gives the result this subclass's type. Any HomeBanner field
            // not listed here keeps its default value on the rebuilt object.
            val banner = HomeBanner.createFromParcel(parcel)
            return ExternalUrlBannerEntity().apply {
                id = banner.id
                targetResource = banner.targetResource
                targetKey = banner.targetKey
                imageMobile = banner.imageMobile
                imageTabletPortrait = banner.imageTabletPortrait
                imageTabletLandscape = banner.imageTabletLandscape
                type = banner.type
                trackCondition = banner.trackCondition
            }
        }

        override fun newArray(size: Int): Array<ExternalUrlBannerEntity?> {
            return arrayOfNulls(size)
        }
    }
}
