/*
 * Gson request body for a Gigya login. It carries the Gigya uid, its signature and signature
 * timestamp, the profile names, and the application, directory and device details.
 */
package app.auth.model

import com.google.gson.annotations.SerializedName
import app.network.model.DeviceDetails

data class GigyaLoginRequest(
    @SerializedName("application_id") val applicationId: Int,
    @SerializedName("uid") val uid: String,
    @SerializedName("uid_signature") val uidSignature: String,
    @SerializedName("signature_timestamp") val signatureTimestamp: Long,
    @SerializedName("first_name") val firstName: String,
    @SerializedName("last_name") val lastName: String,
    @SerializedName("directory_id") val directoryId: Int,
    @SerializedName("device") val device: DeviceDetails
)
