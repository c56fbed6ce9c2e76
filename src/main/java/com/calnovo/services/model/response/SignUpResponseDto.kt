package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

data class SignUpResponseDto(
    @SerializedName("id") val id: Long,
    @SerializedName("email") val email: String?
)
