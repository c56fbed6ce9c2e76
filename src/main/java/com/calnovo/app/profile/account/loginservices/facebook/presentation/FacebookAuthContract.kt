package com.calnovo.app.profile.account.loginservices.facebook.presentation

import com.calnovo.app.profile.account.base.presentation.custom.AnalyticsEventTracker

/**
 * Presenter side of the Facebook login screen; inherits event tracking from AnalyticsEventTracker.
 */
interface FacebookAuthContract : AnalyticsEventTracker {

  /**
   * Given a facebook auth token, logs the user in with it
   *
   * @param accessToken - Facebook auth token
   */
  fun facebookLogin(accessToken: String)
}
