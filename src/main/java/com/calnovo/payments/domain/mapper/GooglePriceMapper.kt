/*
 * Builds prices from backend data and then overlays Google Play data. One-off prices take the
 * store's live price, while subscription prices only get the free flag.
 */
package com.calnovo.payments.domain.mapper

import com.calnovo.services.model.response.PriceDto
import app.ddo.PriceDdo
import billing.GoogleIapRepository

class GooglePriceMapper(private val googleIapRepository: GoogleIapRepository) : AbstractPriceMapper() {

    override suspend fun mapToPriceDdo(dto: PriceDto): PriceDdo {
        val priceDdo = super.mapToPriceDdo(dto)
        // Only tier "0" counts as free; any other tier value is treated as paid.
        priceDdo.isFree = dto.tier == "0"

        // Free items and items without a SKU skip the store lookup and keep their backend values.
        if (priceDdo.sku != null && !priceDdo.isFree) {
            googleIapRepository.requestSinglePurchaseGooglePlayPrice(priceDdo.sku!!).let {
                priceDdo.currencyCode = it.currency
                priceDdo.price = it.price
                priceDdo.priceText = it.localizedPrice
            }
        }

        return priceDdo
    }

    override suspend fun mapToSubscriptionPriceDdo(dto: PriceDto): PriceDdo {
        val priceDdo = super.mapToPriceDdo(dto)
        priceDdo.isFree = dto.tier == "0"
        return priceDdo
    }
}
