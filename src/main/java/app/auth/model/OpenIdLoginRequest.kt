/*
 * Gson request body for a login with a jwk string and device details.
 */
package app.auth.model

import com.google.gson.annotations.SerializedName
import app.network.model.DeviceDetails

data class OpenIdLoginRequest(
    @SerializedName("application_id") val applicationId: Int,
    @SerializedName("jwk") val jwk: String,
    @SerializedName("device") val device: DeviceDetails
)
