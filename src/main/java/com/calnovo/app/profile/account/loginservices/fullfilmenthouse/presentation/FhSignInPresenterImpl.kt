/*
 * Starts web sign-in with the login URL from configuration and records click events in analytics
 * with the source screen as a parameter.
 */
package com.calnovo.app.profile.account.loginservices.fullfilmenthouse.presentation

import android.util.SparseArray
import androidx.annotation.StringRes
import com.ten.stereophilemag.R
import analytics.CalnovoAnalyticsRepository
import configuration.ConfigurationRepository
import com.calnovo.app.profile.account.base.navigator.AuthenticationNavigator
import timber.log.Timber
import javax.inject.Inject

class FhSignInPresenterImpl @Inject constructor(
  private val authenticationNavigator: AuthenticationNavigator,
  private val configurationRepository: ConfigurationRepository,
  private val calnovoAnalyticsRepository: CalnovoAnalyticsRepository) : FhSignInPresenter {

  override fun signInFH(sourceScreen: String) {
    val fhLoginUrl = configurationRepository.getFullfilmentHouseLoginUrl()
    // When the configured URL is empty, there is no navigation, only a warning, so the tap appears
    // to do nothing.
    if (fhLoginUrl.isNotEmpty()) {
      // Passes the sign-in tab title resource id along with the URL and the source screen.
      authenticationNavigator.navigateToFhAuthentication(R.string.authentication_sign_in_tab, fhLoginUrl, sourceScreen)
    } else {
      Timber.w("fhLoginUrl not found")
    }
  }

  override fun trackEvent(@StringRes eventId: Int, paramSourceScreen: String) {
    calnovoAnalyticsRepository.trackEvent(eventId, SparseArray<String>().apply {
      // The parameter key comes from the SDK's R, not from the app R imported above, matching the
      // partial sign-in presenter.
      put(com.calnovo.sdk.R.string.an_param_source_screen, paramSourceScreen)
    })
  }
}
