/*
 * Declares TokenInteractor's token source: suspend network requests that return a raw
 * TokenResponse, plus synchronous read, save and clear of the stored ApiToken.
 */
package com.calnovo.auth.domain

import com.calnovo.auth.domain.model.ApiToken
import com.calnovo.core.domain.exception.CalnovoException
import app.network.model.TokenResponse

interface TokenRepository {
    suspend fun requestAnonymousToken(): TokenResponse

    suspend fun requestUserToken(): TokenResponse

    @Throws(CalnovoException::class)
    suspend fun sendTracking(subscriberId: Long, anonymousToken: String): TokenResponse

    fun getToken(): ApiToken?
    fun saveToken(apiToken: ApiToken)
    fun clear()
}
