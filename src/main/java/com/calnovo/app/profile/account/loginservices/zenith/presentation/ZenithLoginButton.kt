/*
 * Zenith login button that registers itself as the login listener during init. A click opens the
 * sign-in form fragment when the host activity is an AuthenticationView. Otherwise it asks the
 * presenter to navigate to the login form for a result. Tracking reports the sign-in click with
 * the source screen.
 */
package com.calnovo.app.profile.account.loginservices.zenith.presentation

import android.content.Context
import com.calnovo.app.profile.account.base.presentation.custom.AuthLoginListener
import com.ten.stereophilemag.R
import com.calnovo.app.profile.account.base.presentation.activity.AuthenticationView
import com.calnovo.core.presentation.extension.getActivity
import javax.inject.Inject

class ZenithLoginButton constructor(
   context: Context,
   paramSourceScreen: String
) : ZenithLoginButtonBase(context, paramSourceScreen), AuthLoginListener {

   /**
    * This is lateinit and is read only on the fallback click path and in trackEvent, so injection
    * must happen before either one.
    */
   @Inject lateinit var presenter: ZenithAuthPresenter

   override val viewType = 0

   init {
      customize(context, this)
   }

   override fun onAuthLoginClicked() {
      val activity = context.getActivity()
      if (activity is AuthenticationView) {
         activity.goToSignInFormFragment()
      } else {
         presenter.signInZenith(paramSourceScreen)
      }
   }

   override fun trackEvent(paramSourceScreen: String) {
      presenter.trackEvent(R.string.an_click_sign_in, paramSourceScreen)
   }
}
