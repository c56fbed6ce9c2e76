package com.calnovo.app.profile.account.loginservices.facebook.presentation

/**
 * Outcomes of the Facebook SDK login flow, reported before any server login happens.
 */
interface FacebookLoginListener {
  /**
   * Called when the user clicks on facebook login button and successfully
   * authenticated the app
   */
  fun onFacebookLoginSuccess(accessToken: String)

  /**
   * Called when the user clicks on facebook login button and cancels authentication
   * flow
   */
  fun onFacebookLoginCancel()

  /**
   * Called when an error ocurred while trying to authenticate the applicaton
   * with facebook
   */
  fun onFacebookLoginError(message: String)

  /**
   * Called when the user clicks on facebook login button and authenticated
   * the app, but denied the email permission.
   */
  fun onFacebookLoginMissingEmail()
}
