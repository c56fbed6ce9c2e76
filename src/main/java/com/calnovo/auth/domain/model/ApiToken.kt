/*
 * Holds an access credential with an absolute expiry in epoch milliseconds, built directly or from
 * a lifetime in seconds. Callers send authorizationHeader and check isExpired; equality and
 * hashing cover all four fields.
 */
package com.calnovo.auth.domain.model

import java.util.Date

class ApiToken(
    val accessToken: String,
    val authType: String,
    val expireAt: Long,
    val type: Type
) {
    companion object {
        /**
         * Example: expiresIn 3600 at clock 1,000,000 ms gives expireAt 4,600,000 ms.
         */
        fun fromExpiresIn(
            accessToken: String,
            authType: String,
            expiresIn: Long,
            type: Type
        ): ApiToken {
            // expiresIn is given in seconds
            val expireAt = System.currentTimeMillis() + expiresIn * 1000
            return ApiToken(accessToken, authType, expireAt, type)
        }
    }

    /**
     * Joins both parts with one space, e.g. Bearer abc.
     */
    val authorizationHeader: String
        get() = "$authType $accessToken"

    /**
     * Uses a strict before, so a token whose expireAt equals the current millisecond is not yet
     * expired.
     */
    val isExpired: Boolean
        get() = Date(expireAt).before(Date())

    override fun toString(): String {
        return "ApiToken(accessToken=$accessToken, authType=$authType, " +
                "expireAt=$expireAt, type=$type)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiToken) return false
        if (accessToken != other.accessToken) return false
        if (authType != other.authType) return false
        if (expireAt != other.expireAt) return false
        if (type != other.type) return false
        return true
    }

    override fun hashCode(): Int {
        var result = accessToken.hashCode()
        result = 31 * result + authType.hashCode()
        result = 31 * result + expireAt.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    enum class Type {
        V2,
        V3Anonymous,
        V3User
    }

}
