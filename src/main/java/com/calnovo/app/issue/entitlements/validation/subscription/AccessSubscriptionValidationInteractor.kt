/*
 * Works out which bundle offer to show a user for an issue. It reads the access validations and
 * eligible campaigns from one entitlement-verification call. It also exposes the user's bundle
 * statuses and a combined check for any kind of subscription. Logged-out users get Buy or
 * FreeTrial without any network call, decided only by freeTrialAllowed.
 */
package com.calnovo.app.issue.entitlements.validation.subscription

import app.network.api.AccessService
import app.network.api.CydenexService
import app.network.api.SubscriptionService
import app.session.prefs.UserPreferences
import com.calnovo.app.issue.entitlements.validation.subscription.ValidationState.AccessState
import com.calnovo.services.model.response.BundleStatus
import javax.inject.Inject

class AccessSubscriptionValidationInteractor @Inject constructor(
    private val entitlementService: AccessService,
    private val newsstandsService: CydenexService,
    private val fulfillmentService: SubscriptionService,
    userManagerRepository: UserPreferences
) : SubscriptionValidationInteractor(
    userManagerRepository,
    fulfillmentService
) {
    override val validationState: ValidationState
        get() = AccessState(BundleAccessType.Buy)

    /**
     * Returns null, not an empty list, when logged out, so callers can tell a missing session from
     * having no statuses; validations with a null status are dropped.
     */
    suspend fun getBundleStatuses(): List<BundleStatus>? {
        if (!isUserLoggedIn()) {
            return null
        }
        val validations = entitlementService.accessValidation(userId)
        return validations.mapNotNull { it.status }
    }

    override suspend fun getSubscriptionState(
        publicationId: Int,
        issueId: Int,
        campaignId: Int?,
        freeTrialAllowed: Boolean
    ): ValidationState {
        if (!isUserLoggedIn()) {
            return if (freeTrialAllowed) {
                AccessState(BundleAccessType.FreeTrial)
            } else {
                AccessState(BundleAccessType.Buy)
            }
        }

        val verification =
            newsstandsService.getEntitlementVerification(userId, issueId, publicationId)
        val accessValidations = verification?.accessValidations
        val eligibleCampaigns = verification?.eligibleCampaigns

        // Branch order matters: ACTIVE beats a matching campaign, which beats INACTIVE. Example:
        // statuses [INACTIVE, ACTIVE] give UnknownState; [INACTIVE] with campaignId 7 listed among
        // eligible campaigns gives FreeTrial; the same without a campaignId gives Renew. A null
        // verification falls through to Buy.
        return when {
            accessValidations?.map { it.status }?.contains(BundleStatus.ACTIVE) == true -> ValidationState.UnknownState
            // Matches only when campaignId is non-null and an eligible campaign has the same id;
            // freeTrialAllowed is not consulted for logged-in users.
            eligibleCampaigns.isNullOrEmpty().not() && campaignId?.let { campaign ->
                eligibleCampaigns?.find {
                    it.id == campaign
                } != null
            } == true -> {
                AccessState(BundleAccessType.FreeTrial)
            }
            accessValidations?.map { it.status }?.contains(BundleStatus.INACTIVE) == true -> {
                AccessState(
                    BundleAccessType.Renew
                )
            }
            else -> AccessState(BundleAccessType.Buy)
        }
    }

    /**
     * Makes three calls one after another and returns true if either subscription list is
     * non-empty or any bundle status is ACTIVE; a null from getBundleStatuses counts as false.
     */
    suspend fun userHasAutoRenewableSubscriptions(): Boolean {
        if (!isUserLoggedIn()) {
            return false
        }
        val activeSubscriptions = fulfillmentService.getActiveSubscriptions(userId)
        val subscriptions = fulfillmentService.getSubscriptions(userId)
        val bundleStatus = getBundleStatuses()

        return activeSubscriptions.isNotEmpty() || subscriptions.isNotEmpty() ||
            bundleStatus?.contains(BundleStatus.ACTIVE) == true
    }
}
