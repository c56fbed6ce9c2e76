/*
 * Implements PaymentService by forwarding each call to the CommerceApi taken from ApiModule and,
 * for most calls, unwrapping the response body into DTOs. The order and restore methods write the
 * injected projectId onto the caller's request DTO before sending it, and restore also writes
 * applicationId. Profile creation, token fetch, regular orders and promo orders run inside
 * retryIO; the other calls are sent directly.
 */
package com.calnovo.services.service

import app.api.ApiModule
import app.network.api.PaymentService
import response.unwrap
import com.calnovo.core.presentation.coroutine.retryIO
import com.calnovo.services.api.CommerceApi
import com.calnovo.services.model.request.GoogleIapOrderRequestDto
import com.calnovo.services.model.request.GoogleRestorePurchasesDto
import com.calnovo.services.model.request.PromoOrderRequestDto
import com.calnovo.services.model.request.RegularOrderRequestDto
import com.calnovo.services.model.response.BraintreeTokenDto
import com.calnovo.services.model.response.ExchangeRateDto
import com.calnovo.services.model.response.OrderResponseDto
import com.calnovo.services.model.response.UserPaymentProfileBodyDto
import com.calnovo.services.model.response.UserPaymentProfileDto
import javax.inject.Inject
import javax.inject.Named

class CommerceServiceImpl @Inject constructor(
    retrofitAdapter: ApiModule,
    @Named("projectId") private val projectId: Int,
    @Named("applicationId") private val applicationId: Int
) : PaymentService {
    /**
     * Fetched once at construction and shared by every method.
     */
    private val api: CommerceApi = retrofitAdapter.commerceApi

    /**
     * Only the target currency varies; "USD" and 1 are fixed arguments for every call.
     */
    override suspend fun getExchangeRates(currencyCode: String): List<ExchangeRateDto> = api.exchangeAmount("USD", currencyCode, 1).unwrap()

    override suspend fun addUserPaymentProfile(dto: UserPaymentProfileBodyDto): UserPaymentProfileDto =
        retryIO { api.addUserPaymentProfile(dto) }.unwrap()

    override suspend fun getUserPaymentProfiles(userId: Long): List<UserPaymentProfileDto> =
        api.getUserPaymentProfiles(userId).unwrap()

    /**
     * Reads only isSuccessful on the response; no body is unwrapped.
     */
    override suspend fun deletePaymentProfile(paymentProfileId: Long): Boolean =
        api.deletePaymentProfile(paymentProfileId).isSuccessful()

    /**
     * This projectId parameter shadows the injected field, so the caller's value is sent, not the
     * injected one.
     */
    override suspend fun getBraintreeToken(
        userId: Long,
        projectId: Int,
        paymentHandler: String,
        currencyCode: String?
    ): BraintreeTokenDto = retryIO {
        api.getBraintreeToken(userId, projectId, paymentHandler, currencyCode)
    }.unwrap()

    override suspend fun postGoogleIapOrder(dto: GoogleIapOrderRequestDto): OrderResponseDto {
        // Mutates the caller's DTO, overwriting any sourceProjectId it held; unlike postOrder, the
        // request is sent without retryIO.
        dto.sourceProjectId = projectId
        return api.postGoogleIapOrder(dto).unwrap()
    }

    override suspend fun postOrder(dto: RegularOrderRequestDto): OrderResponseDto {
        dto.sourceProjectId = projectId
        // The DTO is stamped before retryIO, so every run of the block sends the same stamped
        // object.
        return retryIO { api.postOrder(dto) }.unwrap()
    }

    override suspend fun postPromoOrder(dto: PromoOrderRequestDto): OrderResponseDto {
        dto.sourceProjectId = projectId
        return retryIO { api.postPromoOrder(dto) }.unwrap()
    }

    /**
     * Both source ids are overwritten on the caller's DTO, and the result comes back as an untyped
     * List<Any>.
     */
    override suspend fun restoreGooglePurchases(dto: GoogleRestorePurchasesDto): List<Any> {
        dto.sourceProjectId = projectId
        dto.sourceApplicationId = applicationId
        return api.restoreGooglePurchases(dto).unwrap()
    }
}
