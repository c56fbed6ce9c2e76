/*
 * ProductPurchase carries a purchase's product kind, ids, publication name, price and optional
 * issue, subscription or bundle views between Android components through a Parcel. writeToParcel
 * writes the fields in one fixed order, and ProductPurchaseCreator reads them back in that same
 * order, so any field added, removed or moved must change in both places. Nullable ints and nested
 * objects are guarded by an int flag, while strings are written as they are.
 */
package app.purchase

import android.os.Parcel
import android.os.Parcelable
import app.issue.model.Price
import product.ProductKind

data class ProductPurchase(
    var type: ProductKind,
    var productId: Int,
    var issueId: Int? = null,
    var issueLegacyId: Int? = null,
    var publicationId: Int? = null,
    var publicationName: String? = "",
    var price: Price? = null,
    var issuePurchaseView: IssuePurchaseView? = null,
    var subscriptionPurchaseView: SubscriptionPurchaseView? = null,
    var bundlePurchaseView: BundlePurchaseView? = null
) : Parcelable {
    override fun describeContents() = 0

    // Each nullable value is preceded by a 0/1 presence flag.
    override fun writeToParcel(out: Parcel, i: Int) {
        with(out) {
            writeParcelable(type, i)
            writeInt(productId)

            // The run block returns Unit, which is never null, so the elvis branch runs only when
            // issueId is null; 42 is written as 1 then 42, and null as a lone 0.
            issueId.takeIf { it != null }?.run {
                writeInt(1)
                writeInt(issueId!!)
            } ?: run {
                writeInt(0)
            }

            issueLegacyId.takeIf { it != null }?.run {
                writeInt(1)
                writeInt(issueLegacyId!!)
            } ?: run {
                writeInt(0)
            }

            publicationId.takeIf { it != null }?.run {
                writeInt(1)
                writeInt(publicationId!!)
            } ?: run {
                writeInt(0)
            }

            // writeString accepts null, so publicationName needs no presence flag, and readString
            // returns that null back.
            writeString(publicationName)

            price.takeIf { it != null }?.run {
                writeInt(1)
                // Price writes its own fields straight into this parcel with no class header, so
                // the reader must call Price.CREATOR directly rather than readParcelable.
                price!!.writeToParcel(out, i)
            } ?: run {
                writeInt(0)
            }

            issuePurchaseView.takeIf { it != null }?.run {
                writeInt(1)
                issuePurchaseView!!.writeToParcel(out, i)
            } ?: run {
                writeInt(0)
            }

            subscriptionPurchaseView.takeIf { it != null }?.run {
                writeInt(1)
                subscriptionPurchaseView!!.writeToParcel(out, i)
            } ?: run {
                writeInt(0)
            }

            bundlePurchaseView.takeIf { it != null }?.run {
                writeInt(1)
                bundlePurchaseView!!.writeToParcel(out, i)
            } ?: run {
                writeInt(0)
            }
        }
    }

    class ProductPurchaseCreator : Parcelable.Creator<ProductPurchase> {
        override fun createFromParcel(parcel: Parcel) =
            with(parcel) {
                // Kotlin evaluates these arguments left to right, which keeps the reads aligned
                // with the write order; a 0 flag yields null and skips the value read, because no
                // value was written after it.
                ProductPurchase(
                    readParcelable(ProductPurchase::class.java.classLoader)!!,
                    readInt(),
                    if (readInt() == 0) null else readInt(),
                    if (readInt() == 0) null else readInt(),
                    if (readInt() == 0) null else readInt(),
                    readString(),
                    if (readInt() == 0) null else Price.CREATOR.createFromParcel(parcel),
                    if (readInt() == 0) null else IssuePurchaseView.CREATOR.createFromParcel(parcel),
                    if (readInt() == 0) null else SubscriptionPurchaseView.CREATOR.createFromParcel(parcel),
                    if (readInt() == 0) null else BundlePurchaseView.CREATOR.createFromParcel(parcel)
                    )
            }

        override fun newArray(size: Int): Array<ProductPurchase?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android Parcelable
         * machinery looks for it.
         */
        @JvmField
        val CREATOR = ProductPurchaseCreator()
    }
}
