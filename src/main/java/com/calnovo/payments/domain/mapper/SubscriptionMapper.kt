package com.calnovo.payments.domain.mapper

import com.calnovo.services.model.response.SubscriptionDto
import model.SubscriptionDdo

interface SubscriptionMapper {
    /**
     * A null input list is accepted, so implementations must handle it.
     */
    suspend fun mapToSubscriptionDdos(subscriptionDtos: List<SubscriptionDto>?, latestIssuePublicationId: String): List<SubscriptionDdo>
}
