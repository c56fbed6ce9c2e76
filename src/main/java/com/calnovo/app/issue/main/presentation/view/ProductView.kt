/*
 * Holds a product's fields for the presentation layer and carries them between Android components
 * through a Parcel. writeToParcel and ProductViewCreator.createFromParcel must handle the fields
 * in the same order and with the same types, because a Parcel is read back in sequence with no
 * field names. Adding or moving a field means changing both methods.
 */
package com.calnovo.app.issue.main.presentation.view

import android.os.Parcel
import android.os.Parcelable
import com.calnovo.payments.domain.model.SubscriptionType

data class ProductView(
    var id: Int = 0,
    var code: String? = null,
    var type: SubscriptionType = SubscriptionType.UNKNOWN,
    var rpp: Int = 0,
    var name: String? = null,
    var rppCurrencyCode: String? = null,
    var description: String? = null,
    var publicationId: Int = 0,
    var issueId: Int = 0,
    var status: Int = 0,
    var availabilityDate: String? = null,
    var createdAt: String? = null,
    var modifiedAt: String? = null,
    var termAmount: Int = 0,
    var termUnits: String? = null,
    var credits: Int? = null
) : Parcelable {

    class ProductViewCreator : Parcelable.Creator<ProductView> {
        override fun createFromParcel(parcel: Parcel): ProductView {
            return ProductView(
                id = parcel.readInt(),
                code = parcel.readString(),
                type = SubscriptionType.valueOf(parcel.readString()!!),
                rpp = parcel.readInt(),
                name = parcel.readString(),
                rppCurrencyCode = parcel.readString(),
                description = parcel.readString(),
                publicationId = parcel.readInt(),
                issueId = parcel.readInt(),
                status = parcel.readInt(),
                availabilityDate = parcel.readString(),
                createdAt = parcel.readString(),
                modifiedAt = parcel.readString(),
                termAmount = parcel.readInt(),
                termUnits = parcel.readString(),
                credits = if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ProductView?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductView> = ProductViewCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(code)
        out.writeString(type.name)
        out.writeInt(rpp)
        out.writeString(name)
        out.writeString(rppCurrencyCode)
        out.writeString(description)
        out.writeInt(publicationId)
        out.writeInt(issueId)
        out.writeInt(status)
        out.writeString(availabilityDate)
        out.writeString(createdAt)
        out.writeString(modifiedAt)
        out.writeInt(termAmount)
        out.writeString(termUnits)
        // A nullable Int is written as a flag, followed by the value only when one is present,
        // matching the read in createFromParcel.
        if (credits == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(credits!!)
        }
    }
}
