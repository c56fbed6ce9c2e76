/*
 * Contract for turning an entitlement verification into an issue access state, plus a boolean
 * shortcut for granted access.
 */
package com.calnovo.app.issue.entitlements.validation.issue

import com.calnovo.services.model.response.EntitlementVerificationDto

interface IssueValidationInteractor {
    suspend fun hasAccessToSingleIssue(entitlementVerification: EntitlementVerificationDto): Boolean
    suspend fun getSingleIssueState(entitlementVerification: EntitlementVerificationDto): IssueAccessState
}
