/*
 * A conversion rate between two currency codes as Gson reads it; the codes may be null but the
 * rate is a plain double.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

data class ExchangeRateDto(
    @SerializedName("from_currency") val fromCurrency: String?,
    @SerializedName("to_currency") val toCurrency: String?,
    @SerializedName("exchange_rate") val exchangeRate: Double
)
