/*
 * Gson request body for an Auth0 token login, with application, cydenex and device details.
 */
package app.auth.model

import com.google.gson.annotations.SerializedName
import app.network.model.DeviceDetails

data class Auth0LoginRequest(
    @SerializedName("application_id") val applicationId: Int,
    @SerializedName("cydenex_id") val cydenexId: Int,
    @SerializedName("access_token") val accessToken: String,
    @SerializedName("device") val device: DeviceDetails
)
