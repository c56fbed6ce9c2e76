/*
 * Order body for a Google Play purchase: the shared order fields come from a base OrderRequestDto,
 * and items and googlePurchase are set after construction.
 */
package com.calnovo.services.model.request

import com.google.gson.annotations.SerializedName

/**
 * An order paid through Google Play; carries the Play purchase and the price amount paid.
 */
class GoogleIapOrderRequestDto(
    order: OrderRequestDto,
    @SerializedName("amount") val amount: Double?
) : OrderRequestDto(order) {
    @SerializedName("items") var items: List<Items> = emptyList()
    @SerializedName("google_purchase") var googlePurchase: GooglePurchase? = null
}
