package app.network.model

import com.google.gson.annotations.SerializedName

/**
 * Body of a user token renewal: the device the token is renewed for.
 */
data class RenewTokenRequest(
    @SerializedName("device")
    val device: DeviceDetails
)
