/*
 * Callback contract for tracking results, permanent token expiry, and the current user's login
 * state and id.
 */
package com.calnovo.auth.data

interface AuthStateListener {
    suspend fun onTrackingResult(code: Int)

    suspend fun onUserTokenPermanentlyExpired()

    fun isUserLogged(): Boolean

    val userId: Long
}
