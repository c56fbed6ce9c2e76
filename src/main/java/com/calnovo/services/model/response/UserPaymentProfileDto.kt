package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

data class UserPaymentProfileDto(
    @SerializedName("id") val id: Long,
    @SerializedName("user_id") val userId: Long,
    @SerializedName("email") val email: String?,
    @SerializedName("first_name") val firstName: String?,
    @SerializedName("last_name") val lastName: String?,
    @SerializedName("address") val address: String?,
    @SerializedName("city") val city: String?,
    @SerializedName("postal_code") val postalCode: String?,
    @SerializedName("country_code") val countryCode: String?,
    @SerializedName("province_code") val provinceCode: String?,
    @SerializedName("payment_handler") val paymentHandler: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("provider") val provider: String?,
    @SerializedName("last4") val last4: String?,
    @SerializedName("project_id") val projectId: Int,
    @SerializedName("version") val version: Int,
    @SerializedName("created_at") val createdAt: String?,
    @SerializedName("last_used_at") val lastUsedAt: String?,
    @SerializedName("card_holder_name") val cardHolderName: String?,
    @SerializedName("expiration_month") val expirationMonth: String?,
    @SerializedName("expiration_year") val expirationYear: String?,
    @SerializedName("email_paypal") val emailPaypal: String?,
    @SerializedName("payment_method_nonce") val paymentMethodNonce: String?,
    @SerializedName("payment_bin") val paymentBin: String?
)
