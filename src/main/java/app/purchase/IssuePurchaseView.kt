/*
 * Holds an issue's cover image and name so they can pass through a Parcel. Both strings are
 * written and read in the same order, and either may be null.
 */
package app.purchase

import android.os.Parcel
import android.os.Parcelable

data class IssuePurchaseView(
    var coverImage: String? = "",
    var issueName: String? = ""
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<IssuePurchaseView> {
        override fun createFromParcel(parcel: Parcel): IssuePurchaseView {
            return IssuePurchaseView(parcel)
        }

        override fun newArray(size: Int): Array<IssuePurchaseView?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * No non-null assertion is applied here, so a null string in the parcel comes back as a null
     * field rather than throwing.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(coverImage)
        out.writeString(issueName)
    }

    override fun describeContents(): Int {
        return 0
    }
}
