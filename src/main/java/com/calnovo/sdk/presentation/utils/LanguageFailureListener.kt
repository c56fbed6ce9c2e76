/*
 * Resumes the waiting continuation with a plain Exception when the identification task fails, so
 * identifyLanguage throws instead of staying suspended; the task's own exception is not passed on.
 */
package com.calnovo.sdk.presentation.utils

import com.google.android.gms.tasks.OnFailureListener
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

internal class LanguageFailureListener(private val continuation: Continuation<Locale>) :
    OnFailureListener {
    override fun onFailure(exception: java.lang.Exception) {
        continuation.resumeWithException(Exception())
    }
}
