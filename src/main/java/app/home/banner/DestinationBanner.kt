/*
 * Derives a destination screen label and a campaign code from the inherited targetKey. Its parcel
 * is only a marker int, so its HomeBanner fields are not kept across a parcel.
 */
package app.home.banner

import android.os.Parcel
import android.os.Parcelable
import com.calnovo.core.presentation.extension.isNullOrEmpty

class DestinationBanner : HomeBanner() {

    val destScreen: String
        get() = when {
            // Checks run top to bottom and the first match wins, so "/issueList/category" gives
            // "compact_list". A key that matches none of the checks gives an empty string.
            targetKey.isNullOrEmpty() -> ""
            targetKey!!.contains("/issueProfile") -> "issue_profile"
            targetKey!!.contains("/issueList") -> "compact_list"
            targetKey!!.contains("/category") -> "category"
            targetKey!!.contains("/signup") -> "sign_up"
            targetKey!!.contains("/library") -> "library"
            targetKey!!.contains("/explore") -> "explore"
            targetKey!!.contains("/campaign") -> "campaign_list"
            targetKey!!.contains("/productPage") -> "product_page"
            targetKey!!.contains("/subscriptionPage") -> "subscription_page"
            targetKey!!.contains("/fhSignUp") -> "fh_signup"
            else -> ""
        }

    /**
     * Returns the text after the first "code=", so "/campaign?code=abc&x=1" gives "abc&x=1".
     * Without "code=" the result is empty.
     */
    val campaignId: String
        get() = if (targetKey!!.contains("code=")) targetKey!!.substringAfter("code=") else ""

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<DestinationBanner> {

        override fun createFromParcel(parcel: Parcel): DestinationBanner {
            // Reads and discards the marker written by writeToParcel, which keeps the parcel
            // position in step.
            parcel.readInt()
            return DestinationBanner()
        }

        override fun newArray(size: Int): Array<DestinationBanner?> {
            return arrayOfNulls(size)
        }
    }
}
