/*
 * Configuration entry holding one country code.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

data class ConfigurationCountryDto(
    @SerializedName("country_code") val countryCode: String
)
