/*
 * Implements AccessService over the EntitlementApi taken from the injected ApiModule.
 * Access-validation lookups pass the id through unchanged. Checkout builds a request body that
 * also carries the injected project id. Every API response goes through unwrap before it is
 * returned.
 */
package com.calnovo.services.service

import com.calnovo.services.api.EntitlementApi
import com.calnovo.services.model.response.AccessValidationsDto
import com.calnovo.services.model.response.CheckoutBodyDto

import app.network.api.AccessService

import app.api.ApiModule

import response.unwrap

import javax.inject.Inject
import javax.inject.Named

class EntitlementServiceImpl @Inject constructor(
    retrofitAdapter: ApiModule,
    @Named("projectId") private val projectId: Int
) : AccessService {

    /**
     * Read from the adapter once when the object is built; every later call reuses this instance.
     */
    private val entitlementApi: EntitlementApi = retrofitAdapter.entitlementApi

    /**
     * Gives the same result as accessValidation because both call the same endpoint with the same
     * id and unwrap the response.
     */
    override suspend fun getAccessValidations(id: Long): List<AccessValidationsDto> =
        entitlementApi.accessValidation(id).unwrap()

    override suspend fun accessValidation(id: Long): List<AccessValidationsDto> =
        entitlementApi.accessValidation(id).unwrap()

    /**
     * Maps the arguments onto the body's fields; for example, id 42, typeId 3, quantity 1 and
     * autoRenew true give type 42, typeId "3", quantity 1 and autoRenew 1.
     */
    override suspend fun getCheckout(
        id: Long,
        typeId: Int,
        quantity: Int,
        autoRenew: Boolean
    ): CheckoutBodyDto {
        // The id goes into the field named type, typeId is sent as text, and the boolean becomes 1
        // or 0.
        val dto = CheckoutBodyDto(
            projectId = projectId,
            type = id,
            typeId = typeId.toString(),
            quantity = quantity,
            autoRenew = if (autoRenew) 1 else 0
        )
        // Posts the body and returns the unwrapped checkout response.
        return entitlementApi.checkout(dto).unwrap()
    }
}
