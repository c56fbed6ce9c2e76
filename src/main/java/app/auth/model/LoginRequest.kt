/*
 * Gson request body for an email and password login, with application and device details.
 */
package app.auth.model

import com.google.gson.annotations.SerializedName
import app.network.model.DeviceDetails

data class LoginRequest(
    @SerializedName("application_id") val applicationId: Int,
    @SerializedName("email") val email: String,
    @SerializedName("password") val password: String,
    @SerializedName("device") val device: DeviceDetails
)
