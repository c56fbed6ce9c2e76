/*
 * Actions behind the partial sign-in button: starting the partial login flow and reporting a click
 * event with its source screen.
 */
package com.calnovo.app.profile.account.loginservices.fullfilmenthouse.presentation

import com.calnovo.app.profile.account.base.presentation.custom.AnalyticsEventTracker

interface FhPartialSignInPresenter : AnalyticsEventTracker {
  fun partialSignInFH(sourceScreen: String)
  override fun trackEvent(eventId: Int, paramSourceScreen: String)
}
