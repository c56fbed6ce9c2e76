/*
 * Describes a finished order so it can travel in a Parcel between Android components. It holds
 * whether it was a single purchase, the publication and issue ids and names, the cover, the number
 * of issues, the amount and the currency code. writeToParcel and the parcel constructor handle the
 * ten fields in the same sequence. Reordering one side without the other would shift every later
 * value.
 */
package app.purchase

import android.os.Parcel
import android.os.Parcelable

data class OrderResult(
    val isSinglePurchase: Boolean,
    val publicationId: Int,
    val issueId: Int,
    val issueLegacyId: Int,
    val publicationName: String,
    val issueName: String,
    val coverImage: String,
    val numberOfIssues: Int,
    val orderAmount: Double,
    val currencyCode: String
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<OrderResult> {
        override fun createFromParcel(parcel: Parcel): OrderResult {
            return OrderResult(parcel)
        }

        override fun newArray(size: Int): Array<OrderResult?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The boolean is decoded from an int where any nonzero value means true, matching the 1 or 0
     * written in writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readString()!!
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (isSinglePurchase) 1 else 0)
        out.writeInt(publicationId)
        out.writeInt(issueId)
        out.writeInt(issueLegacyId)
        out.writeString(publicationName)
        out.writeString(issueName)
        out.writeString(coverImage)
        out.writeInt(numberOfIssues)
        out.writeDouble(orderAmount)
        out.writeString(currencyCode)
    }

    override fun describeContents(): Int {
        return 0
    }
}
