/*
 * Gson body pairing a password change with an external sync token; it carries no project or
 * directory ids.
 */
package com.calnovo.services.model.request

import com.google.gson.annotations.SerializedName

data class ExternalSyncDto(
    @SerializedName("username") val username: String,
    @SerializedName("current_password") val currentPassword: String,
    @SerializedName("new_password") val newPassword: String,
    @SerializedName("external_sync_token") val externalSyncToken: String
)
