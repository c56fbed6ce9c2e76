/*
 * A device as Gson reads it: a numeric id, its platform and fingerprint, and an integer status.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

data class DeviceDto(
    @SerializedName("id") val id: Long,
    @SerializedName("platform") val platform: String?,
    @SerializedName("device_fingerprint") val deviceFingerprint: String?,
    @SerializedName("status") val status: Int
)
