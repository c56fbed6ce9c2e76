/*
 * Pages through a user's subscriptions with Retrofit; the page number is a query value, and the
 * filtered calls also send a page size.
 */
package com.calnovo.services.api

import com.calnovo.services.model.response.GenericMetadataDto
import com.calnovo.services.model.response.IssueSubscriptionsDto
import response.PagedResult
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Subscriptions of the fulfillment service; the filtered calls ask only for auto-renewable ones.
 */
interface FulfillmentApi {

    /**
     * A null userId makes Retrofit drop the user_id parameter.
     */
    @GET("/fulfillment/v2/issue_subscriptions")
    suspend fun getIssueSubscriptions(
        @Query("user_id") userId: Long?,
        @Query("page") page: Int
    ): PagedResult<List<IssueSubscriptionsDto>, GenericMetadataDto>

    /**
     * The fixed auto_renew=1 stays in the URL and the annotated queries are appended, for example
     * ?auto_renew=1&user_id=12&page=1&limit=20.
     */
    @GET("/fulfillment/v2/issue_subscriptions?auto_renew=1")
    suspend fun getFilteredIssueSubscriptions(
        @Query("user_id") userId: Long,
        @Query("page") page: Int,
        @Query("limit") pageSize: Int
    ): PagedResult<List<IssueSubscriptionsDto>, GenericMetadataDto>

    @GET("/fulfillment/v2/bundle_subscriptions?auto_renew=1")
    suspend fun getFilteredBundleSubscriptions(
        @Query("user_id") userId: Long,
        @Query("page") page: Int,
        @Query("limit") pageSize: Int
    ): PagedResult<List<IssueSubscriptionsDto>, GenericMetadataDto>
}
