/*
 * Supplies default input checks that delegate to InputValidator, passing a fixed 50 as the email
 * length limit. Implementers must provide overrideTexts and getProperAuthOptions.
 */
package com.calnovo.app.profile.account.base.domain

interface AccountBaseValidator {
    fun validateEmail(email: String): Boolean = InputValidator.validateEmail(email)

    fun validatePassword(password: String, regex: String): Boolean = InputValidator.validateRegex(password, regex)

    fun validateEmailLength(email: String): Boolean = InputValidator.validateStringLength(email, 50)

    fun validateNotEmpty(text: String): Boolean = text.trim().isNotEmpty()

    fun overrideTexts(): Map<AccountState, Int>

    fun getProperAuthOptions(): List<Int>
}
