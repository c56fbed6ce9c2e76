/*
 * Interface for forgot-password handling: it sends the reset request and supplies auth option ids
 * and per-state text overrides.
 */
package app.auth

import com.calnovo.app.profile.account.base.domain.AccountBaseValidator
import com.calnovo.app.profile.account.base.domain.AccountState

interface AccountValidationRules : AccountBaseValidator {
    suspend fun forgotPassword(email : String)
    override fun getProperAuthOptions(): List<Int>
    override fun overrideTexts(): Map<AccountState, Int>
    /**
     * Defaults to null, so implementers without a custom message skip it.
     */
    fun overridePasswordSuccessMessage(): Int? = null
}
