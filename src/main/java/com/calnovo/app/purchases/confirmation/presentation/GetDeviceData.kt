package com.calnovo.app.purchases.confirmation.presentation

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import v4.a_2
import v4.e_2
import x4.f_2

// Suspends until the collector reports the device data
internal suspend fun getDeviceData(braintreeFragment: a_2): String =
    suspendCoroutine { continuation ->
        e_2.c(braintreeFragment, object : f_2<String> {
            // A second response would resume the continuation twice and throw
            // IllegalStateException.
            override fun onResponse(deviceData: String) {
                continuation.resume(deviceData)
            }
        })

    }
