/*
 * Gson request body for changing a user's password within a project and directory, sent under the
 * snake_case keys shown.
 */
package com.calnovo.services.model.request

import com.google.gson.annotations.SerializedName

data class ChangePasswordRequestDto(
    @SerializedName("project_id") val projectId: Int,
    @SerializedName("directory_id") val directoryId: Int,
    @SerializedName("username") val username: String,
    @SerializedName("current_password") val currentPassword: String,
    @SerializedName("new_password") val newPassword: String
)
