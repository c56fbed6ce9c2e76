/*
 * Reply carrying a Braintree token string under the token key.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

data class BraintreeTokenDto(
    @SerializedName("token") val token: String
)
