/*
 * Shared contract for login flows. It extends the account validator and supplies a default way to
 * turn a LoginResponse into a stored user API token.
 */
package com.calnovo.app.profile.account.login.domain

import app.auth.model.LoginResponse
import com.calnovo.app.profile.account.base.domain.AccountBaseValidator
import com.calnovo.app.profile.account.base.domain.AccountState
import com.calnovo.auth.domain.TokenInteractor
import com.calnovo.auth.domain.model.ApiToken

interface LoginContract : AccountBaseValidator {
    val tokenInteractor: TokenInteractor
    override fun getProperAuthOptions(): List<Int>
    override fun overrideTexts(): Map<AccountState, Int>

    /**
     * Builds a V3User ApiToken from the access token and expiresIn, using "bearer" when the
     * response has no tokenType, then passes it to tokenInteractor to save.
     */
    fun saveUserToken(response: LoginResponse) {
        val token = response.run {
            ApiToken.fromExpiresIn(
                accessToken,
                tokenType ?: "bearer",
                expiresIn,
                ApiToken.Type.V3User
            )
        }
        tokenInteractor.saveToken(token)
    }
}
