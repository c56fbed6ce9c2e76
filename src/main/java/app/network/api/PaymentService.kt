/*
 * Declares the payment calls: exchange rates, stored payment profiles, a Braintree client token,
 * and order placement. The three order calls, for Google in-app, regular and promo purchases, each
 * take a request DTO and return OrderResponseDto.
 */
package app.network.api

import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.services.model.request.GoogleIapOrderRequestDto
import com.calnovo.services.model.request.GoogleRestorePurchasesDto
import com.calnovo.services.model.request.PromoOrderRequestDto
import com.calnovo.services.model.request.RegularOrderRequestDto
import com.calnovo.services.model.response.BraintreeTokenDto
import com.calnovo.services.model.response.ExchangeRateDto
import com.calnovo.services.model.response.OrderResponseDto
import com.calnovo.services.model.response.UserPaymentProfileBodyDto
import com.calnovo.services.model.response.UserPaymentProfileDto

interface PaymentService {

    suspend fun getExchangeRates(currencyCode: String): List<ExchangeRateDto>

    /**
     * The only call in this interface that declares CalnovoException.
     */
    @Throws(CalnovoException::class)
    suspend fun addUserPaymentProfile(dto: UserPaymentProfileBodyDto): UserPaymentProfileDto

    suspend fun getUserPaymentProfiles(userId: Long): List<UserPaymentProfileDto>

    /**
     * Reports the outcome as a Boolean rather than returning the removed profile.
     */
    suspend fun deletePaymentProfile(paymentProfileId: Long): Boolean

    /**
     * currencyCode may be null; the other three arguments are required.
     */
    suspend fun getBraintreeToken(
        userId: Long,
        projectId: Int,
        paymentHandler: String,
        currencyCode: String?
    ): BraintreeTokenDto

    suspend fun postGoogleIapOrder(dto: GoogleIapOrderRequestDto): OrderResponseDto

    suspend fun postOrder(dto: RegularOrderRequestDto): OrderResponseDto

    suspend fun postPromoOrder(dto: PromoOrderRequestDto): OrderResponseDto

    /**
     * Results come back as List<Any>, so callers must cast each element themselves.
     */
    suspend fun restoreGooglePurchases(dto: GoogleRestorePurchasesDto): List<Any>
}
