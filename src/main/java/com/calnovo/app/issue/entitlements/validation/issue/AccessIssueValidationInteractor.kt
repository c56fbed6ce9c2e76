/*
 * Maps an entitlement verification to an issue access state for checkout-based access: the access
 * type picks a branch, then the allow, checked-out and validation fields narrow it to one state.
 * Any other type gives Unknown, and the boolean check is true only for Allowed.
 */
package com.calnovo.app.issue.entitlements.validation.issue

import com.calnovo.services.model.response.AccessTypeDto
import com.calnovo.services.model.response.EntitlementVerificationDto
import javax.inject.Inject

class AccessIssueValidationInteractor @Inject constructor() : IssueValidationInteractor {
    override suspend fun hasAccessToSingleIssue(entitlementVerification: EntitlementVerificationDto): Boolean =
        getSingleIssueState(entitlementVerification) == IssueAccessState.Allowed

    override suspend fun getSingleIssueState(entitlementVerification: EntitlementVerificationDto): IssueAccessState =
        when (entitlementVerification.accessType) {
            AccessTypeDto.CHECKOUT -> {
                if (entitlementVerification.isAllow) {
                    // With allow set, access is granted only once checked out; a false allow flag
                    // under CHECKOUT gives Unknown, not a denial.
                    if (entitlementVerification.isCheckedOut) IssueAccessState.Allowed else IssueAccessState.NotCheckedOut
                } else {
                    IssueAccessState.Unknown
                }
            }
            AccessTypeDto.NO_ACCESS -> {
                if (entitlementVerification.isAllow.not()) {
                    // Blocked needs a checkout and at least one access validation; checked out
                    // with an empty list gives NoAccess.
                    if (entitlementVerification.isCheckedOut &&
                        entitlementVerification.accessValidations.isNotEmpty()
                    ) {
                        IssueAccessState.Blocked
                    } else {
                        IssueAccessState.NoAccess
                    }
                } else {
                    IssueAccessState.Unknown
                }
            }
            else -> IssueAccessState.Unknown
        }
}
