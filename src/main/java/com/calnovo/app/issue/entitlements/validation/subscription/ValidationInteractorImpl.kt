package com.calnovo.app.issue.entitlements.validation.subscription

import app.network.api.SubscriptionService
import app.session.prefs.UserPreferences
import javax.inject.Inject

class ValidationInteractorImpl @Inject constructor(
    fulfillmentService: SubscriptionService,
    userManagerRepository: UserPreferences
) : ClassicSubscriptionValidationInteractor(
    fulfillmentService = fulfillmentService,
    userManagerRepository = userManagerRepository
) {
    /**
     * Always ValidatingState (time subscriptions); getSubscriptionState and the access check come
     * from the parent class.
     */
    override val validationState: ValidationState
        get() = ValidationState.ValidatingState
}
