package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

data class PublicationDto(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null
)
