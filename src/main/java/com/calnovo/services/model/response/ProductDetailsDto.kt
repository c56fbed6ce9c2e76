package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

data class ProductDetailsDto(
    @SerializedName("id") val id: Long,
    @SerializedName("prices") val priceDtos: List<PriceDto> = emptyList()
)
