/*
 * Asks the validator for an issue's subscription state and builds the request from the issue's
 * default subscription.
 */
package com.calnovo.app.issue.magazineprofile.presentation

import app.issue.model.IssueDetail
import com.calnovo.app.issue.entitlements.validation.subscription.ValidationState
import com.calnovo.payments.domain.model.SubscriptionType

/**
 * Each default-subscription field is optional. With no default subscription, the type falls back
 * to SubscriptionType.UNKNOWN, campaignId becomes null and free trial becomes false.
 */
internal suspend fun MagazineProfilePresenter.fetchSubscriptionState(issueDetail: IssueDetail): ValidationState =
    validatorInteractor.getSubscriptionState(
        type = issueDetail.defaultSubscription?.product?.type ?: SubscriptionType.UNKNOWN,
        publicationId = issueDetail.publicationId,
        issueGlobalId = issueDetail.issueId,
        campaignId = issueDetail.defaultSubscription?.price?.coupon?.campaignId,
        freeTrialAllowed = issueDetail.defaultSubscription?.isAllowFreeTrial ?: false
    )
