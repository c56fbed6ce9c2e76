/*
 * Declares subscription lookups by user id, all returning IssueSubscriptionsDto lists. The
 * issue-subscription call is also scoped by cydenex and accepts a null user id; the other two need
 * a user.
 */
package app.network.api

import com.calnovo.services.model.response.IssueSubscriptionsDto

interface SubscriptionService {

    suspend fun getIssueSubscriptions(
        userId: Long?,
        cydenexId: Int
    ): List<IssueSubscriptionsDto>

    suspend fun getActiveSubscriptions(
        userId: Long
    ): List<IssueSubscriptionsDto>

    suspend fun getSubscriptions(
        userId: Long
    ): List<IssueSubscriptionsDto>
}
