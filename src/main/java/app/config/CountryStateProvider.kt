/*
 * Serves country and state lists from string-array resources and turns codes into display names.
 * Names are found by locating a code's index in a codes array and reading the same index from the
 * matching names array, so each codes/names pair must stay the same length and order. Locale codes
 * are split into country and language and handed to LocaleResolver. The device country comes from
 * the current resource configuration, not from these arrays.
 */
package app.config

import android.content.res.Resources
import android.os.Build
import configuration.CountriesRepository
import localization.LocaleResolver
import javax.inject.Inject

class CountryStateProvider @Inject constructor(
    private val resources: Resources
) : CountriesRepository {

    /**
     * Returns (country, language) in that order, so "en_US" gives ("US", "en"). A string without
     * "_" gives two empty strings, and parts after the second are ignored.
     */
    private fun splitLocale(locale: String): Pair<String, String> {
        val country = locale.takeIf { it.contains("_") }?.split("_")?.get(1) ?: ""
        val language = locale.takeIf { it.contains("_") }?.split("_")?.get(0) ?: ""
        return country to language
    }

    /**
     * Returns null for an unknown code so that getStateName can raise one error for both
     * countries. For example, if the code sits at index 4 of the codes array, the name at index 4
     * of the names array is returned.
     */
    private fun findStateName(code: String, codeResId: Int, namesResId: Int): String? {
        val codes = resources.getStringArray(codeResId)
        val index = codes.indexOf(code)
        return if (index > -1) resources.getStringArray(namesResId)[index] else null
    }

    override fun getCanadaStates() =
        resources.getStringArray(getCanadaStatesResId())

    override fun getUsStates() =
        resources.getStringArray(getUsStatesResId())

    override fun getLocaleResourceId(code: String): Int {
        val (country, language) = splitLocale(code)
        return LocaleResolver.resolveId(resources, country, language)
    }

    /**
     * An unknown code throws a plain Throwable, so a caller catching only Exception will not catch
     * it.
     */
    override fun getCountryName(countryCode: String): String {
        val codes = resources.getStringArray(getCountriesCodeResId())
        val index = codes.indexOf(countryCode)
        if (index == -1) throw Throwable("Country not found")
        return resources.getStringArray(getCountriesResId())[index]
    }

    override fun getCountries() =
        resources.getStringArray(getCountriesResId())

    override fun getCountryCodes() =
        resources.getStringArray(getCountriesCodeResId())

    override fun getStateName(stateCode: String, countryCode: String): String {
        // An empty code short-circuits to "" before any lookup. Any other code that is missing, or
        // any country besides "US" and "CA", throws.
        if (stateCode.isEmpty()) return ""
        return when (countryCode) {
            "US" -> findStateName(
                stateCode,
                getUsStatesCodeResId(),
                getUsStatesResId()
            )
            "CA" -> findStateName(
                stateCode,
                getCanadaStatesCodeResId(),
                getCanadaStatesResId()
            )
            else -> null
        } ?: throw Throwable("State $stateCode ($countryCode) not found")
    }

    override fun getCanadaStateCodes() =
        resources.getStringArray(getCanadaStatesCodeResId())

    override fun getAlpha3CountryCodes() =
        resources.getStringArray(getCountryCodesAlpha3ResId())

    /**
     * Always returns a one-element array. From API 24 the first entry of the locale list is used;
     * older versions use the single deprecated locale. The country is empty when that locale has
     * no region.
     */
    override fun getDeviceCountryCodes() =
        if (Build.VERSION.SDK_INT >= 24) {
            arrayOf(resources.configuration.locales[0].country)
        } else {
            @Suppress("DEPRECATION")
            arrayOf(resources.configuration.locale.country)
        }

    override fun getUsStateCodes() =
        resources.getStringArray(getUsStatesCodeResId())
}
