/*
 * Formats an amount as currency text in the default locale's style, treating the receiver as an
 * ISO 4217 currency code.
 */
package com.calnovo.payments.domain.mapper

import android.util.Log
import com.calnovo.core.presentation.extension.isEmptyOrBlank
import java.text.NumberFormat
import java.util.Currency

val logTag = GoogleSubscriptionMapper::class.simpleName

@Suppress("TooGenericExceptionCaught")
fun String.formatPrice(
    price: Double
): String = NumberFormat.getCurrencyInstance().also { formatter ->
    if (isEmptyOrBlank.not()) {
        // A blank code, or one that Currency rejects, keeps the locale's default currency, so
        // formatting still succeeds. For example, "JPY" sets zero fraction digits.
        try {
            Currency.getInstance(this)?.apply {
                formatter.currency = this
                formatter.maximumFractionDigits = defaultFractionDigits
            }
        } catch (exception: Exception) {
            Log.e(logTag, "Error getting the Currency object", exception)
        }
    }
}.format(price)
