/*
 * Maps backend prices through the shared base mapping and then sets the free flag; subscription
 * prices go through exactly the same path as single prices.
 */
package com.calnovo.app.issue.entitlements.mapper

import com.calnovo.payments.domain.mapper.AbstractPriceMapper
import com.calnovo.services.model.response.PriceDto
import app.ddo.PriceDdo

/**
 * Prices for the Braintree (non store) checkout: the backend's own values are used as they come;
 * tier "0" marks a free price, as for the store mapper.
 */
class BraintreePriceMapper : AbstractPriceMapper() {

    override suspend fun mapToPriceDdo(dto: PriceDto): PriceDdo =
        super.mapToPriceDdo(dto).also { it.isFree = dto.tier == "0" }

    override suspend fun mapToSubscriptionPriceDdo(dto: PriceDto): PriceDdo = mapToPriceDdo(dto)
}
