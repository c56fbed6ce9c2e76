/*
 * Two Retrofit calls: accessValidation lists a user's validations by the id in the path, and
 * checkout posts a CheckoutBodyDto and receives data of that same type.
 */
package com.calnovo.services.api

import com.calnovo.services.model.response.AccessValidationsDto
import com.calnovo.services.model.response.CheckoutBodyDto
import com.calnovo.services.model.response.GenericMetadataDto
import response.PagedResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Access bundles (validations) and checkouts of the entitlement service.
 */
interface EntitlementApi {

    /**
     * Non-2xx replies throw HttpException, as both calls return PagedResult.
     */
    @GET("/entitlement/v2/users/{user_id}/access_validations")
    suspend fun accessValidation(
        @Path("user_id") userId: Long
    ): PagedResult<List<AccessValidationsDto>, GenericMetadataDto>

    @POST("/entitlement/v2/checkouts")
    suspend fun checkout(
        @Body body: CheckoutBodyDto
    ): PagedResult<CheckoutBodyDto, GenericMetadataDto>
}
