/*
 * Declares the subscription checks: a suspending state lookup, a suspending access check and a
 * current state.
 */
package com.calnovo.app.issue.entitlements.validation.subscription

interface SubscriptionValidation {
    /**
     * Callers may omit the last two arguments; they default to null and false.
     */
    suspend fun getSubscriptionState(
        publicationId: Int,
        issueId: Int,
        magazineImportId: Int? = null,
        forceLightbox: Boolean = false
    ): ValidationState

    suspend fun hasAccessToSubscription(
        publicationId: Int,
        issueId: Int,
        subscriptionImportId: Int? = null
    ): Boolean

    val validationState: ValidationState
}
