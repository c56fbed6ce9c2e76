/*
 * Sign-up contract that extends account validation with text overrides and the suspending sign-up
 * call. It also supplies default checks for name and password fields.
 */
package app.signup.domain

import com.calnovo.app.profile.account.base.domain.AccountBaseValidator
import com.calnovo.app.profile.account.base.domain.AccountState

interface SignUpRepository : AccountBaseValidator {
    override fun getProperAuthOptions(): List<Int>
    fun passwordValidationRule(): Int

    fun overrideLegalText(): Int?
    fun overrideOptInText(): Int?
    override fun overrideTexts(): Map<AccountState, Int>

    suspend fun doSignUp(
        email: String,
        password: String,
        emailOptIn: Boolean,
        accountId: String,
        firstName: String,
        lastName: String
    )

    /**
     * Trims before checking, so a name of only spaces trims to empty and fails.
     */
    fun validateFirstName(firstName: String): Boolean {
        return firstName.trim().isNotEmpty()
    }

    fun validateLastName(lastName: String): Boolean {
        return lastName.trim().isNotEmpty()
    }

    /**
     * Exact, case-sensitive comparison with no trimming, so a trailing space on one password makes
     * them differ.
     */
    fun matchPasswords(password: String, passwordConfirmation: String): Boolean {
        return password == passwordConfirmation
    }
}
