/*
 * Actions behind the sign-in button: opening web sign-in for a source screen, and logging a click
 * event given as a string resource id.
 */
package com.calnovo.app.profile.account.loginservices.fullfilmenthouse.presentation

import androidx.annotation.StringRes
import com.calnovo.app.profile.account.base.presentation.custom.AnalyticsEventTracker

interface FhSignInPresenter : AnalyticsEventTracker {
  fun signInFH(sourceScreen: String)
  override fun trackEvent(@StringRes eventId: Int, paramSourceScreen: String)
}
