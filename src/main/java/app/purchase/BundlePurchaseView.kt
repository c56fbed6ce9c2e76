/*
 * Packs an optional coupon and an optional free-trial flag into a Parcel. Each value is preceded
 * by an int marker: 0 for null and 1 for present. The parcel constructor reads each marker before
 * deciding whether to read the value, which keeps the reads in step with the writes.
 */
package app.purchase

import android.os.Parcel
import android.os.Parcelable
import app.issue.model.Price.Coupon

data class BundlePurchaseView(
    var coupon: Coupon? = null,
    var isFreeTrial: Boolean? = false
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<BundlePurchaseView> {
        override fun createFromParcel(parcel: Parcel): BundlePurchaseView {
            return BundlePurchaseView(parcel)
        }

        override fun newArray(size: Int): Array<BundlePurchaseView?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else Coupon.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        coupon.let {
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                it.writeToParcel(out, flags)
            }
        }
        isFreeTrial.let {
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                // The flag takes a second int after the marker. For example, true is written as 1
                // then 1, false as 1 then 0, and null as a single 0.
                out.writeInt(if (it) 1 else 0)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
