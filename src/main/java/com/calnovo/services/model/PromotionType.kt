/*
 * Lets one of three promotion kinds pass between screens as a singleton object inside a Parcel.
 * Nothing is written to the parcel. Each object exposes its own static CREATOR, which returns that
 * same object, so equality and when-checks still hold after unparceling.
 */
package com.calnovo.services.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The promotion a subscription purchase was made under; passed between screens as a Parcelable.
 */
sealed class PromotionType : Parcelable {
    object FreeTrialOffer : PromotionType() {
        @JvmField
        val CREATOR: Parcelable.Creator<FreeTrialOffer> = creator(FreeTrialOffer)
    }

    object SinglePaymentIntroductoryOffer : PromotionType() {
        @JvmField
        val CREATOR: Parcelable.Creator<SinglePaymentIntroductoryOffer> = creator(SinglePaymentIntroductoryOffer)
    }

    object RecurrentPaymentIntroductoryOffer : PromotionType() {
        @JvmField
        val CREATOR: Parcelable.Creator<RecurrentPaymentIntroductoryOffer> = creator(RecurrentPaymentIntroductoryOffer)
    }

    /**
     * A constant 0 reports no special contents, such as file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = Unit
}

/**
 * Reified T lets arrayOfNulls build a typed array; createFromParcel ignores the parcel and always
 * returns instance.
 */
private inline fun <reified T : PromotionType> creator(instance: T): Parcelable.Creator<T> =
    object : Parcelable.Creator<T> {
        override fun createFromParcel(source: Parcel): T = instance
        override fun newArray(size: Int): Array<T?> = arrayOfNulls(size)
    }
