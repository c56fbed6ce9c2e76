/*
 * Holds the classification codes that IssueMapperImpl uses to sort publication issues, a
 * description placeholder, and a helper that derives a publication's subscription type.
 */
package com.calnovo.app.issue.entitlements.mapper

import com.calnovo.payments.domain.model.SubscriptionType
import com.calnovo.services.model.response.PublicationDetailsDto

const val CODE_RECENT_ISSUES = 0
const val CODE_SPECIAL_ISSUES = 1
const val CODE_RECOMMENDATIONS = 2
const val CODE_STORY = 3

private const val ISSUE_DETAIL_PLACEHOLDER = "Please type the description of the issue"

/**
 * Uses the first subscription's product type; an empty subscription list yields UNKNOWN.
 */
fun PublicationDetailsDto.mapToSubscriptionType(): SubscriptionType {
    return this.subscriptionDtos
        .map { dto -> SubscriptionType.fromValue(dto.product.type) }
        .firstOrNull() ?: SubscriptionType.UNKNOWN
}
