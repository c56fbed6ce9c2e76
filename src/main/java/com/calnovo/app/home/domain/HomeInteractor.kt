/*
 * Two thin pass-throughs, to the preferences and to the analytics manager.
 */
package com.calnovo.app.home.domain

import app.session.prefs.UserPreferences
import com.calnovo.app.base.domain.analytics.AnalyticsTrackerManager

/**
 * What the home screen needs beyond navigation: the sign-in state and the analytics session.
 */
class HomeInteractor(
    private val analyticsTrackerManager: AnalyticsTrackerManager,
    private val userManager: UserPreferences,
) {

    val isUserLogged: Boolean
        get() = userManager.isUserLogged()

    fun registerSessionStart() {
        analyticsTrackerManager.registerSessionStart()
    }
}
