/*
 * Access validation result; status is null when absent or when it is neither active nor inactive.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

data class AccessValidationsDto(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("status") val status: BundleStatus? = null
)
