/*
 * Mutable holder for payment profile fields, each starting at zero, empty or null, with isValid as
 * its only logic.
 */
package app.payment.profile

/**
 * The user's stored payment profile as the purchase screens show it (see
 * convertUserPaymentProfileDtoToView for the field-by-field copy from the service DTO).
 */
class UserPaymentProfileView {
    /**
     * Stays 0 until set. isValid below treats 0 and any negative value as not valid, so id 42
     * passes while 0 does not.
     */
    var id: Long = 0
    var userId: Long = 0
    var email: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var address: String? = null
    var city: String? = null
    var postalCode: String? = null
    /**
     * countryCode and provinceCode are non-null, unlike the other strings here, so callers can
     * read them without null checks.
     */
    var countryCode: String = ""
    var provinceCode: String = ""
    var countryName: String? = null
    var stateName: String? = null
    var paymentHandler: String? = null
    var type: String? = null
    var provider: String? = null
    var last4: String? = null
    var projectId: Int = 0
    var version: Int = 0
    var createdAt: String? = null
    var lastUsedAt: String? = null
    var cardHolderName: String? = null
    var expirationMonth: String? = null
    var expirationYear: String? = null
    var emailPaypal: String? = null
    var paymentMethodNonce: String? = null
    var paymentBin: String? = null

    /**
     * A profile is valid once the service has stored it, i.e. it carries the id it was given.
     */
    fun isValid(): Boolean = id > 0
}
