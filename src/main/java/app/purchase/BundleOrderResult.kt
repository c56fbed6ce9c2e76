/*
 * Carries one bundle order's product id, name, currency, price and quantity between Android
 * components as a Parcelable. The parcel constructor reads the fields in exactly the order
 * writeToParcel writes them, so the two must change together.
 */
package app.purchase

import android.os.Parcel
import android.os.Parcelable

data class BundleOrderResult(
    val productId: Int,
    val productName: String,
    val currency: String,
    val price: Double,
    val quantity: Int = 1
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<BundleOrderResult> {
        override fun createFromParcel(parcel: Parcel): BundleOrderResult {
            return BundleOrderResult(parcel)
        }

        override fun newArray(size: Int): Array<BundleOrderResult?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readInt()
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(productId)
        out.writeString(productName)
        out.writeString(currency)
        out.writeDouble(price)
        out.writeInt(quantity)
    }

    override fun describeContents(): Int {
        return 0
    }
}
