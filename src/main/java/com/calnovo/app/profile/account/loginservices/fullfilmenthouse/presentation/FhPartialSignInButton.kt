/*
 * Sign-in button variant whose init sets its label and registers itself as the click listener. A
 * tap either switches an authentication screen to its partial sign-up page or asks the presenter
 * to open the partial login flow.
 */
package com.calnovo.app.profile.account.loginservices.fullfilmenthouse.presentation

import android.app.Activity
import android.content.Context
import com.ten.stereophilemag.R
import com.calnovo.app.profile.account.base.presentation.custom.AuthLoginListener
import com.calnovo.app.profile.account.base.presentation.activity.AuthenticationView
import com.calnovo.core.presentation.extension.findActivity
import javax.inject.Inject

class FhPartialSignInButton(context: Context, paramSourceScreen: String): FhSignUpButtonBase(context, paramSourceScreen), AuthLoginListener {

  @Inject
  lateinit var presenter: FhPartialSignInPresenter

  init {
    buttonTextResId = R.string.fh_sign_in_button
    customize(context = context, authButtonAction = this)
  }

  override fun onAuthLoginClicked() {
    // The hosting activity is looked up from the context; when it is not an AuthenticationView, or
    // none is found, the presenter handles navigation.
    val activity: Activity? = context.findActivity()
    when (activity) {
      is AuthenticationView -> activity.goToPartialSignUpFragment()
      else -> presenter.partialSignInFH(paramSourceScreen)
    }
  }

  override fun trackEvent(paramSourceScreen: String) {
    presenter.trackEvent(R.string.an_click_fh_sign_up, paramSourceScreen)
  }

  override val viewType = 7
}
