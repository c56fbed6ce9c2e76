/*
 * toProfiles maps a whole response list through toProfile, which builds one profile. The object
 * holds no state, so both methods can be called from anywhere.
 */
package paymentprofile

import app.ddo.UserPaymentProfile
import com.calnovo.services.model.response.UserPaymentProfileDto

/**
 * Copies the commerce service's payment profiles into the app's UserPaymentProfile, field by field
 * and in the order the service returned them; country and province names are left for the caller
 * to localize.
 */
object UserPaymentProfileMapper {

    /**
     * Keeps order and size; an empty list gives an empty list.
     */
    fun toProfiles(dtos: List<UserPaymentProfileDto>): List<UserPaymentProfile> = dtos.map(::toProfile)

    /**
     * Every field is copied unchanged, so nulls and formats such as last4 or the expiration month
     * remain exactly as the service sent them.
     */
    fun toProfile(dto: UserPaymentProfileDto) = UserPaymentProfile(
        id = dto.id,
        userId = dto.userId,
        email = dto.email,
        firstName = dto.firstName,
        lastName = dto.lastName,
        address = dto.address,
        city = dto.city,
        postalCode = dto.postalCode,
        countryCode = dto.countryCode,
        provinceCode = dto.provinceCode,
        paymentHandler = dto.paymentHandler,
        type = dto.type,
        provider = dto.provider,
        last4 = dto.last4,
        projectId = dto.projectId,
        version = dto.version,
        createdAt = dto.createdAt,
        lastUsedAt = dto.lastUsedAt,
        cardHolderName = dto.cardHolderName,
        expirationMonth = dto.expirationMonth,
        expirationYear = dto.expirationYear,
        emailPaypal = dto.emailPaypal,
        paymentMethodNonce = dto.paymentMethodNonce,
        paymentBin = dto.paymentBin
    )
}
