/*
 * Keeps the resource ids of the country and state arrays as private file-level values and exposes
 * them through top-level getters, so that CountryStateProvider can pair each names array with its
 * codes array.
 */
package app.config

import app.resids.ArrayRes

// Ressourcen-IDs der Laender- und Bundesstaatenlisten
private val countriesResId = ArrayRes.countries
private val countriesCodeResId = ArrayRes.countries_code

private val countryCodesAlpha3ResId = ArrayRes.country_codes_alpha_3

private val caStatesResId = ArrayRes.ca_states
private val caStatesCodeResId = ArrayRes.ca_states_code

private val usStatesResId = ArrayRes.us_states
private val usStatesCodeResId = ArrayRes.us_states_code

fun getCanadaStatesCodeResId() = caStatesCodeResId
fun getCanadaStatesResId() = caStatesResId
fun getCountriesResId() = countriesResId
fun getCountryCodesAlpha3ResId() = countryCodesAlpha3ResId
fun getCountriesCodeResId() = countriesCodeResId
fun getUsStatesCodeResId() = usStatesCodeResId
fun getUsStatesResId() = usStatesResId
