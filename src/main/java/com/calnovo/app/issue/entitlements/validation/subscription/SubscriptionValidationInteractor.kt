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

    protected fun isUserLoggedIn(): Boolean = userManagerRepository.isUserLogged()

    /**
     * True only for an AccessState result; any other state gives false. The id goes in as
     * magazineImportId, and forceLightbox stays false.
     */
    override suspend fun hasAccessToSubscription(
        publicationId: Int,
        issueId: Int,
        subscriptionId: Int?
    ): Boolean =
        getSubscriptionState(publicationId, issueId, subscriptionId) is ValidationState.AccessState
}
