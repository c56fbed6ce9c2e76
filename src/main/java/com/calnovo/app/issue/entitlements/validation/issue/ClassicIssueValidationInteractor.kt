/*
 * Decides issue access for the entitlement model: only an ENTITLEMENT access type with the allow
 * flag set gives Allowed. Every other combination, including CHECKOUT or NO_ACCESS types, becomes
 * Denied, so the boolean check is true exactly when both conditions hold.
 */
package com.calnovo.app.issue.entitlements.validation.issue

import com.calnovo.services.model.response.AccessTypeDto
import com.calnovo.services.model.response.EntitlementVerificationDto
import javax.inject.Inject

class ClassicIssueValidationInteractor @Inject constructor() : IssueValidationInteractor {
    override suspend fun hasAccessToSingleIssue(entitlementVerification: EntitlementVerificationDto): Boolean =
        getSingleIssueState(entitlementVerification) == IssueAccessState.Allowed

    override suspend fun getSingleIssueState(entitlementVerification: EntitlementVerificationDto): IssueAccessState =
        if (entitlementVerification.accessType == AccessTypeDto.ENTITLEMENT && entitlementVerification.isAllow) {
            IssueAccessState.Allowed
        } else {
            IssueAccessState.Denied
        }
}
