/*
 * Runs Auth0 web login through the "pling" connection and passes the access token it returns to
 * the AuthenticationNavigator. authenticate builds the Auth0 client from the activity, asks for
 * the openid and profile scopes, and sets the audience to the userinfo endpoint on the configured
 * domain. The result arrives later on the callback, not as a return value, so callers learn of
 * success only through the navigation it triggers.
 */
package com.calnovo.app.profile.account.loginservices.auth0.data

import android.app.Activity
import com.auth0.android.Auth0
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.callback.Callback
import com.auth0.android.provider.WebAuthProvider
import com.auth0.android.result.Credentials
import com.ten.stereophilemag.R
import com.calnovo.app.profile.account.base.navigator.AuthenticationNavigator
import com.calnovo.app.profile.account.loginservices.auth0.domain.Auth0LoginRepository
import javax.inject.Inject
import timber.log.Timber

class Auth0AuthenticatorImpl @Inject constructor(
    private val authenticationNavigator: AuthenticationNavigator,
) : Auth0LoginRepository {
    override fun authenticate(activity: Activity) {
        // Auth0(activity) reads the client id and domain from string resources, and that same
        // domain resource builds the audience below.
        val registrationParameters = WebAuthProvider.login(Auth0(activity))

        // Starts the Auth0 web login; a successful result is handed on to the pling authentication flow.
        registrationParameters.withConnection("pling").withAudience(
            String.format("https://%s/userinfo", activity.resources.getString(R.string.com_auth0_domain)),
        ).withScope("openid profile")
            .start(
                activity,
                object : Callback<Credentials, AuthenticationException> {
                    // Only the access token is used. Any other tokens in Credentials are not
                    // passed on.
                    override fun onSuccess(credentials: Credentials) {
                        val socialMediaToken = credentials.accessToken
                        authenticationNavigator.navigateToPlingAuthentication(socialMediaToken)
                    }

                    // A failure, including a user cancelling the browser, only writes a log entry,
                    // and no navigation happens.
                    override fun onFailure(exception: AuthenticationException) {
                        Timber.e(exception, "Auth0 Unexpected error")
                    }
                },
            )
    }
}
