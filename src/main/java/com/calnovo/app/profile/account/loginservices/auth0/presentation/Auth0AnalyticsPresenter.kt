/*
 * Adds an Auth0 sign-in action to event tracking; Auth0Module binds Auth0PresenterImpl to this
 * interface.
 */
package com.calnovo.app.profile.account.loginservices.auth0.presentation

import com.calnovo.app.profile.account.base.presentation.custom.AnalyticsEventTracker

interface Auth0AnalyticsPresenter : AnalyticsEventTracker {
    fun signInAuth0()

    override fun trackEvent(eventId: Int, value: String)
}
