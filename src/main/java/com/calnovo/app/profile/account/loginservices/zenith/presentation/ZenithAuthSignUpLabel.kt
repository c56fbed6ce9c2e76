/*
 * Sign-up label view for Zenith that sets its title and action text, then registers itself as the
 * click listener through customize. A click shows the sign-up form in place when the host activity
 * is an AuthenticationView. Any other host falls back to the presenter, which opens registration
 * for a result. Tracking sends the sign-up click event through the same presenter.
 */
package com.calnovo.app.profile.account.loginservices.zenith.presentation

import android.content.Context
import com.calnovo.app.profile.account.base.presentation.custom.AuthActionLabelListener
import com.calnovo.app.profile.account.base.presentation.activity.AuthenticationView
import com.calnovo.core.presentation.extension.getActivity
import com.calnovo.sdk.R
import javax.inject.Inject

class ZenithAuthSignUpLabel constructor(
   context: Context,
   paramSourceScreen: String
) : ZenithAuthSignUpLabelBase(context, paramSourceScreen), AuthActionLabelListener {

   /**
    * This is lateinit, so it must be injected before trackEvent or a click outside an
    * AuthenticationView, or reading it throws.
    */
   @Inject
   lateinit var presenter: ZenithAuthPresenter

   override val viewType = 9

   init {
      labelTitleResId = R.string.calnovo_have_account
      labelActionResId = com.ten.stereophilemag.R.string.sign_up_button
      customize(context, this)
   }

   override fun onAuthActionLabelClicked() {
      val activity = context.getActivity()
      // Only an AuthenticationView host can swap fragments directly; the presenter route is the
      // fallback for every other context.
      if (activity is AuthenticationView) {
         activity.goToSignUpFormFragment()
      } else {
         presenter.signUpZenith(paramSourceScreen)
      }
   }

   override fun trackEvent(paramSourceScreen: String) {
      presenter.trackEvent(com.ten.stereophilemag.R.string.an_click_sign_up, paramSourceScreen)
   }
}
