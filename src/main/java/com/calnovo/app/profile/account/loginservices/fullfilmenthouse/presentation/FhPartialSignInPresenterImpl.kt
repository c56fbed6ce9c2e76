/*
 * Delegates partial login to the navigator, which opens it for a result, and sends click events
 * through the analytics repository.
 */
package com.calnovo.app.profile.account.loginservices.fullfilmenthouse.presentation

import android.util.SparseArray
import androidx.annotation.StringRes
import analytics.CalnovoAnalyticsRepository
import com.calnovo.app.profile.account.base.navigator.AuthenticationNavigator
import com.calnovo.sdk.R
import javax.inject.Inject

class FhPartialSignInPresenterImpl @Inject constructor(
  private val authenticationNavigator: AuthenticationNavigator,
  private val calnovoAnalyticsRepository: CalnovoAnalyticsRepository) : FhPartialSignInPresenter {

  override fun partialSignInFH(sourceScreen: String) {
    authenticationNavigator.navigateToFHPartialLoginForResult(sourceScreen)
  }

  override fun trackEvent(@StringRes eventId: Int, paramSourceScreen: String) {
    // Event parameters are keyed by string resource id; the one entry maps the SDK's source-screen
    // key to the screen name.
    calnovoAnalyticsRepository.trackEvent(eventId, SparseArray<String>().apply {
      put(R.string.an_param_source_screen, paramSourceScreen)
    })
  }
}
