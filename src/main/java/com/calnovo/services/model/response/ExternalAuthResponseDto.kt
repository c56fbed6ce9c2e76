/*
 * Holds the result of an external authorization as Gson decodes it from JSON, with snake_case keys
 * mapped by @SerializedName; description, remote_identifier and callback may be absent.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

data class ExternalAuthResponseDto(
    @SerializedName("external_app_id") val externalAppId: String,
    @SerializedName("external_handler") val externalHandler: String,
    @SerializedName("description") val description: String?,
    @SerializedName("remote_identifier") val remoteIdentifier: String?,
    @SerializedName("user_id") val userId: String,
    @SerializedName("access_token") val accessToken: String,
    @SerializedName("expires_in") val expiresIn: Long,
    @SerializedName("callback") val callback: String?
)
