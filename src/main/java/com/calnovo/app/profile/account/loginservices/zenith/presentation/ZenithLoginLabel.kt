/*
 * Zenith login label for users who already have an account. It sets its title and sign-in action
 * text, then registers itself as the click listener through customize. A click switches an
 * AuthenticationView host to the sign-in form, and any other host goes through the presenter to
 * the login form for a result. Tracking sends the sign-in click event.
 */
package com.calnovo.app.profile.account.loginservices.zenith.presentation

import android.content.Context
import com.calnovo.app.profile.account.base.presentation.custom.AuthActionLabelListener
import com.calnovo.app.profile.account.base.presentation.activity.AuthenticationView
import com.calnovo.core.presentation.extension.getActivity
import com.calnovo.sdk.R
import javax.inject.Inject

class ZenithLoginLabel constructor(
   context: Context,
   paramSourceScreen: String
) : ZenithLoginLabelBase(context, paramSourceScreen), AuthActionLabelListener {

   /**
    * This is lateinit, so it must be injected before trackEvent or a click outside an
    * AuthenticationView, or reading it throws.
    */
   @Inject lateinit var presenter: ZenithAuthPresenter

   override val viewType = 8

   init {
      labelTitleResId = R.string.calnovo_already_have_account
      labelActionResId = com.ten.stereophilemag.R.string.sign_in_button
      customize(context, this)
   }

   override fun onAuthActionLabelClicked() {
      val activity = context.getActivity()
      // The in-place fragment switch needs an AuthenticationView host; other contexts use
      // navigation instead.
      if (activity is AuthenticationView) {
         activity.goToSignInFormFragment()
      } else {
         presenter.signInZenith(paramSourceScreen)
      }
   }

   override fun trackEvent(paramSourceScreen: String) {
      presenter.trackEvent(com.ten.stereophilemag.R.string.an_click_sign_in, paramSourceScreen)
   }
}
