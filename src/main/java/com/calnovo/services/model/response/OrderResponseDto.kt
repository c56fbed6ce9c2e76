/*
 * A placed order: its id, total and currency, and the products it contains. Built without
 * arguments, the id and total are zero and the currency and items are null.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

data class OrderResponseDto(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("total") val total: Double = 0.0,
    @SerializedName("currency") val currency: CurrencyDto? = null,
    @SerializedName("items") val items: List<OrderItemDto>? = null
) {
    /**
     * One product in the order and whether it is consumable, which may be null.
     */
    data class OrderItemDto(
        @SerializedName("product_id") val productId: Int = 0,
        @SerializedName("is_consumable") val isConsumable: Boolean? = null
    )
}
