/*
 * Checks that the subscription mapper marks a subscription as the default product exactly when its
 * price has defaultProduct set, and that the input order is kept.
 */
package com.calnovo.payments.domain.mapper

import com.calnovo.app.issue.entitlements.mapper.BraintreePriceMapper
import com.calnovo.app.issue.entitlements.mapper.BraintreeSubscriptionMapper
import com.calnovo.services.model.response.PriceDto
import com.calnovo.services.model.response.SubscriptionDto
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** Subscriptions (job 9): the product whose price the backend marks default is the one the magazine profile offers. */
class SubscriptionMapperImplTest {

    /**
     * Builds a subscription with one price whose product id matches the subscription's, flagged as
     * default or not.
     */
    private fun subscription(id: Long, default: Boolean) = SubscriptionDto().apply {
        productId = id; product.id = id
        prices.add(PriceDto().apply { productId = id.toInt(); defaultProduct = default })
    }

    @Test
    fun theDefaultProductIsTheOneItsPriceMarks() = runBlocking {
        val mapped = BraintreeSubscriptionMapper(BraintreePriceMapper()).mapToSubscriptionDdos(mutableListOf(subscription(7, false), subscription(8, true)), "USD")
        // The order is kept: 7 is unflagged, then 8 is flagged.
        assertEquals(listOf(false, true), mapped.map { it.defaultProduct })
    }
}
