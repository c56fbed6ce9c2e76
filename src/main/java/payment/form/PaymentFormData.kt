/*
 * Mutable holder for payment form input; every text field starts null, and the expiration month
 * and year start at zero.
 */
package payment.form

class PaymentFormData {
    var firstName: String? = null
    var lastName: String? = null
    var paypalEmail: String? = null
    var city: String? = null
    var postalCode: String? = null
    var cardNumber: String? = null
    var cvv: String? = null
    var address: String? = null
    var countryCode: String? = null
    var state: String? = null
    var zipCode: String? = null
    var expirationMonth: Int = 0
    var expirationYear: Int = 0
}
