/*
 * Stateless predicates over user text; each returns true when the text passes and stores nothing.
 */
package com.calnovo.app.profile.account.base.domain

import androidx.core.util.PatternsCompat

/**
 * Checks on the text typed into the account forms.
 */
object InputValidator {

    fun validateEmail(email: String): Boolean = PatternsCompat.EMAIL_ADDRESS.matcher(email).matches()

    /**
     * The whole text must match the pattern.
     */
    fun validateRegex(text: String, regex: String): Boolean = Regex(regex).matches(text)

    /**
     * Inclusive bound: maxLength 5 accepts five characters and rejects six.
     */
    fun validateStringLength(text: String, maxLength: Int): Boolean = text.length <= maxLength
}
