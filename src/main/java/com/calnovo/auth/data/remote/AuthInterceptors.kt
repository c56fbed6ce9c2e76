/*
 * Holds OkHttp hooks that read the current token from TokenInteractor at request time and stamp it
 * onto requests through the shared attachToken. The two interceptors differ only in whether URLs
 * with an "oauth" path segment are left alone. The authenticator answers challenged responses by
 * resending with the token, up to two retries.
 */
package com.calnovo.auth.data.remote

import com.calnovo.auth.domain.TokenInteractor
import com.calnovo.auth.domain.model.ApiToken
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * Interceptors set up for OkHttp
 */
@Singleton
class AuthInterceptors @Inject constructor(
    private val tokenInteractor: TokenInteractor,
) {

    /**
     * header() replaces any existing User-Agent or Authorization value rather than adding a second
     * one. Method and body are carried over unchanged.
     */
    private fun attachToken(request: Request, token: ApiToken): Request {
        return request.newBuilder()
            .header("User-Agent", "Android/Sdk/1.53.4")
            .header(
                "Authorization",
                token.authorizationHeader,
            )
            .method(request.method, request.body)
            .build()
    }

    /**
     * Counts earlier responses by walking the priorResponse chain. For example, the response to a
     * first retry has one prior response and returns 1.
     */
    private fun Response.countPriorResponses(): Int {
        var result = 0
        var response: Response? = priorResponse
        while (response != null) {
            result++
            response = response.priorResponse
        }
        return result
    }

    /**
     * Adds the Authorization header to every request
     */
    inner class TokenInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            // The token is read on every call, so a new token applies from the next request. With
            // no token, the request goes out as is.
            val token = tokenInteractor.getApiToken()
            return if (token != null) {
                chain.proceed(attachToken(chain.request(), token))
            } else {
                chain.proceed(chain.request())
            }
        }
    }

    /**
     * Adds the Authorization header to every request except for oauth
     */
    inner class OauthSkippingInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            // This matches whole path segments only, so /oauth/v2/tokens is skipped but a segment
            // such as oauth2 is not.
            if (!chain.request().url.pathSegments.contains("oauth")) {
                val token = tokenInteractor.getApiToken()
                return if (token != null) {
                    chain.proceed(attachToken(chain.request(), token))
                } else {
                    chain.proceed(chain.request())
                }
            }
            return chain.proceed(chain.request())
        }
    }

    inner class TokenAuthenticator : Authenticator {
        override fun authenticate(route: Route?, response: Response): Request? {
            // The first challenge sees 0 prior responses and the second sees 1, so both are
            // retried. The third sees 2, returns null, and OkHttp hands that failed response to
            // the caller.
            return if (response.countPriorResponses() > 1) {
                null
            } else {
                val token = tokenInteractor.getApiToken()
                if (token != null) {
                    attachToken(response.request, token)
                } else {
                    // With no token, the unchanged request is resent.
                    response.request
                }
            }
        }
    }

    private companion object
}
