/*
 * Implements the Zenith presenter by sending sign-in and sign-up to the navigator's for-result
 * login and register screens, and by forwarding analytics events with the source screen attached.
 * It holds no state of its own, so each call stands alone.
 */
package com.calnovo.app.profile.account.loginservices.zenith.presentation

import analytics.CalnovoAnalyticsRepository
import android.util.SparseArray
import com.calnovo.app.profile.account.base.navigator.AuthenticationNavigator
import com.calnovo.sdk.R
import javax.inject.Inject

class ZenithAuthPresenterImpl @Inject constructor(
   private val authenticationNavigator: AuthenticationNavigator,
   private val calnovoAnalyticsRepository: CalnovoAnalyticsRepository
) : ZenithAuthPresenter {

   override fun signInZenith(paramSourceScreen: String) {
      authenticationNavigator.navigateToLoginFormForResult(paramSourceScreen)
   }

   override fun signUpZenith(paramSourceScreen: String) {
      authenticationNavigator.navigateToRegisterForResult(paramSourceScreen)
   }

   override fun trackEvent(eventId: Int, paramSourceScreen: String) {
      // Builds a one-entry map keyed by the source-screen parameter resource id, so the repository
      // gets the screen as an event parameter.
      val data = SparseArray<String>()
      data.put(R.string.an_param_source_screen, paramSourceScreen)
      calnovoAnalyticsRepository.trackEvent(eventId, data)
   }
}
