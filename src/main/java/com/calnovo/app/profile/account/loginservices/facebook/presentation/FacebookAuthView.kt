package com.calnovo.app.profile.account.loginservices.facebook.presentation

/**
 * Also receives the Facebook SDK outcomes through FacebookLoginListener.
 */
interface FacebookAuthView : FacebookLoginListener {

  /**
   * Shows a progress bar while validating the credentials with the server
   */
  fun showLoading()

  /**
   * Hides the progress bar
   */
  fun hideLoading()

  /**
   * Called when the facebook login has been completed
   */
  fun facebookLoginDone()

  /**
   * Called in case login in facebook fails for unexpected internal reasons
   */
  fun onUnexpectedError()

  /**
   * Called in case login in facebook fails due to a network connection problem
   */
  fun onNetworkError()

  /**
   * Call this method to display a dialog to a user with error message provided.
   * @param title - Title to be displayed
   * @param errorMessage - Error message to be displayed
   */
  fun onError(title: String, errorMessage: String)
}
