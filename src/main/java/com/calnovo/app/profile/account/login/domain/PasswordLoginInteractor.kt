/*
 * Defines the email-and-password sign-in template. Subclasses implement performSignIn and the
 * validator hooks, and signIn wraps that call so that callers get a LoginResult value instead of
 * an exception.
 */
package com.calnovo.app.profile.account.login.domain

import com.calnovo.app.profile.account.base.domain.AccountState
import com.calnovo.auth.domain.TokenInteractor
import java.io.IOException

/**
 * Signs in with email and password; any exception thrown by [performSignIn]
 * is reported as [LoginResult.UnexpectedError].
 */

abstract class PasswordLoginInteractor(
    override val tokenInteractor: TokenInteractor,
) : LoginContract {

    /**
     * Any result that performSignIn returns, including WrongCredentials, AccountLocked or
     * NotActivated, is passed through unchanged.
     */
    suspend fun signIn(email: String, password: String): LoginResult =
        try {
            performSignIn(email, password)
        } catch (exception: Exception) {
            LoginResult.UnexpectedError(exception)
        }

    abstract override fun getProperAuthOptions(): List<Int>
    abstract override fun overrideTexts(): Map<AccountState, Int>

    @Throws(IOException::class)
    abstract suspend fun performSignIn(email: String, password: String): LoginResult

    /**
     * Outcomes of one sign-in attempt. Only SignedIn counts as success, and only UnexpectedError
     * carries data.
     */
    sealed class LoginResult {
        object SignedIn : LoginResult()
        object WrongCredentials : LoginResult()
        object AccountLocked : LoginResult()
        object NotActivated : LoginResult()
        data class UnexpectedError(val error: Exception) : LoginResult()
    }
}
