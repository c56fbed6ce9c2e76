/*
 * Wraps Braintree's callback-based device data collection in a suspending function, so coroutine
 * code can await the collected string.
 */
package com.calnovo.app.purchases.confirmation.presentation

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import com.braintreepayments.api.BraintreeFragment
import com.braintreepayments.api.DataCollector
import com.braintreepayments.api.interfaces.BraintreeResponseListener

// Suspends until the collector reports the device data
internal suspend fun getDeviceData(braintreeFragment: BraintreeFragment): String =
    suspendCoroutine { continuation ->
        DataCollector.collectDeviceData(braintreeFragment, object : BraintreeResponseListener<String> {
            override fun onResponse(deviceData: String) {
                // A continuation from suspendCoroutine may be resumed only once; a second resume
                // throws IllegalStateException.
                continuation.resume(deviceData)
            }
        })

    }
