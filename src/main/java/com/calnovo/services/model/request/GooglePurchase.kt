/*
 * Google Play purchase serialized by Gson; isAcknowledged is false unless given.
 */
package com.calnovo.services.model.request

import com.google.gson.annotations.SerializedName

/**
 * A Google Play purchase as sent to the backend; the SKU is the Play product id.
 */
data class GooglePurchase(
    @SerializedName("sku") val sku: String,
    @SerializedName("purchase_token") val purchaseToken: String,
    @SerializedName("purchase_time") val purchaseTime: String,
    @SerializedName("package_name") val packageName: String,
    @SerializedName("is_acknowledged") val isAcknowledged: Boolean = false
) {
    /**
     * Alias of sku with no backing field, so Gson, which serializes fields, never emits it.
     */
    val productId: String
        get() = sku
}
