/*
 * Checks the interceptors and the authenticator that AuthInterceptors builds around a
 * TokenInteractor whose repository always returns one unexpired token. sent() runs an interceptor
 * on a request that already carries an old Authorization header and captures the request handed to
 * proceed, so the captured header shows what the interceptor changed. The authenticator is fed 401
 * responses chained through priorResponse, which lets the test count earlier attempts.
 */
package com.calnovo.auth.data.remote

import android.app.Application
import com.calnovo.auth.domain.TokenInteractor
import com.calnovo.auth.domain.TokenRepository
import com.calnovo.auth.domain.model.ApiToken
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testing.fake

/**
 * Request authorization (job 25): the session token replaces any Authorization header except on
 * oauth calls, and a refused request is retried with the token at most twice.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthInterceptorsTest {

    /**
     * The expiry one minute ahead means the interactor reuses this token, so any header it
     * attaches is "Bearer abc".
     */
    private val token = ApiToken("abc", "Bearer", System.currentTimeMillis() + 60_000, ApiToken.Type.V3User)
    private val interceptors = AuthInterceptors(TokenInteractor(RuntimeEnvironment.getApplication(), fake<TokenRepository>("getToken" to { token })))

    private fun sent(interceptor: Interceptor, url: String): Request {
        var sent: Request? = null
        val request = Request.Builder().url(url).header("Authorization", "Bearer old").build()
        // The fake chain answers proceed with a 401 response built on the outgoing request and
        // keeps that request in sent.
        interceptor.intercept(fake<Interceptor.Chain>("request" to { request }, "proceed" to { args -> sent = args[0] as Request; response(sent!!, null) }))
        return sent!!
    }

    private fun response(request: Request, prior: Response?) =
        Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(401).message("").priorResponse(prior).build()

    @Test
    fun tokenIsAttachedExceptOnOauthAndRetriesStop() {
        // TokenInterceptor replaces the old header even on an oauth path, leaving a single value.
        assertEquals(listOf("Bearer abc"), sent(interceptors.TokenInterceptor(), "http://localhost/oauth/v2/tokens").headers("Authorization"))
        assertEquals(listOf("Bearer abc"), sent(interceptors.OauthSkippingInterceptor(), "http://localhost/newsstand/v2/x").headers("Authorization"))
        // The oauth-skipping interceptor leaves oauth paths untouched, so the old header survives.
        assertEquals(listOf("Bearer old"), sent(interceptors.OauthSkippingInterceptor(), "http://localhost/oauth/v2/tokens").headers("Authorization"))

        val request = Request.Builder().url("http://localhost/newsstand/v2/x").build()
        val authenticator = interceptors.TokenAuthenticator()
        // A first refusal, with no prior response, is retried with the token.
        assertEquals("Bearer abc", authenticator.authenticate(null, response(request, null))!!.header("Authorization"))
        // One prior response means one retry has already been made, and a second is still allowed.
        assertEquals("Bearer abc", authenticator.authenticate(null, response(request, response(request, null)))!!.header("Authorization"))
        // Three chained responses mean two retries have already failed, so the authenticator gives
        // up and returns null.
        assertNull(authenticator.authenticate(null, response(request, response(request, response(request, null)))))
    }
}
