package com.calnovo.app.profile.account.loginservices.auth0.data

import android.app.Activity
import android.app.Dialog
import authcallback.WebAuthCallback
import authresult.AuthCredentials
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.provider.r_2
import com.ten.stereophilemag.R
import com.calnovo.app.profile.account.base.navigator.AuthenticationNavigator
import com.calnovo.app.profile.account.loginservices.auth0.domain.Auth0LoginRepository
import javax.inject.Inject
import timber.log.Timber

class Auth0AuthenticatorImpl @Inject constructor(
    private val authenticationNavigator: AuthenticationNavigator,
) : Auth0LoginRepository {
    override fun authenticate(activity: Activity) {
        // Requests the pling connection with openid profile scope, targeting the userinfo endpoint
        // of the configured Auth0 domain.
        val registrationParameters = r_2.a(activity)

        // Starts the Auth0 web login; a successful result is handed on to the pling authentication flow.
        registrationParameters.e("pling").c(
            String.format("https://%s/userinfo", activity.resources.getString(R.string.com_auth0_domain)),
        ).f("openid profile")
            .a(
                activity,
                object : WebAuthCallback {
                    // Dialog failures are only logged; the user stays on the current screen with
                    // no navigation.
                    override fun onFailure(dialog: Dialog) {
                        Timber.w("Auth0 Unexpected error")
                    }

                    override fun onSuccess(credentials: AuthCredentials) {
                        // A missing token is forwarded as an empty string, so navigation to pling
                        // authentication always happens on success.
                        val socialMediaToken = credentials.token ?: ""
                        authenticationNavigator.navigateToPlingAuthentication(socialMediaToken)
                    }

                    // Authentication errors are logged with their exception and otherwise ignored.
                    override fun onFailure(exception: AuthenticationException) {
                        Timber.e(exception, "Auth0 Unexpected error")
                    }
                },
            )
    }
}
