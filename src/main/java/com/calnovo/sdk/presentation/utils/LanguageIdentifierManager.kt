/*
 * Maps text to a Locale using the optional ML Kit language identifier and the device's configured
 * locales. identifyLanguage suspends until the identifier's task reports back through the two
 * listener classes, which use firstLocale and ownLocaleForCode to pick the result. With no
 * identifier, it returns firstLocale at once.
 */
package com.calnovo.sdk.presentation.utils

import com.google.mlkit.nl.languageid.LanguageIdentifier
import android.content.Context
import android.os.Build
import com.calnovo.core.domain.ContextHelper
import java.util.ArrayList
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class LanguageIdentifierManager(
    context: Context,
    private val languageIdentifier: LanguageIdentifier? = null
) : ContextHelper(context) {

    /**
     * Because this is lazy, the first configured locale is read once and kept, so later
     * configuration changes are not seen here.
     */
    internal val firstLocale: Locale by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context.resources.configuration.locales[0]
        } else {
            context.resources.configuration.locale
        }
    }

    /**
     * Prefers a configured locale over the bare code: the first one that matches by full tag,
     * language or ISO 3 language wins. For example, code "en" with device locales [de-DE, en-GB]
     * returns en-GB. The method returns null when the result is undetermined.
     */
    internal fun ownLocaleForCode(code: String): Locale? {
        var identifiedLanguage = Locale.forLanguageTag(code)
        val list = ArrayList<Locale>()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            repeat(context.resources.configuration.locales.size()) {
                list.add(context.resources.configuration.locales.get(it))
            }
        } else {
            list.add(context.resources.configuration.locale)
        }

        list.firstOrNull {
            (it.toLanguageTag() == identifiedLanguage.toLanguageTag()
                    || it.language == identifiedLanguage.language
                    || it.isO3Language == identifiedLanguage.isO3Language)
        }?.let { identifiedLanguage = it }
        // "und" is the tag of an undetermined language
        if (identifiedLanguage.toLanguageTag() == "und") {
            return null
        }
        return identifiedLanguage
    }

    /**
     * The fallback after ?: runs only when languageIdentifier is null and resumes at once with
     * firstLocale; otherwise the task's success or failure listener resumes the coroutine.
     */
    suspend fun identifyLanguage(text: String): Locale = suspendCoroutine { continuation ->
        languageIdentifier?.identifyLanguage(text)
            ?.addOnSuccessListener(LanguageCodeSuccessListener(continuation, this))
            ?.addOnFailureListener(LanguageFailureListener(continuation))
            ?: continuation.resume(firstLocale)
    }
}
