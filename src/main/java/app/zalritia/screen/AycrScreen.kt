/*
 * Carries the subscription offer shown on the page between screens as a Parcelable. The secondary
 * constructor reads the fields in exactly the order writeToParcel writes them.
 */
package app.zalritia.screen

import android.os.Parcel
import android.os.Parcelable

/**
 * What the all-you-can-read subscription page shows: whether the offer is a free trial, its
 * trial and billing periods and the formatted price.
 */
data class AycrScreen(
    val isFreeTrial: Boolean,
    val freeTrialPeriod: String?,
    val subscriptionPeriod: String?,
    val subscriptionPrice: String
) : Parcelable {

    /**
     * Any nonzero int reads as true. A null price string comes back as empty, while the two period
     * strings may stay null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString().orEmpty()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isFreeTrial) 1 else 0)
        dest.writeString(freeTrialPeriod)
        dest.writeString(subscriptionPeriod)
        dest.writeString(subscriptionPrice)
    }

    override fun describeContents() = 0

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable lookup
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<AycrScreen> {
        override fun createFromParcel(parcel: Parcel) = AycrScreen(parcel)

        override fun newArray(size: Int) = arrayOfNulls<AycrScreen?>(size)
    }
}
