package com.calnovo.services.login.gigya

import app.auth.model.GigyaAccountData

/**
 * Email and password authentication backed by Gigya. Every call suspends until the Gigya callback
 * answers, and failures surface as thrown exceptions rather than return values.
 */
interface AuthenticationService {
    /**
     * Sign up with [email], [password], [firstName], [lastName] and [isOptOut].
     * Returns the user account information.
     * Can throw GigyaException, CalnovoErrorType.NetworkError or ZenithUnknownErrorException.
     */
    suspend fun signUp(
        email: String,
        password: String,
        firstName: String,
        lastName: String,
        isOptOut: Boolean
    ): GigyaAccountData

    /**
     * Sign in with [email] and [password].
     * Returns the user account information.
     */

    suspend fun signIn(
        email: String,
        password: String
    ): GigyaAccountData

    /**
     * Requests a [email] password reset
     */
    suspend fun forgotPassword(email: String)
}
