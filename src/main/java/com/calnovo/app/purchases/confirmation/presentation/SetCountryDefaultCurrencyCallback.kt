/*
 * Passes a currency code unchanged to the success function it wraps.
 */
package com.calnovo.app.purchases.confirmation.presentation

internal class SetCountryDefaultCurrencyCallback(
    private val onSuccess: (String) -> Unit
) : (String) -> Unit {

    override fun invoke(it: String) {
        onSuccess.invoke(it)
    }
}
