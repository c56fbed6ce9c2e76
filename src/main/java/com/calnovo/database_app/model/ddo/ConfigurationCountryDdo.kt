package com.calnovo.database_app.model.ddo

/**
 * A country listed by the project configuration.
 */
data class ConfigurationCountryDdo(
    val countryCode: String
)
