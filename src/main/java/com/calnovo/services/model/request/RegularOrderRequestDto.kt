/*
 * Order with plain price and product items and no coupon.
 */
package com.calnovo.services.model.request

import com.google.gson.annotations.SerializedName

class RegularOrderRequestDto(order: OrderRequestDto) : OrderRequestDto(order) {
    @SerializedName("items") var items: List<Items> = emptyList()
}
