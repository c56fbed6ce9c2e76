/*
 * Holds a title and a campaign code for a banner, and parcels only those two strings, writing and
 * reading them in the same order.
 */
package app.home.banner

import android.os.Parcel
import android.os.Parcelable

data class CampaignIssueListBanner(
    var title: String? = null,
    var campaignCode: String? = null
) : HomeBanner() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Inherited HomeBanner fields are not written, so an instance rebuilt from a parcel has
        // their default values.
        parcel.writeString(title)
        parcel.writeString(campaignCode)
    }

    companion object CREATOR : Parcelable.Creator<CampaignIssueListBanner> {

        override fun createFromParcel(parcel: Parcel): CampaignIssueListBanner {
            return CampaignIssueListBanner(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CampaignIssueListBanner?> {
            return arrayOfNulls(size)
        }
    }
}
