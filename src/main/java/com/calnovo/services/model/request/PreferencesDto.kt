/*
 * Gson body carrying one zsin string under the zsin key.
 */
package com.calnovo.services.model.request

import com.google.gson.annotations.SerializedName

data class PreferencesDto(
    @SerializedName("zsin") val zsin: String
)
