/*
 * Decides whether the current user may read a publication issue, either through a subscription or
 * by owning that single issue. Subscription queries pick a validator from the SubscriptionType and
 * forward their arguments to it unchanged. Single-issue queries first require a logged-in user,
 * then fetch an entitlement verification for that user's id and pass it to a validator chosen from
 * the verification's access type and checked-out flag. The class holds only its injected
 * collaborators, so calls share no state and need no order.
 */
package com.calnovo.app.issue.entitlements.validation

import com.calnovo.app.issue.entitlements.validation.issue.AccessIssueValidationInteractor
import com.calnovo.app.issue.entitlements.validation.issue.ClassicIssueValidationInteractor
import com.calnovo.app.issue.entitlements.validation.issue.IssueAccessState
import com.calnovo.app.issue.entitlements.validation.issue.IssueValidationInteractor
import com.calnovo.app.issue.entitlements.validation.subscription.AccessSubscriptionValidationInteractor
import com.calnovo.app.issue.entitlements.validation.subscription.ClassicSubscriptionValidationInteractor
import com.calnovo.app.issue.entitlements.validation.subscription.StubSubscriptionValidator
import com.calnovo.app.issue.entitlements.validation.subscription.SubscriptionValidation
import com.calnovo.app.issue.entitlements.validation.subscription.ValidationInteractorImpl
import com.calnovo.app.issue.entitlements.validation.subscription.ValidationState
import com.calnovo.payments.domain.model.SubscriptionType
import com.calnovo.services.model.response.AccessTypeDto
import com.calnovo.services.model.response.EntitlementVerificationDto
import javax.inject.Inject
import app.network.api.CydenexService
import app.session.prefs.UserPreferences

/**
 * Routes each check to a validator: subscriptions by SubscriptionType, single issues by the access
 * type in the entitlement verification returned by CydenexService.
 */
class ValidationInteractor @Inject constructor(
    private val userManagerRepository: UserPreferences,
    private val newsstandsService: CydenexService,
    private val accessSubscriptionValidationInteractor: AccessSubscriptionValidationInteractor,
    private val classicSubscriptionValidationInteractor: ClassicSubscriptionValidationInteractor,
    private val timeSubscriptionValidationInteractor: ValidationInteractorImpl,
    private val accessIssueValidationInteractor: AccessIssueValidationInteractor,
    private val classicIssueValidationInteractor: ClassicIssueValidationInteractor,
    private val unknownSubscriptionValidationInteractor: StubSubscriptionValidator,
) {

    /**
     * NO_ACCESS and CHECKOUT both go to the access validator, and only ENTITLEMENT goes to the
     * classic one. For example, a null access type with isCheckedOut true also reaches the access
     * validator. The when has no else branch, so a new AccessTypeDto value needs its own branch
     * here before this compiles.
     */
    private fun getIssueAccessValidation(
        accessTypeDto: AccessTypeDto?,
        isCheckedOut: Boolean
    ): IssueValidationInteractor {
        return when (accessTypeDto) {
            AccessTypeDto.ENTITLEMENT -> classicIssueValidationInteractor
            AccessTypeDto.NO_ACCESS -> accessIssueValidationInteractor
            AccessTypeDto.CHECKOUT -> accessIssueValidationInteractor
            // Without an access type, the checked-out flag decides the validator
            null -> if (isCheckedOut) accessIssueValidationInteractor else classicIssueValidationInteractor
        }
    }

    /**
     * Any SubscriptionType not listed falls through to StubSubscriptionValidator, so unlisted
     * types get the stub's answers instead of an exception.
     */
    private fun getSubscriptionValidation(
        type: SubscriptionType
    ): SubscriptionValidation = when (type) {
        SubscriptionType.TIME_SUBSCRIPTION -> timeSubscriptionValidationInteractor
        SubscriptionType.BUNDLE_SUBSCRIPTION -> accessSubscriptionValidationInteractor
        SubscriptionType.CLASSIC_SUBSCRIPTION -> classicSubscriptionValidationInteractor
        else -> unknownSubscriptionValidationInteractor
    }

    /**
     * The optional campaignId and freeTrialAllowed are forwarded unchanged, so callers that omit
     * them pass null and false to the chosen validator.
     */
    suspend fun getSubscriptionState(
        type: SubscriptionType,
        publicationId: Int,
        issueGlobalId: Int,
        campaignId: Int? = null,
        freeTrialAllowed: Boolean = false,
    ): ValidationState = getSubscriptionValidation(type).getSubscriptionState(
        publicationId,
        issueGlobalId,
        campaignId,
        freeTrialAllowed
    )

    suspend fun getSingleIssueState(
        publicationId: Int,
        issueGlobalId: Int
    ): IssueAccessState {
        // A logged-out user gets Denied without a network call. Unknown is kept for a missing
        // verification or an inconclusive validator.
        if (userManagerRepository.isUserLogged().not()) {
            return IssueAccessState.Denied
        }
        val userId = getUserId()
        val entitlement: EntitlementVerificationDto = newsstandsService.getEntitlementVerification(
            userId,
            publicationId,
            issueGlobalId
        ) ?: return IssueAccessState.Unknown
       // A null result from the chosen validator also becomes Unknown, so callers cannot tell it
       // apart from a missing verification.
       return getIssueAccessValidation(entitlement.accessType, entitlement.isCheckedOut)
            .getSingleIssueState(entitlement) ?: IssueAccessState.Unknown
    }

    suspend fun getSingleIssueAndSubscriptionState(
        type: SubscriptionType,
        publicationId: Int,
        issueGlobalId: Int
    ): Pair<IssueAccessState, ValidationState> {
       // The subscription check finishes before the issue check starts, so the two run one after
       // the other. It relies on the defaults campaignId null and freeTrialAllowed false.
       val subscriptionState = getSubscriptionState(type, publicationId, issueGlobalId)
       val issueState = getSingleIssueState(
            publicationId,
            issueGlobalId,
        )
        // The pair holds the issue state first and the subscription state second, which is the
        // reverse of the order they were computed.
        return Pair(issueState, subscriptionState)
    }

    /**
     * Unlike getSubscriptionState, no campaign or free-trial values are passed, and issueGlobalId
     * is sent as issueId.
     */
    suspend fun hasAccessToSubscription(
        type: SubscriptionType,
        publicationId: Int,
        issueGlobalId: Int
    ): Boolean = getSubscriptionValidation(type).hasAccessToSubscription(
        publicationId = publicationId,
        issueId = issueGlobalId
    )

    suspend fun hasAccessToSingleIssue(
        publicationId: Int,
        issueGlobalId: Int
    ): Boolean {
        // This follows getSingleIssueState, but being logged out and a missing verification both
        // become false, so a denial and a failed lookup look the same.
        if (userManagerRepository.isUserLogged().not()) {
            return false
        }
        val userId = getUserId()
        val entitlement: EntitlementVerificationDto = newsstandsService.getEntitlementVerification(
            userId,
            publicationId,
            issueGlobalId
        ) ?: return false
        return getIssueAccessValidation(entitlement.accessType, entitlement.isCheckedOut)
            .hasAccessToSingleIssue(entitlement)
    }

    /**
     * Both callers reach this only after the login check has passed.
     */
    private fun getUserId(): Long = userManagerRepository.getUserId()
}
