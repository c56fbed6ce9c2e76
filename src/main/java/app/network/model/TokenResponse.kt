/*
 * Holds token fields that Gson reads from access_token, expires_in and token_type. The properties
 * are var, so callers may change them.
 */
package app.network.model

import com.google.gson.annotations.SerializedName

data class TokenResponse(
    @SerializedName("access_token")
    var accessToken: String,
    @SerializedName("expires_in")
    var expiresIn: Long,
    @SerializedName("token_type")
    var tokenType: String
) {
    override fun toString(): String = "TokenResponse(accessToken=$accessToken, " +
            "expireIn=$expiresIn, " +
            "type=$tokenType)"
}
