/*
 * Rebuilds a subscription banner from a parcel: HomeBanner's reader decodes the shared fields, and
 * they are then copied onto a fresh instance of this subclass.
 */
package app.home.banner

import android.os.Parcel
import android.os.Parcelable

/**
 * A banner that opens the subscription options of the publication its target key names.
 */
class SubscriptionBannerItem : HomeBanner() {

    /**
     * Reads what HomeBanner writes.
     */
    companion object CREATOR : Parcelable.Creator<SubscriptionBannerItem> {

        override fun createFromParcel(parcel: Parcel): SubscriptionBannerItem {
            // The result gets this subclass's type only through the field-by-field copy that
            // follows, so a HomeBanner field missing from this list stays at its default after
            // unparcelling.
            val banner = HomeBanner.createFromParcel(parcel)
            return SubscriptionBannerItem().apply {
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

        override fun newArray(size: Int): Array<SubscriptionBannerItem?> {
            return arrayOfNulls(size)
        }
    }
}
