/*
 * Stores the API token in encrypted shared preferences and keeps an in-memory copy. It also calls
 * the auth API for tracking, user-token renewal and anonymous client tokens. saveToken writes
 * every token field and fills the cache. getToken serves the cache, or rebuilds it from
 * preferences when an access token is stored. clear drops the stored access token and the cache,
 * so getToken returns null until a new token is saved.
 */
package com.calnovo.auth.data

import android.app.Application
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.calnovo.auth.data.remote.AuthRetrofit
import com.calnovo.auth.domain.TokenRepository
import com.calnovo.auth.domain.model.ApiToken
import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.core.presentation.extension.removeKey
import app.device.info.DeviceInfoProvider
import app.network.model.RenewTokenRequest
import app.network.model.TokenResponse
import app.network.model.TrackingRequest
import io.jsonwebtoken.Jwts
import io.jsonwebtoken.security.Keys
import app.mapper.toDomain
import response.unwrap
import javax.inject.Inject

internal class TokenRepositoryImpl @Inject constructor(
    application: Application,
    private val authRetrofit: AuthRetrofit,
    private val deviceRepository: DeviceInfoProvider
) : TokenRepository {

    private val preferences: SharedPreferences

    /**
     * The master key uses AES256-GCM, and the preferences file named token encrypts both keys and
     * values, so every field below is read and written through it.
     */
    init {
        val masterKey = MasterKey.Builder(
            application.applicationContext,
            "_androidx_security_master_key_"
        )
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()
        preferences = EncryptedSharedPreferences.create(
            application.applicationContext,
            "token",
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    /**
     * Reads as an empty string when nothing is stored.
     */
    private var authType: String
        get() = preferences.getString(Key.TOKEN_TYPE, "") ?: ""
        set(value) = preferences.edit().putString(Key.TOKEN_TYPE, value).apply()

    /**
     * Reads as 0 when nothing is stored.
     */
    private var expireAt: Long
        get() = preferences.getLong(Key.EXPIRE_AT, 0)
        set(value) = preferences.edit().putLong(Key.EXPIRE_AT, value).apply()

    /**
     * Stored as an int: 0 is V2, 1 is V3Anonymous and 2 is V3User. An absent or unknown value
     * reads back as V2.
     */
    private var tokenType: ApiToken.Type
        get() = when (preferences.getInt(Key.API_TOKEN_TYPE, 0)) {
            1 -> ApiToken.Type.V3Anonymous
            2 -> ApiToken.Type.V3User
            else -> ApiToken.Type.V2
        }
        set(value) = preferences.edit().putInt(
            Key.API_TOKEN_TYPE,
            when (value) {
                ApiToken.Type.V3Anonymous -> 1
                ApiToken.Type.V3User -> 2
                ApiToken.Type.V2 -> 0
            }
        ).apply()

    /**
     * Assigning null is ignored and leaves any stored token in place; clear is what removes it.
     */
    var accessToken: String?
        get() = preferences.getString(Key.ACCESS_TOKEN, null)
        set(value) {
            value?.run {
                preferences.edit().putString(Key.ACCESS_TOKEN, this).apply()
            }
        }


    @Throws(CalnovoException::class)
    override suspend fun sendTracking(userId: Long, signature: String): TokenResponse {
        // The HMAC key is the UTF-8 bytes of trackingId, an underscore and platformId.
        // Keys.hmacShaKeyFor rejects keys shorter than 256 bits, so trackingId "abc" with
        // platformId 7 gives "abc_7", only 40 bits, and throws.
        val trackingKey = "${AuthConfig.trackingId}_${AuthConfig.platformId}"
            .toByteArray(Charsets.UTF_8)
            .let { Keys.hmacShaKeyFor(it) }
        // A compact JWT carrying the application id, the user id as a string and the device info,
        // signed with the HMAC key above.
        val token = Jwts.builder()
            .claim("application_id", AuthConfig.applicationId)
            .claim("user_id", userId.toString())
            .claim("device", deviceRepository.getDeviceInfo().toDomain())
            .signWith(trackingKey)
            .compact()
        val request = TrackingRequest(token)
        val authApi = authRetrofit.authApi
        return authApi.tracking(
            AuthConfig.platformId,
            request,
            signature
        ).unwrap()
    }


    /**
     * Every field is persisted before the cache is replaced, so later getToken calls return this
     * token without reading preferences.
     */
    override fun saveToken(apiToken: ApiToken) {
        accessToken = apiToken.accessToken
        authType = apiToken.authType
        expireAt = apiToken.expireAt
        tokenType = apiToken.type
        cachedToken = apiToken
    }

    /**
     * Filled lazily by getToken or directly by saveToken.
     */
    private var cachedToken: ApiToken? = null

    /**
     * Returns null when neither the cache nor preferences hold an access token; otherwise it
     * rebuilds the token once from the stored fields.
     */
    override fun getToken(): ApiToken? {
        if (cachedToken == null) {
            val accessToken = accessToken
            if (accessToken != null) {
                cachedToken = ApiToken(
                    accessToken = accessToken,
                    authType = authType,
                    expireAt = expireAt,
                    type = tokenType
                )
            }
        }
        return cachedToken
    }

    override suspend fun requestUserToken(): TokenResponse {
        val body = RenewTokenRequest(
            device = deviceRepository.getDeviceInfo().toDomain()
        )
        // With no current token, the authorization header falls back to the bare string bearer.
        val currentToken = getToken()
        val authApi = authRetrofit.authApi
        return authApi.renewalToken(
            projectId = AuthConfig.platformId,
            body = body,
            authorization = currentToken?.authorizationHeader ?: "bearer",
        ).unwrap()
    }

    /**
     * Uses the client-credentials grant with the configured client id and secret, and returns the
     * response without unwrap.
     */
    override suspend fun requestAnonymousToken(): TokenResponse =
        authRetrofit.authApi.clientToken(
            AuthConfig.clientId,
            AuthConfig.clientSecret,
            "client_credentials"
        )

    /**
     * Only the access_token key, the same string as ACCESS_TOKEN, is removed; the other stored
     * fields remain but are ignored, because getToken needs an access token.
     */
    override fun clear() {
        preferences.removeKey("access_token")
        cachedToken = null
    }

    /**
     * Preference key names shared by the property accessors above.
     */
    private companion object Key {
        const val ACCESS_TOKEN = "access_token"
        const val EXPIRE_AT = "expire_at"
        const val TOKEN_TYPE = "auth_type"
        const val API_TOKEN_TYPE = "token_type"
    }
}
