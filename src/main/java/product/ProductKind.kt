/*
 * Sealed set of singleton product kinds that can be passed through Parcels, for example in Intents
 * or saved state, without losing object identity.
 */
package product

import android.os.Parcel
import android.os.Parcelable

/**
 * Kind of product being bought. Parcelled as the kind alone: each object's CREATOR returns that
 * same object.
 */
sealed class ProductKind : Parcelable {

    /**
     * The parcel contains no file descriptors.
     */
    override fun describeContents() = 0

    /**
     * Nothing is written; the parcel records only which class's CREATOR to use, and that CREATOR
     * already knows its object.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    object Issue : ProductKind() {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for it by
         * reflection.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ProductKind> = KindCreator(this)
    }

    object Subscription : ProductKind() {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductKind> = KindCreator(this)
    }

    object Bundle : ProductKind() {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductKind> = KindCreator(this)
    }

    object AccessBundle : ProductKind() {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductKind> = KindCreator(this)
    }

    /**
     * Returns the same singleton, so === comparisons still hold after unparcelling.
     */
    private class KindCreator(private val kind: ProductKind) : Parcelable.Creator<ProductKind> {
        override fun createFromParcel(source: Parcel): ProductKind = kind
        override fun newArray(size: Int): Array<ProductKind?> = arrayOfNulls(size)
    }
}
