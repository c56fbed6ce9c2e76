/*
 * Passes forgot-password requests straight to the injected authentication service. It adds no auth
 * options and no text overrides, and it keeps the inherited null success message.
 */
package app.auth

import app.network.api.AuthenticationService
import com.calnovo.app.profile.account.base.domain.AccountState
import javax.inject.Inject

class DefaultAccountValidator @Inject constructor(private val authenticationService: AuthenticationService) : AccountValidationRules {
    override suspend fun forgotPassword(email: String) {
        authenticationService.forgotPassword(email)
    }

    /**
     * An empty list means no option ids are added.
     */
    override fun getProperAuthOptions(): List<Int> {
        return listOf()
    }

    override fun overrideTexts(): Map<AccountState, Int> {
        return mapOf()
    }
}
