/*
 * Carries device identity fields for Gson, which maps deviceName to the JSON key name and the
 * other fields to snake_case keys.
 */
package app.network.model

import com.google.gson.annotations.SerializedName

data class DeviceDetails(
    @SerializedName("fingerprint")
    val fingerprint: String,
    @SerializedName("name")
    val deviceName: String,
    @SerializedName("client_type")
    val clientType: String,
    @SerializedName("device_type")
    val deviceType: String
) {
    /**
     * Replaces the generated data-class string, and properties keep their Kotlin names.
     */
    override fun toString(): String {
        return "DeviceRequestParam(fingerprint=$fingerprint, " +
                "deviceName=$deviceName, " +
                "clientType=$clientType, " +
                "deviceType=$deviceType)"
    }
}
