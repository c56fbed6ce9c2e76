/*
 * Answers two yes/no questions for a subscription banner: whether the user's bundle access is
 * active and whether they hold a subscription to a publication. Both answer false when logged out,
 * and both read the user id straight from UserPreferences.
 */
package com.calnovo.app.issue.entitlements.validation.subscription

import app.network.api.AccessService
import app.network.api.SubscriptionService
import app.session.prefs.UserPreferences
import com.calnovo.services.model.response.BundleStatus
import javax.inject.Inject

class SubscriptionBannerValidationInteractor @Inject constructor(
    private val fulfillmentService: SubscriptionService,
    private val entitlementService: AccessService,
    private val userManagerRepository: UserPreferences
) {

    /**
     * Uses the same status set as the classic interactor; a null status counts as not subscribed.
     */
    private fun isStatusSubscribed(status: Int?): Boolean {
        return status == 1 || status == 2 || status == 6
    }

    /**
     * productId takes no part in the result. An empty validation list or a null first status makes
     * the elvis return yield false.
     */
    suspend fun hasSubscriptionToProduct(productId: Int): Boolean {
        if (!userManagerRepository.isUserLogged()) {
            return false
        }
        val validations = entitlementService
            .getAccessValidations(
                userManagerRepository.getUserId()
            )
        // only the first access validation decides
        return (
            validations.firstOrNull()?.status
                ?: return false
            ) == BundleStatus.ACTIVE
    }

    /**
     * An empty subscription list gives false; any one subscribed record is enough for true.
     */
    suspend fun hasSubscriptionToPublication(publicationId: Int): Boolean {
        if (!userManagerRepository.isUserLogged()) {
            return false
        }
        val data = fulfillmentService
            .getIssueSubscriptions(
                userManagerRepository.getUserId(),
                publicationId
            )
        return data.any { isStatusSubscribed(it.status) }
    }
}
