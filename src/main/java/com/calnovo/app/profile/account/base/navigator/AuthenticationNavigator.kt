/*
 * Builds the intent for each authentication screen and starts it through the shared
 * NavigationDispatcher. Every navigate method except the OpenID one goes through launchIntent. It
 * starts the screen for a result, with request code 1001 unless told otherwise. It also applies a
 * slide-in-from-bottom and fade-out transition by default. The application context only builds the
 * intents. The activity the dispatcher supplies does the launching, so results return to that
 * activity.
 */
package com.calnovo.app.profile.account.base.navigator

import android.app.Application
import android.content.Intent
import android.net.Uri
import com.calnovo.app.base.navigator.NavigationDispatcher
import com.calnovo.app.base.navigator.NavigationFacade
import com.calnovo.app.profile.account.base.presentation.activity.AuthenticationActivity
import com.calnovo.app.profile.account.loginservices.auth0.presentation.Auth0AuthenticationActivity
import com.calnovo.app.profile.account.loginservices.fullfilmenthouse.presentation.FhLoginActivity
import com.calnovo.sdk.R
import javax.inject.Inject
import net.openid.appauth.AuthorizationManagementActivity

class AuthenticationNavigator @Inject constructor(
    private val application: Application,
    private val dispatcher: NavigationDispatcher
) : NavigationFacade(dispatcher) {

    /**
     * This is the only method that lets the caller pick the request code. Every other launch uses
     * 1001, so onActivityResult handlers must match that value.
     */
    fun navigateToWelcomeForResult(
        title: String,
        sourceScreen: String,
        requestCode: Int = 1001,
    ) {
        launchIntent(
            AuthenticationActivity.getCallingIntentWelcome(application, title, sourceScreen),
            requestCode
        )
    }

    fun navigateToLoginFormForResult(sourceScreen: String) {
        launchIntent(AuthenticationActivity.getCallingIntent(application, sourceScreen))
    }

    fun navigateToRegisterForResult(sourceScreen: String) {
        launchIntent(AuthenticationActivity.getCallingIntentSignUp(application, sourceScreen))
    }

    fun navigateToRegisterWithEmailDeepLink(email: String) {
        launchIntent(AuthenticationActivity.getCallingIntentDeeplink(application, email))
    }

    fun navigateToGigyaRegisterForResult(sourceScreen: String, belowApi19: Boolean = false) {
        launchIntent(AuthenticationActivity.getCallingIntentWithNamesFields(application, sourceScreen, belowApi19))
    }

    fun navigateToFHPartialLoginForResult(source: String? = null, fromDeepLink: Boolean = false) {
        // A null source becomes an empty string, so the activity always receives a non-null source
        // screen.
        launchIntent(AuthenticationActivity.getCallingIntentPartialSigUp(application,source ?:"", fromDeepLink))
    }

    fun navigateToFHLoginFromDeepLink() {
        launchIntent(AuthenticationActivity.getCallingIntentSignInFromDeepLink(application))
    }

    fun navigateToChangePassword() {
        // Enters with a slide from the left instead of the default bottom slide and keeps the
        // default fade-out exit.
        launchIntent(
            intent =  AuthenticationActivity.getCallingIntentChangePassword(application),
            enterAnimation = R.anim.slide_in_left
        )
    }

    fun navigateToFhAuthentication(loginRequest: Int, fhSignInUrl: String, sourceScreen: String){
        launchIntent(
            FhLoginActivity.getCallingIntent(
                application,
                loginRequest,
                fhSignInUrl,
                sourceScreen
            )
        )
    }

    fun navigateToPlingAuthentication(accessToken: String){
        // Both animations are 0, which overridePendingTransition treats as no animation, so this
        // screen appears with no visible transition.
        launchIntent(
            intent = Auth0AuthenticationActivity.getCallingIntent(
                application,
                accessToken
            ),
            enterAnimation = 0,
            exitAnimation = 0
        )
    }


    fun navigateToLoginWithOpenIdDeepLink(responseUri: Uri) {
        // Skips launchIntent, so there is no whenResumed wrapper, request code or transition. The
        // AppAuth response-handling intent passes the redirect URI back so the pending
        // authorization can finish.
        dispatcher.startActivity(AuthorizationManagementActivity.createResponseHandlingIntent(application, responseUri))
    }

    private fun launchIntent(intent: Intent, requestCode: Int = 1001,
                             enterAnimation: Int = R.anim.slide_in_bottom,
                             exitAnimation: Int =  R.anim.fade_out) {
        // Both calls run on the activity that whenResumed hands to this block.
        dispatcher.whenResumed { activity ->
            activity.startActivityForResult(intent, requestCode)
            // This must come right after startActivityForResult, because it only affects the
            // transition just requested.
            activity.overridePendingTransition(enterAnimation, exitAnimation)
        }
    }
}
