/*
 * Gson body registering a device; dateCreated travels as a preformatted String and status as a raw
 * Int, so the caller sets both formats.
 */
package com.calnovo.services.model.request

import com.google.gson.annotations.SerializedName

data class CreateDeviceRequestDto(
    @SerializedName("platform") val platform: String,
    @SerializedName("date_created") val dateCreated: String,
    @SerializedName("type") val type: String,
    @SerializedName("device_fingerprint") val deviceFingerprint: String,
    @SerializedName("status") val status: Int
)
