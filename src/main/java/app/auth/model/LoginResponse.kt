/*
 * Gson model of a login reply with a token, its expiry and the user ID.
 */
package app.auth.model

import com.google.gson.annotations.SerializedName

data class LoginResponse(
    @SerializedName("token_type") val tokenType: String? = null,
    @SerializedName("access_token") val accessToken: String,
    @SerializedName("expires_in") val expiresIn: Long,
    @SerializedName("user_id") val userId: String
)
