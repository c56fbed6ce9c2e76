/*
 * Turns configuration currency objects into country default currency rows, one row per input in
 * the same order, copying the country and currency codes.
 */
package com.calnovo.database_app.mapper

import com.calnovo.database_app.model.dao.CountriesDefaultCurrenciesTable
import com.calnovo.database_app.model.ddo.ConfigurationCurrencyDdo

fun convertConfigurationCurrenciesDtos(
    configurationCurrenciesDtos: List<ConfigurationCurrencyDdo>
): List<CountriesDefaultCurrenciesTable> {
    return configurationCurrenciesDtos.map { convertConfigurationCurrencyDto(it) }
}

/**
 * The leading 0 is passed positionally for a column the input does not supply.
 */
private fun convertConfigurationCurrencyDto(
    configurationCurrencyDtos: ConfigurationCurrencyDdo
): CountriesDefaultCurrenciesTable = CountriesDefaultCurrenciesTable(
    0,
    configurationCurrencyDtos.countryCode,
    configurationCurrencyDtos.currencyCode
)
