/*
 * Forwards each SubscriptionService call to the FulfillmentApi held by the injected ApiModule, and
 * unwraps the response into a list of IssueSubscriptionsDto.
 */
package com.calnovo.services.service

import app.api.ApiModule
import com.calnovo.services.api.FulfillmentApi
import com.calnovo.services.model.response.IssueSubscriptionsDto
import response.unwrap
import app.network.api.SubscriptionService
import javax.inject.Inject

class FulfillmentServiceImpl @Inject constructor(
    retrofitAdapter: ApiModule
) : SubscriptionService {

    private val fulfillmentApi: FulfillmentApi = retrofitAdapter.fulfillmentApi

    /**
     * Requests only page 1, with a page size of one, from the filtered issue endpoint.
     */
    override suspend fun getActiveSubscriptions(id: Long): List<IssueSubscriptionsDto> {
        return fulfillmentApi.getFilteredIssueSubscriptions(
            userId = id,
            page = 1,
            pageSize = 1
        ).unwrap()
    }

    /**
     * A null id is forwarded unchanged, and the caller picks the page.
     */
    override suspend fun getIssueSubscriptions(id: Long?, page: Int): List<IssueSubscriptionsDto> {
        return fulfillmentApi.getIssueSubscriptions(
            userId = id,
            page = page
        ).unwrap()
    }

    /**
     * Makes the same one-item, first-page request, but against the filtered bundle endpoint.
     */
    override suspend fun getSubscriptions(id: Long): List<IssueSubscriptionsDto> {
        return fulfillmentApi.getFilteredBundleSubscriptions(
            userId = id,
            page = 1,
            pageSize = 1
        ).unwrap()
    }
}
