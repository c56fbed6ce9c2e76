/*
 * Declares the Zenith sign-in and sign-up actions a screen can start, plus event tracking tagged
 * with the source screen.
 */
package com.calnovo.app.profile.account.loginservices.zenith.presentation

import com.calnovo.app.profile.account.base.presentation.custom.AnalyticsEventTracker

interface ZenithAuthPresenter : AnalyticsEventTracker {
   fun signInZenith(paramSourceScreen: String)

   fun signUpZenith(paramSourceScreen: String)

   override fun trackEvent(eventId: Int, paramSourceScreen: String)
}
