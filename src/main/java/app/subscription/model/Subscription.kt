/*
 * Holds one purchasable subscription product, with its base product and price, trial and
 * introductory-offer details, and display texts, and sends it across Android `Parcel`s. The
 * promotion helpers read only the trial period, the introductory price and the recurrent flag.
 * `writeToParcel` and `CREATOR` share one fixed field order, and each nullable number is stored as
 * a 0/1 presence int followed by the value only when present.
 */
package app.subscription.model

import android.os.Parcel
import android.os.Parcelable
import app.issue.model.Price
import com.calnovo.app.issue.main.presentation.view.ProductView
import com.calnovo.services.model.PromotionType

data class Subscription(
        var productId: Int = 0,
        var defaultProduct: Boolean = false,
        var isAllowFreeTrial: Boolean = false,
        var product: ProductView,
        var price: Price,
        var isSelected: Boolean = false,
        var freeTrialPeriod: String? = null,
        var subscriptionPeriod: String? = null,
        var subscriptionDuration: Int? = null,
        var introductoryPrice: Double? = null,
        var introductoryOfferPeriod: String? = null,
        var introductoryOfferDuration: Int? = null,
        var isRecurrentPaymentOffer: Boolean = false,
        var discountPrice: Double? = null,
        var priceText: String? = null,
        var discountPriceText: String? = null,
        var hasVat: Boolean = false
) : Parcelable {
    /**
     * The checks run in priority order, so a subscription with both a trial period and an
     * introductory price reports `FreeTrialOffer`, and one with neither gives null.
     */
    fun promotionType() = when {
        hasFreeTrialOffer() -> PromotionType.FreeTrialOffer
        hasSinglePaymentIntroductoryOffer() -> PromotionType.SinglePaymentIntroductoryOffer
        hasRecurrentPaymentIntroductoryOffer() -> PromotionType.RecurrentPaymentIntroductoryOffer
        else -> null
    }

    /**
     * An empty period string counts as no trial, just like null.
     */
    fun hasFreeTrialOffer() = !freeTrialPeriod.isNullOrEmpty()

    /**
     * Both introductory checks need a price. The recurrent flag only decides which kind applies,
     * so the flag alone counts as no offer.
     */
    fun hasSinglePaymentIntroductoryOffer() = introductoryPrice != null && !isRecurrentPaymentOffer

    fun hasRecurrentPaymentIntroductoryOffer() = introductoryPrice != null && isRecurrentPaymentOffer

    companion object {

        /**
         * Reading must follow `writeToParcel` field for field. Kotlin evaluates named arguments in
         * the order they are written, so this argument list is the read order, and reordering or
         * adding a field on one side only corrupts every value after it.
         */
        @JvmField val CREATOR: Parcelable.Creator<Subscription> = object : Parcelable.Creator<Subscription> {
            override fun newArray(size: Int) = arrayOfNulls<Subscription>(size)

            override fun createFromParcel(source: Parcel): Subscription {
                return Subscription(
                        productId = source.readInt(),
                        defaultProduct = source.readInt() != 0,
                        isAllowFreeTrial = source.readInt() != 0,
                        product = ProductView.CREATOR.createFromParcel(source),
                        price = Price.CREATOR.createFromParcel(source),
                        isSelected = source.readInt() != 0,
                        freeTrialPeriod = source.readString(),
                        subscriptionPeriod = source.readString(),
                        subscriptionDuration = if (source.readInt() == 0) null else source.readInt(),
                        introductoryPrice = if (source.readInt() == 0) null else source.readDouble(),
                        introductoryOfferPeriod = source.readString(),
                        introductoryOfferDuration = if (source.readInt() == 0) null else source.readInt(),
                        isRecurrentPaymentOffer = source.readInt() != 0,
                        discountPrice = if (source.readInt() == 0) null else source.readDouble(),
                        priceText = source.readString(),
                        discountPriceText = source.readString(),
                        hasVat = source.readInt() != 0
                )
            }
        }
    }

    /**
     * Zero means no special objects such as file descriptors are in the parcel.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(productId)
        dest.writeInt(if (defaultProduct) 1 else 0)
        dest.writeInt(if (isAllowFreeTrial) 1 else 0)
        product.writeToParcel(dest, flags)
        price.writeToParcel(dest, flags)
        dest.writeInt(if (isSelected) 1 else 0)
        dest.writeString(freeTrialPeriod)
        dest.writeString(subscriptionPeriod)
        // Writes 0 for null, or 1 followed by the value. This is the layout the creator expects.
        if (subscriptionDuration == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            // The `!!` is needed because a mutable property cannot be smart-cast after the null
            // check.
            dest.writeInt(subscriptionDuration!!)
        }
        if (introductoryPrice == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeDouble(introductoryPrice!!)
        }
        dest.writeString(introductoryOfferPeriod)
        if (introductoryOfferDuration == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(introductoryOfferDuration!!)
        }
        dest.writeInt(if (isRecurrentPaymentOffer) 1 else 0)
        if (discountPrice == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeDouble(discountPrice!!)
        }
        dest.writeString(priceText)
        dest.writeString(discountPriceText)
        // The last field written must stay the last field read in `createFromParcel`.
        dest.writeInt(if (hasVat) 1 else 0)
    }
}
