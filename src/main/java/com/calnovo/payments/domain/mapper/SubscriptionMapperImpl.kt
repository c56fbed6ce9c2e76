/*
 * Base mapping from backend subscriptions to display models, which subclasses extend with store
 * data. A subscription's first listed price goes through the price mapper's subscription path, and
 * its product fields are copied across.
 */
package com.calnovo.payments.domain.mapper

import com.calnovo.payments.domain.model.SubscriptionType
import com.calnovo.services.model.response.PriceDto
import com.calnovo.services.model.response.ProductDto
import com.calnovo.services.model.response.SubscriptionDto
import app.ddo.PriceDdo
import app.ddo.ProductDdo
import app.ddo.SubscriptionDdo

abstract class SubscriptionMapperImpl(private val priceMapper: PriceMapper) : SubscriptionMapper {

    /**
     * Only the first price is used, and an empty list yields null.
     */
    private fun getDefaultPrice(prices: MutableList<PriceDto>): PriceDto? = prices.firstOrNull()

    private fun mapToProductDdo(product: ProductDto): ProductDdo = ProductDdo().apply {
        id = product.id.toInt()
        description = product.description
        code = product.code
        type = SubscriptionType.fromValue(product.type)
        name = product.name
        publicationId = product.publicationId
        issueId = product.issueId
        status = product.status
        availabilityDate = product.availabilityDate
        credits = product.credits
        termAmount = product.termAmount
        termUnits = product.termUnits
    }

    /**
     * Subclasses call this per item before overlaying store prices, so it must leave the SKU from
     * the backend price in place.
     */
    suspend fun mapToSubscriptionDdo(subscription: SubscriptionDto): SubscriptionDdo {
        // With no prices, a blank PriceDdo is used, so defaultProduct and the recurring flag come
        // from its defaults.
        val price = getDefaultPrice(subscription.prices)?.run {
            priceMapper.mapToSubscriptionPriceDdo(this)
        } ?: PriceDdo()

        // isRecurring is true only when the price's recurring value is exactly 1.
        return SubscriptionDdo(
            productId = subscription.productId.toInt(),
            defaultProduct = price.defaultProduct,
            isRecurring = price.recurring == 1,
            isAllowFreeTrial = subscription.isAllowFreeTrial,
            product = mapToProductDdo(subscription.product),
            price = price
        )
    }
}
