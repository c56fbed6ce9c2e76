package com.calnovo.services.model.response

import com.calnovo.services.model.PaymentInfoForm
import com.google.gson.annotations.SerializedName

/**
 * Body of a new payment profile: the form details, the Braintree nonce and device data.
 */
class UserPaymentProfileBodyDto(
    @SerializedName("payment_info") val paymentInfo: PaymentInfoForm,
    @SerializedName("payment_method_nonce") val paymentMethodNonce: String?,
    @SerializedName("device_data") val deviceData: String?
) {
    @SerializedName("user_id") var userId: Long = 0
    @SerializedName("email") var email: String? = null
    @SerializedName("payment_handler") var paymentHandler: String? = null
    @SerializedName("project_id") var projectId: Int = 0
}
