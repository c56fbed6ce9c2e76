/*
 * A plain mutable holder with no logic: nonce and bin stay null until assigned, while the billing
 * fields and amount start as empty strings.
 */
package validation

/**
 * What the purchase screen keeps for the 3-D Secure check of a card payment: the stored
 * profile's nonce, BIN and billing fields, and the amount to be charged.
 */
class PaymentValidationView {
    var nonce: String? = null
    var bin: String? = null
    var userName: String = ""
    var userLastName: String = ""
    var userAddress: String = ""
    var userCity: String = ""
    var userCountryCode: String = ""
    var userPostalCode: String = ""
    var userEmail: String = ""
    var amount: String = ""
}
