/*
 * Completes a suspended language lookup with a Locale. The undetermined code "und" falls back to
 * the manager's first configured locale. Any other code is mapped to a configured locale through
 * ownLocaleForCode, and a code it can't map resumes the continuation with an exception.
 */
package com.calnovo.sdk.presentation.utils

import com.google.android.gms.tasks.OnSuccessListener
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class LanguageCodeSuccessListener(
    private val continuation: Continuation<Locale>,
    private val manager: LanguageIdentifierManager
) : OnSuccessListener<String> {
    override fun onSuccess(code: String?) {
        if (code == "und") {
            continuation.resume(manager.firstLocale)
        } else {
            manager.ownLocaleForCode(code!!)?.let {
                continuation.resume(it)
            } ?: continuation.resumeWithException(Exception())
        }
    }
}
