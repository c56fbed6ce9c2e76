/*
 * Converts prices between backend and display models; subscription prices have their own path.
 */
package com.calnovo.payments.domain.mapper

import com.calnovo.services.model.response.PriceDto
import app.ddo.PriceDdo

interface PriceMapper {

    fun mapToPriceDto(price: PriceDdo): PriceDto

    suspend fun mapToPriceDdo(dto: PriceDto): PriceDdo

    suspend fun mapToSubscriptionPriceDdo(dto: PriceDto): PriceDdo
}
