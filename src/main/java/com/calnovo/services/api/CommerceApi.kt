/*
 * Retrofit calls on the commerce service: currency exchange, payment profiles, a payment token and
 * several kinds of order. PagedResult results throw HttpException on a non-2xx status, while
 * deletePaymentProfile returns a Response whose status the caller checks.
 */
package com.calnovo.services.api

import com.calnovo.services.model.request.GoogleIapOrderRequestDto
import com.calnovo.services.model.request.GoogleRestorePurchasesDto
import com.calnovo.services.model.request.PromoOrderRequestDto
import com.calnovo.services.model.request.RegularOrderRequestDto
import com.calnovo.services.model.response.BraintreeTokenDto
import com.calnovo.services.model.response.ExchangeRateDto
import com.calnovo.services.model.response.GenericMetadataDto
import com.calnovo.services.model.response.OrderResponseDto
import com.calnovo.services.model.response.UserPaymentProfileBodyDto
import com.calnovo.services.model.response.UserPaymentProfileDto
import response.PagedResult
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Orders, payment profiles and exchange rates of the commerce service.
 */
interface CommerceApi {

    /**
     * All three values are query parameters, for example ?from=USD&to=EUR&amount=100; amount is an
     * Int, so only whole numbers are sent.
     */
    @GET("/commerce/v2/exchange_rates")
    suspend fun exchangeAmount(
        @Query("from") fromCurrencyCode: String,
        @Query("to") toCurrencyCode: String,
        @Query("amount") amount: Int
    ): PagedResult<List<ExchangeRateDto>, GenericMetadataDto>

    @POST("/commerce/v2/payment_profiles")
    suspend fun addUserPaymentProfile(
        @Body body: UserPaymentProfileBodyDto
    ): PagedResult<UserPaymentProfileDto, GenericMetadataDto>

    @GET("/commerce/v2/users/{user_id}/payment_profiles")
    suspend fun getUserPaymentProfiles(
        @Path("user_id") userId: Long
    ): PagedResult<List<UserPaymentProfileDto>, GenericMetadataDto>

    /**
     * HTTP errors come back inside the Response instead of being thrown.
     */
    @DELETE("/commerce/v2/payment_profiles/{payment_profile_id}")
    suspend fun deletePaymentProfile(
        @Path("payment_profile_id") paymentProfileId: Long
    ): Response<Unit>

    /**
     * A null currencyCode makes Retrofit leave the currency_code parameter out of the URL.
     */
    @GET("/commerce/v2/users/{user_id}/braintree_token")
    suspend fun getBraintreeToken(
        @Path("user_id") userId: Long,
        @Query("project_id") projectId: Int,
        @Query("payment_handler") paymentHandler: String,
        @Query("currency_code") currencyCode: String?
    ): PagedResult<BraintreeTokenDto, GenericMetadataDto>

    /**
     * The four order calls differ by path and request type; three return an OrderResponseDto,
     * while the restore call returns a list of untyped items.
     */
    @POST("/commerce/v2/orders/google_iap")
    suspend fun postGoogleIapOrder(
        @Body body: GoogleIapOrderRequestDto
    ): PagedResult<OrderResponseDto, GenericMetadataDto>

    @POST("/commerce/v2/orders")
    suspend fun postOrder(
        @Body body: RegularOrderRequestDto
    ): PagedResult<OrderResponseDto, GenericMetadataDto>

    @POST("/commerce/v2/orders/promo")
    suspend fun postPromoOrder(
        @Body body: PromoOrderRequestDto
    ): PagedResult<OrderResponseDto, GenericMetadataDto>

    @POST("/commerce/v2/orders/google_iap/restore")
    suspend fun restoreGooglePurchases(
        @Body body: GoogleRestorePurchasesDto
    ): PagedResult<List<Any>, GenericMetadataDto>
}
