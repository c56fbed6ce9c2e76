/*
 * Holds the fields every order body shares, as mutable properties that Gson serializes; subclasses
 * add only an items list. A caller fills one base instance and passes it to a subclass
 * constructor, which copies every field through the copy constructor. The copy is shallow:
 * transactedDate still refers to the same Date object. Ints default to 0 and the rest to null, and
 * Gson leaves null fields out by default.
 */
package com.calnovo.services.model.request

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * The order fields shared by every order request; the kinds of order copy them from a base
 * request and add their items.
 */
open class OrderRequestDto() {
    @SerializedName("user_id") var userId: Long = 0
    /**
     * Named cydenexId in Kotlin but sent under the newsstand_id key.
     */
    @SerializedName("newsstand_id") var cydenexId: Int = 0
    @SerializedName("source_project_id") var sourceProjectId: Int = 0
    @SerializedName("source_application_id") var sourceApplicationId: Int = 0
    @SerializedName("type") var type: Int = 0
    @SerializedName("source_type") var sourceType: Int = 0
    @SerializedName("country_code") var countryCode: String? = null
    @SerializedName("state_code") var stateCode: String? = null
    @SerializedName("currency_code") var currencyCode: String? = null
    @SerializedName("transacted_date") var transactedDate: Date? = null
    @SerializedName("distribution_platform") var distributionPlatform: Int = 0
    @SerializedName("payment_handler") var paymentHandler: String? = null
    @SerializedName("payment_method_nonce") var paymentMethodNonce: String? = null
    @SerializedName("device_data") var deviceData: String? = null
    @SerializedName("total") var total: Double? = null

    /**
     * Must assign every field declared above; a new field not copied here silently keeps its
     * default in every subclass order.
     */
    constructor(other: OrderRequestDto) : this() {
        userId = other.userId
        cydenexId = other.cydenexId
        sourceProjectId = other.sourceProjectId
        sourceApplicationId = other.sourceApplicationId
        type = other.type
        sourceType = other.sourceType
        countryCode = other.countryCode
        stateCode = other.stateCode
        currencyCode = other.currencyCode
        transactedDate = other.transactedDate
        distributionPlatform = other.distributionPlatform
        paymentHandler = other.paymentHandler
        paymentMethodNonce = other.paymentMethodNonce
        deviceData = other.deviceData
        total = other.total
    }

    /**
     * Open so DiscountItems can add a coupon; Gson also writes superclass fields, so a
     * DiscountItems emits price_id, product_id and coupon_id.
     */
    open class Items {
        @SerializedName("price_id") var priceId: Int = 0
        @SerializedName("product_id") var productId: Int = 0
    }

    class DiscountItems : Items() {
        @SerializedName("coupon_id") var couponId: Int = 0
    }
}
