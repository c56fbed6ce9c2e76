/*
 * Maps a country and language pair to a flag drawable id by building resource names at runtime.
 */
package localization

import android.content.res.Resources
import com.ten.stereophilemag.R
import java.util.Locale

/**
 * Finds the flag drawable of a locale: "flag_<language>_<country>" first, then "flag_<country>".
 * Returns 0 when neither exists.
 */
object LocaleResolver {

    fun resolveId(resources: Resources, country: String, language: String): Int {
        // Resources are looked up in the package of the app's R class.
        val packageName = R::class.java.`package`!!.name
        // Locale.ROOT keeps lowercasing independent of the device locale, so "CA" always becomes
        // "ca".
        val countryName = country.lowercase(Locale.ROOT)
        val languageName = language.lowercase(Locale.ROOT)
        // getIdentifier returns 0 when a name is absent; takeIf turns that into null so the elvis
        // operator tries the country-only name. For example, "fr" and "CA" try flag_fr_ca, then
        // flag_ca.
        return resources.getIdentifier("flag_${languageName}_$countryName", "drawable", packageName)
            .takeIf { it != 0 }
            ?: resources.getIdentifier("flag_$countryName", "drawable", packageName)
    }
}
