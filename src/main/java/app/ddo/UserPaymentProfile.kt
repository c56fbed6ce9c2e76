package app.ddo

/**
 * A user's stored payment profile (card or PayPal) as the purchase screens use it; an id of 0
 * means the user has none.
 */
data class UserPaymentProfile(
    var id: Long = 0,
    var userId: Long = 0,
    var email: String? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var address: String? = null,
    var city: String? = null,
    var postalCode: String? = null,
    var countryCode: String? = null,
    var provinceCode: String? = null,
    var countryName: String? = null,
    var provinceName: String? = null,
    var paymentHandler: String? = null,
    var type: String? = null,
    var provider: String? = null,
    var last4: String? = null,
    var projectId: Int = 0,
    var version: Int = 0,
    var createdAt: String? = null,
    var lastUsedAt: String? = null,
    var cardHolderName: String? = null,
    var expirationMonth: String? = null,
    var expirationYear: String? = null,
    var emailPaypal: String? = null,
    var paymentMethodNonce: String? = null,
    var paymentBin: String? = null
) {
    /** A profile the backend returned; the empty profile (no stored method) has id 0. */
    fun isPaymentProfileSet(): Boolean = id > 0

    /** Country and province names can only be looked up for a profile that names its country. */
    fun isLocalizable(): Boolean = !countryCode.isNullOrEmpty()
}
