package com.calnovo.services.model

import com.google.gson.annotations.SerializedName

/**
 * The billing details entered in the payment form.
 */
data class PaymentInfoForm(
    @SerializedName("first_name") val firstName: String?,
    @SerializedName("last_name") val lastName: String?,
    @SerializedName("address") val address: String?,
    @SerializedName("postal_code") val postalCode: String?,
    @SerializedName("country_code") val countryCode: String?,
    @SerializedName("card_number") val cardNumber: String?,
    @SerializedName("cvv") val cvv: String?,
    @SerializedName("zip_code") val zipCode: String?,
    @SerializedName("province_code") val state: String?,
    @SerializedName("email_paypal") val paypalEmail: String?,
    @SerializedName("city") val city: String?,
    @SerializedName("expiration_month") val expirationMonth: Int,
    @SerializedName("expiration_year") val expirationYear: Int
)
