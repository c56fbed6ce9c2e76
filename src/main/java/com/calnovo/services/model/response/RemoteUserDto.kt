package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

/**
 * registrationStatus 0: not registered yet, 1: registered.
 */
data class RemoteUserDto(
    @SerializedName("email") val email: String = "",
    @SerializedName("registration_status") val registrationStatus: Int
)
