/*
 * Handles errors from subscription price mapping by logging the message through Timber, and does
 * nothing else.
 */
package com.calnovo.app.purchases.confirmation.presentation

import timber.log.Timber

internal object UpdateSubscriptionPriceErrorHandler : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        Timber.e("Error while mapping subscription price: ${it.message}")
    }
}
