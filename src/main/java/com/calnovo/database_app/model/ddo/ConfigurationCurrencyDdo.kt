package com.calnovo.database_app.model.ddo

/**
 * Default currency of one country from the project configuration.
 */
data class ConfigurationCurrencyDdo(
    val countryCode: String,
    val currencyCode: String
)
