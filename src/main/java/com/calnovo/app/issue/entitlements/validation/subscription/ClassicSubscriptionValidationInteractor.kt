/*
 * Decides subscription state from the logged-in user's issue subscriptions for one publication. A
 * subscribed record yields UnknownState. Otherwise, including when logged out, it yields
 * ClassicState through the validationState getter.
 */
package com.calnovo.app.issue.entitlements.validation.subscription

import app.network.api.SubscriptionService
import app.session.prefs.UserPreferences
import javax.inject.Inject

open class ClassicSubscriptionValidationInteractor @Inject constructor(
    private val fulfillmentService: SubscriptionService,
    userManagerRepository: UserPreferences
) : SubscriptionValidationInteractor(
    userManagerRepository,
    fulfillmentService
) {
    override val validationState: ValidationState
        get() = ValidationState.ClassicState

    /**
     * campaignId and freeTrialAllowed are ignored here, and issueId is not sent to the service. An
     * empty subscription list counts as not subscribed and returns ClassicState.
     */
    override suspend fun getSubscriptionState(
        publicationId: Int,
        issueId: Int,
        campaignId: Int?,
        freeTrialAllowed: Boolean
    ): ValidationState {
        if (!isUserLoggedIn()) {
            return validationState
        }

        val data = fulfillmentService.getIssueSubscriptions(userId, publicationId)
        // statuses 1, 2 and 6 count as subscribed
        val isSubscribed = data.any { it.status == 1 || it.status == 2 || it.status == 6 }

        return if (isSubscribed) {
            ValidationState.UnknownState
        } else {
            validationState
        }
    }
}
