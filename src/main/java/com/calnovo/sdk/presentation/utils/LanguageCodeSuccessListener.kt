package com.calnovo.sdk.presentation.utils

import fa.g_2
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class LanguageCodeSuccessListener(
    private val continuation: Continuation<Locale>,
    private val manager: LanguageIdentifierManager
) : g_2<String> {
    override fun onSuccess(code: String?) {
        // An undetermined result falls back to the device's first locale instead of failing.
        if (code == "und") {
            continuation.resume(manager.firstLocale)
        } else {
            // A null code throws here rather than resuming.
            manager.ownLocaleForCode(code!!)?.let {
                continuation.resume(it)
            } ?: continuation.resumeWithException(Exception())
        }
    }
}
