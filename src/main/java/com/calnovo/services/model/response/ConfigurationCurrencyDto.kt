/*
 * Configuration entry pairing a country code with a currency code.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

data class ConfigurationCurrencyDto(
    @SerializedName("country_code") val countryCode: String,
    @SerializedName("currency_code") val currencyCode: String
)
