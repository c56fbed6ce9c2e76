/*
 * Adds two navigation actions, each carrying the screen the user came from, to the event tracking
 * contract.
 */
package com.calnovo.app.profile.account.loginservices.gigya.presentation

import com.calnovo.app.profile.account.base.presentation.custom.AnalyticsEventTracker

/**
 * Presenter of the Gigya sign-in and sign-up buttons and labels.
 */
interface AuthPresenter : AnalyticsEventTracker {
    fun signInGigya(paramSourceScreen: String)

    fun signUpGigya(paramSourceScreen: String)
}
