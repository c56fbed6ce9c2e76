/*
 * Turns backend subscriptions into display objects one by one, then rewrites every free one to a
 * zero price in the caller's currency.
 */
package com.calnovo.app.issue.entitlements.mapper

import com.calnovo.payments.domain.mapper.PriceMapper
import com.calnovo.payments.domain.mapper.SubscriptionMapperImpl
import com.calnovo.services.model.response.SubscriptionDto
import app.ddo.SubscriptionDdo

/**
 * Subscriptions for the Braintree (non store) checkout: backend prices are kept; a free
 * subscription is priced 0 in the given currency.
 */
class BraintreeSubscriptionMapper(priceMapper: PriceMapper) : SubscriptionMapperImpl(priceMapper) {

    override suspend fun mapToSubscriptionDdos(
        subscriptions: MutableList<SubscriptionDto>,
        freePriceCurrency: String?
    ): List<SubscriptionDdo> = subscriptions.map { mapToSubscriptionDdo(it) }.onEach {
        if (it.price.isFree) {
            it.price.currencyCode = freePriceCurrency
            it.price.price = 0.00
        }
    }
}
