package com.calnovo.app.issue.entitlements.validation.subscription

import app.network.api.SubscriptionService
import app.session.prefs.UserPreferences

abstract class SubscriptionValidationInteractor(
    private val userManagerRepository: UserPreferences,
    private val fulfillmentService: SubscriptionService
) : SubscriptionValidation {

    /**
     * Read from preferences on every access, so it always reflects the current session.
     */
    protected val userId: Long
        get() = userManagerRepository.getUserId()

    protected val isUserLoggedIn: Boolean
        get() = userManagerRepository.isUserLogged()

    /**
     * True only for an Access result; null or any other state gives false. The id goes in as
     * magazineImportId, and forceLightbox stays false.
     */
    override suspend fun hasAccessToSubscription(
        publicationId: Int,
        issueId: Int,
        subscriptionId: Int?
    ): Boolean =
        getSubscriptionState(publicationId, issueId, subscriptionId) is ValidationState.Access
}
