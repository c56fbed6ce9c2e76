package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

data class UserResponseDto(
    @SerializedName("id") val id: Long,
    @SerializedName("email") val email: String?,
    @SerializedName("first_name") val firstName: String?,
    @SerializedName("last_name") val lastName: String?,
    @SerializedName("remote_identifier") val remoteIdentifier: String?
)
