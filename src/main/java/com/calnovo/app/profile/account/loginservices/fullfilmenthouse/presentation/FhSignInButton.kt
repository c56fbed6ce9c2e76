/*
 * Plain sign-in button: init sets its label and registers itself as the click listener, a tap
 * hands the source screen to the presenter, and tracking reports the sign-in click event through
 * the same presenter.
 */
package com.calnovo.app.profile.account.loginservices.fullfilmenthouse.presentation

import android.content.Context
import com.ten.stereophilemag.R
import com.calnovo.app.profile.account.base.presentation.custom.AuthLoginListener
import javax.inject.Inject

class FhSignInButton(context: Context, paramSourceScreen: String): FhSignInButtonBase(context, paramSourceScreen), AuthLoginListener {

  @Inject
  lateinit var presenter: FhSignInPresenter

  init {
    buttonTextResId = R.string.sign_in_button
    customize(context = context, authButtonAction = this)
  }

  override fun onAuthLoginClicked() {
    presenter.signInFH(paramSourceScreen)
  }

  override fun trackEvent(paramSourceScreen: String) {
    presenter.trackEvent(R.string.an_click_fh_sign_in, paramSourceScreen)
  }

  override val viewType = 10
}
