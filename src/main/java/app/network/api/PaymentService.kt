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

/**
 * Payment profiles, orders and purchase restoration calls.
 */
interface PaymentService {

    suspend fun getUserPaymentProfiles(
        cydenexId: Long
    ): List<UserPaymentProfileDto>

    @Throws(CalnovoException::class)
    suspend fun addUserPaymentProfile(
        body: UserPaymentProfileBodyDto
    ): UserPaymentProfileDto

    suspend fun postOrder(
        body: RegularOrderRequestDto
    ): OrderResponseDto

    suspend fun postPromoOrder(
        body: PromoOrderRequestDto
    ): OrderResponseDto

    /**
     * The result is a boolean outcome, and the only argument is the cydenex id.
     */
    suspend fun deletePaymentProfile(
        cydenexId: Long
    ): Boolean

    /**
     * Both return URLs are passed so the payment flow can leave towards either outcome.
     */
    suspend fun getBraintreeToken(
        userId: Long,
        cydenexId: Int,
        returnUrl: String,
        cancelUrl: String
    ): BraintreeTokenDto

    suspend fun postGoogleIapOrder(
        body: GoogleIapOrderRequestDto
    ): OrderResponseDto

    suspend fun restoreGooglePurchases(
        body: GoogleRestorePurchasesDto
    ): List<Any>

    /**
     * Here the cydenex id is a String, unlike the numeric ids elsewhere.
     */
    suspend fun getExchangeRates(
        cydenexId: String
    ): List<ExchangeRateDto>
}
