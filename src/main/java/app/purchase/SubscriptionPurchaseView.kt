/*
 * SubscriptionPurchaseView holds a subscription with display details such as the issue count,
 * latest issue cover and name, frequency and campaign code, and it can be sent through a Parcel.
 * ProductPurchase embeds it by calling writeToParcel and CREATOR.createFromParcel directly.
 * Because of that, the field order written here is also read back inside that outer parcel.
 */
package app.purchase

import android.os.Parcel
import android.os.Parcelable
import app.subscription.model.Subscription

data class SubscriptionPurchaseView(
    var subscription: Subscription,
    var numberOfIssues: Int? = 1,
    var latestIssueId: Int? = 1,
    var latestIssueCover: String? = "",
    var latestIssueName: String? = "",
    var frequency: String? = "",
    var campaignCode: String? = ""
) : Parcelable {
    override fun describeContents() = 0

    // Each nullable number is preceded by a 0/1 presence flag.
    override fun writeToParcel(out: Parcel, i: Int) {
        with(out) {
            // The subscription writes its fields inline with no flag, because it is non-null, and
            // createFromParcel reads it first with Subscription.CREATOR.
            subscription.writeToParcel(out, i)

            // A null numberOfIssues is written as 0, while 3 is written as 1 then 3; the defaults
            // of 1 apply only when a caller omits the argument, not when reading back.
            numberOfIssues.takeIf { it != null }?.run {
                writeInt(1)
                writeInt(numberOfIssues!!)
            } ?: run {
                writeInt(0)
            }

            latestIssueId.takeIf { it != null }?.run {
                writeInt(1)
                writeInt(latestIssueId!!)
            } ?: run {
                writeInt(0)
            }

            // The four strings are written without flags in the order cover, name, frequency and
            // campaign code, and they must be read in that order.
            writeString(latestIssueCover)
            writeString(latestIssueName)
            writeString(frequency)
            writeString(campaignCode)
        }
    }

    class SubscriptionPurchaseViewCreator : Parcelable.Creator<SubscriptionPurchaseView> {
        override fun createFromParcel(parcel: Parcel) =
            with(parcel) {
                SubscriptionPurchaseView(
                    Subscription.CREATOR.createFromParcel(parcel),
                    if (readInt() == 0) null else readInt(),
                    if (readInt() == 0) null else readInt(),
                    readString(),
                    readString(),
                    readString(),
                    readString()
                )
            }

        override fun newArray(size: Int): Array<SubscriptionPurchaseView?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR = SubscriptionPurchaseViewCreator()
    }
}
