/*
 * Order whose items carry a coupon id besides the price and product ids.
 */
package com.calnovo.services.model.request

import com.google.gson.annotations.SerializedName

class PromoOrderRequestDto(order: OrderRequestDto) : OrderRequestDto(order) {
    @SerializedName("items") var items: List<DiscountItems> = emptyList()
}
