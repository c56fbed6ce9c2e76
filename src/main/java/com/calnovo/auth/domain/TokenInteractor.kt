/*
 * Returns a usable API token and refreshes it when the stored one is missing or expired, picking
 * the request from the stored token's type. getApiToken checks the repository, then re-checks
 * under a mutex and fetches an anonymous or user token, or swaps an anonymous token through
 * tracking for a logged-in user. New tokens are saved back, and the optional listener hears about
 * expired user tokens and tracking results.
 */
package com.calnovo.auth.domain

import android.app.Application
import androidx.annotation.WorkerThread
import com.calnovo.auth.data.AuthStateListener
import com.calnovo.auth.data.TokenCallbackProvider
import com.calnovo.auth.domain.model.ApiToken
import dagger.hilt.android.EntryPointAccessors
import java.net.HttpURLConnection
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import retrofit2.HttpException
import timber.log.Timber

class TokenInteractor @Inject constructor(
    private val application: Application,
    private val tokenRepository: TokenRepository
) {

    // Optional app-provided listener; stays null when it can't be resolved
    private val callback: AuthStateListener? by lazy {
        // This runs once, on first access. If the lookup throws anything, the value stays null, so
        // both notify methods do nothing and the V2 path gets an anonymous token.
        try {
            EntryPointAccessors.fromApplication(application, TokenCallbackProvider::class.java).tokenCallback().get()
        } catch (ex: Throwable) {
            null
        }
    }

    suspend fun notifyUserTokenExpired() {
        callback?.onUserTokenPermanentlyExpired()
    }

    suspend fun notifyTrackingResult(code: Int) {
        callback?.onTrackingResult(code)
    }

    private suspend fun fetchAnonymousToken(): ApiToken {
        val response = tokenRepository.requestAnonymousToken()
        return ApiToken.fromExpiresIn(
            response.accessToken,
            response.tokenType,
            response.expiresIn,
            ApiToken.Type.V3Anonymous
        )
    }

    @WorkerThread
    private suspend fun fetchUserToken(): ApiToken {
        try {
            val response = tokenRepository.requestUserToken()
            return ApiToken.fromExpiresIn(
                response.accessToken,
                response.tokenType,
                response.expiresIn,
                ApiToken.Type.V3User
            )
        } catch (it: HttpException) {
            // Any 4xx means the user token is rejected, so the app is told and an anonymous token
            // is returned. getApiToken then saves it as V3Anonymous, so later refreshes stay
            // anonymous. Other status codes propagate.
            if (it.code() in 400..499) {
                // notify the app about token problem
                notifyUserTokenExpired()
                return fetchAnonymousToken()
            } else {
                throw it
            }
        }
    }

    private suspend fun tracking(subscriberId: Long): ApiToken {
        // If this request fails, the failure propagates to getApiToken. If only the tracking call
        // below fails, the listener gets the HTTP status, or -1 for other exceptions, and this
        // anonymous token is returned.
        val anonymToken = fetchAnonymousToken()
        try {
            val response = tokenRepository.sendTracking(subscriberId, anonymToken.authorizationHeader)
            notifyTrackingResult(HttpURLConnection.HTTP_OK)
            return ApiToken.fromExpiresIn(
                response.accessToken,
                response.tokenType,
                response.expiresIn,
                ApiToken.Type.V3User
            )
        } catch (ex: HttpException) {
            notifyTrackingResult(ex.code())
        } catch (ex: Exception) {
            notifyTrackingResult(-1)
        }
        return anonymToken
    }

    // Decide on background thread which type of token need to be requested
    // and send request
    @WorkerThread
    fun getApiToken(): ApiToken? {
        var apiToken = tokenRepository.getToken()
        if (apiToken == null || apiToken.isExpired) {
            // runBlocking blocks the calling thread until the refresh ends, which is why this
            // needs a worker thread.
            runBlocking {
                // only one such coroutine per time should be running
                mutex.withLock {
                    // The token is read again inside the lock, so a caller that waited while
                    // another caller refreshed finds the new token and makes no second request.
                    apiToken = tokenRepository.getToken()
                    if (apiToken == null || apiToken?.isExpired == true) {
                        try {
                            // A missing token is treated like V2, so on a first launch with a
                            // logged-in user the token comes through tracking with that user's id.
                            val newToken = when (apiToken?.type ?: ApiToken.Type.V2) {
                                ApiToken.Type.V2 -> {
                                    callback?.takeIf { it.isUserLogged() }?.let { listener ->
                                        tracking(listener.userId)
                                    } ?: run {
                                        fetchAnonymousToken()
                                    }
                                }
                                ApiToken.Type.V3Anonymous -> fetchAnonymousToken()
                                ApiToken.Type.V3User -> fetchUserToken()
                            }
                            saveToken(newToken)
                            apiToken = newToken
                        } catch (ex: Exception) {
                            // Nothing is saved, and the stored token is returned even if it is
                            // null or expired.
                            Timber.w("Failed to update token: $ex")
                        }
                    }
                }
            }
        }
        return apiToken
    }

    fun clearToken() {
        tokenRepository.clear()
    }

    fun saveToken(apiToken: ApiToken) {
        tokenRepository.saveToken(apiToken)
    }

    private companion object {
        /**
         * Because it sits in the companion object, refreshes are serialized across all instances.
         */
        val mutex = Mutex()
    }
}
