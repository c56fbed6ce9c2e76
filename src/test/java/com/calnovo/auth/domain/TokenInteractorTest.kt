/*
 * Checks when TokenInteractor reuses the stored token, renews it, falls back to an anonymous token
 * or keeps the old one. Tokens is a hand-written repository that holds one saved token in memory
 * and counts token requests. When userTokenCode is set, the user-token request fails with that
 * HTTP status, which drives each failure path.
 */
package com.calnovo.auth.domain

import android.app.Application
import app.network.model.TokenResponse
import com.calnovo.auth.domain.model.ApiToken
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Response

/** Session tokens (job 25): reuse while valid, renew when expired, fall back to anonymous. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TokenInteractorTest {

    private class Tokens(var saved: ApiToken?, val userTokenCode: Int? = null) : TokenRepository {
        /**
         * Counts both anonymous and user token requests, so zero proves that no renewal was tried.
         */
        var requests = 0
        override suspend fun requestAnonymousToken() = TokenResponse("anon", 3600, "Bearer").also { requests++ }
        override suspend fun requestUserToken(): TokenResponse {
            requests++
            userTokenCode?.let { throw HttpException(Response.error<Any>(it, "".toResponseBody())) }
            return TokenResponse("user", 3600, "Bearer")
        }
        /**
         * Not expected to run in these tests; it throws if it is ever reached.
         */
        override suspend fun sendTracking(subscriberId: Long, anonymousToken: String) = error("not signed in")
        override fun getToken() = saved
        override fun saveToken(apiToken: ApiToken) { saved = apiToken }
        override fun clear() { saved = null }
    }

    private fun interactor(tokens: Tokens) = TokenInteractor(RuntimeEnvironment.getApplication(), tokens)

    @Test
    fun validTokenIsReusedAndExpiredUserTokenIsRenewed() {
        val valid = ApiToken("t", "Bearer", System.currentTimeMillis() + 60_000, ApiToken.Type.V3User)
        val tokens = Tokens(valid)
        assertSame(valid, interactor(tokens).getApiToken())
        assertEquals(0, tokens.requests)

        // An expiry one millisecond in the past makes the stored user token expired.
        tokens.saved = ApiToken("t", "Bearer", System.currentTimeMillis() - 1, ApiToken.Type.V3User)
        val renewed = interactor(tokens).getApiToken()!!
        // The header joins the token type and value, "Bearer" and "user".
        assertEquals("Bearer user", renewed.authorizationHeader)
        assertEquals(ApiToken.Type.V3User, renewed.type)
        // The renewed token is saved as the same object, so later reads get it back.
        assertSame(renewed, tokens.saved)
    }

    @Test
    fun refusedUserTokenFallsBackToAnonymousAndServerErrorKeepsTheOldToken() {
        val expired = ApiToken("t", "Bearer", System.currentTimeMillis() - 1, ApiToken.Type.V3User)
        val refused = Tokens(expired, userTokenCode = 401)
        // When the user token is refused with 401, the interactor requests an anonymous token
        // instead.
        assertEquals(ApiToken.Type.V3Anonymous, interactor(refused).getApiToken()!!.type)

        val failing = Tokens(expired, userTokenCode = 503)
        // A 503 leaves the expired token both returned and stored, without any exception.
        assertSame(expired, interactor(failing).getApiToken())
        assertSame(expired, failing.saved)
    }
}
