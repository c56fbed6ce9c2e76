/*
 * Gson body asking for a password reset for a username within a project and directory.
 */
package com.calnovo.services.model.request

import com.google.gson.annotations.SerializedName

data class ForgotPasswordRequestDto(
    @SerializedName("project_id") val projectId: Int,
    @SerializedName("directory_id") val directoryId: Int,
    @SerializedName("username") val username: String
)
