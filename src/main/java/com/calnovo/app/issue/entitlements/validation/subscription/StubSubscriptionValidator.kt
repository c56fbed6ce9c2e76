/*
 * Answers every SubscriptionValidation call with a fixed result and ignores all arguments; it
 * keeps no state, so calls need no order.
 */
package com.calnovo.app.issue.entitlements.validation.subscription

import javax.inject.Inject

/**
 * Validator that always reports an unlicensed state and never grants subscription access.
 */
class StubSubscriptionValidator @Inject constructor() : SubscriptionValidation {

    override val validationState: ValidationState
        get() = ValidationState.UnlicensedState

    /**
     * No mix of ids or forceLightbox can yield AccessState here, so callers always take the
     * unlicensed path.
     */
    override suspend fun getSubscriptionState(
        publicationId: Int,
        issueId: Int,
        magazineImportId: Int?,
        forceLightbox: Boolean
    ): ValidationState = ValidationState.UnlicensedState

    override suspend fun hasAccessToSubscription(
        publicationId: Int,
        issueId: Int,
        subscriptionImportId: Int?
    ) = false
}
