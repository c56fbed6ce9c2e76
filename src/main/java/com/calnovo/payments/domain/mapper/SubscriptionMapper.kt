/*
 * Declares a contract for turning SubscriptionDto lists into SubscriptionDdo lists, given an
 * optional free-price currency.
 */
package com.calnovo.payments.domain.mapper

import com.calnovo.services.model.response.SubscriptionDto
import app.ddo.SubscriptionDdo

interface SubscriptionMapper {
    suspend fun mapToSubscriptionDdos(subscriptions: MutableList<SubscriptionDto>, freePriceCurrency: String?): List<SubscriptionDdo>
}
