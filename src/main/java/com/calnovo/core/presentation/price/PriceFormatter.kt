/*
 * Stateless helpers that Java can call as statics. Each works only on its arguments and takes its
 * locale from the device wherever a formatter needs one.
 */
package com.calnovo.core.presentation.price

import android.content.Context
import android.util.Log
import androidx.core.graphics.ColorUtils
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import localization.LocaleResolver

/**
 * Text helpers of the purchase screens: prices in a currency, masked e-mails, flag drawables.
 */
object PriceFormatter {

    private const val TAG = "PriceFormatter"
    private const val LUMINANCE_LIMIT = 0.5
    private const val VISIBLE_EMAIL_CHARS = 2

    /**
     * Formats the amount as a price of the given ISO currency, with that currency's decimal places;
     * a blank or unknown code keeps the locale's default currency.
     */
    @JvmStatic
    fun formatPrice(currencyCode: String?, price: Double): String {
        // Starts from the device locale's currency format, so symbol placement and separators
        // follow the device rather than the currency.
        val formatter = NumberFormat.getCurrencyInstance()
        if (!currencyCode.isNullOrBlank()) {
            try {
                Currency.getInstance(currencyCode).let {
                    formatter.currency = it
                    // Lowering the maximum also lowers the minimum when needed. For "JPY", which
                    // has 0 digits, 1234.5 prints without decimals, rounded half-even to 1234.
                    formatter.maximumFractionDigits = it.defaultFractionDigits
                }
            } catch (exception: IllegalArgumentException) {
                Log.e(TAG, "Unknown currency $currencyCode", exception)
            }
        }
        return formatter.format(price)
    }

    /**
     * Shows the first characters of the name part of an e-mail and masks the rest of it,
     * e.g. "jo******@example.com"; the domain stays readable.
     */
    @JvmStatic
    fun maskEmail(email: String): String {
        val at = email.indexOf('@')
        // No '@' gives -1 and a leading '@' gives 0; both cases return the input unmasked.
        if (at <= 0) return email
        // Short names keep all their characters: "abcdef@d" becomes "ab****@d", and "a@d" stays as
        // it is.
        val visible = minOf(VISIBLE_EMAIL_CHARS, at)
        return email.substring(0, visible) + "*".repeat(at - visible) + email.substring(at)
    }

    /** True when white text reads well on the given background colour (a dark background). */
    @JvmStatic
    fun isVisibleWithWhiteLabel(backgroundColor: Int): Boolean =
        ColorUtils.calculateLuminance(backgroundColor) < LUMINANCE_LIMIT

    /** The flag drawable of a country and language, 0 when there is none. */
    @JvmStatic
    fun getFlagImageResource(context: Context, countryCode: String, languageCode: String): Int =
        LocaleResolver.resolveId(context.resources, countryCode, languageCode)

    /** "monthly" becomes "Monthly"; null becomes "". */
    @JvmStatic
    fun convertFirstUppercase(text: String?): String =
        text.orEmpty().replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
}
