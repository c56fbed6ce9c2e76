/*
 * Wraps the preferences store for session actions: saving credentials and, on logout, resetting
 * notifications.
 */
package com.calnovo.payments.domain.interactors

import app.session.prefs.UserPreferences
import javax.inject.Inject

class UserManagerInteractor @Inject constructor(
    private val userManagerRepository: UserPreferences
) {

    /**
     * Returns true whenever saveCredentials returns; if it throws, the exception propagates
     * instead of yielding false.
     */
    suspend fun updateCredentials(
        email: String,
        password: String
    ) = userManagerRepository.saveCredentials(
        email,
        password
    ).let { true }

    suspend fun logout() {
        userManagerRepository.resetNotifications()
    }
}
