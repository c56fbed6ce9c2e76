/*
 * Reacts to auth state events by logging the user out and opening the welcome sign-in screen. A
 * permanent token expiry always takes that path. A tracking result takes it for every code except
 * 200, after recording an analytics event chosen by that code. userId and isUserLogged just
 * forward to AccountInteractor.
 */
package com.calnovo.app.profile.account.base.data

import app.analytics3.AccountAnalytics
import android.app.Application
import android.content.Intent
import com.ten.stereophilemag.R
import com.calnovo.app.profile.account.base.presentation.activity.AuthenticationActivity
import com.calnovo.app.profile.account.main.domain.AccountInteractor
import com.calnovo.auth.data.AuthStateListener
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TokenCallbackImpl @Inject constructor(
    private val application: Application,
    private val accountInteractor: AccountInteractor,
    private val analytics: AccountAnalytics
) : AuthStateListener {

    override val userId: Long get() = accountInteractor.userId

    override fun isUserLogged(): Boolean = accountInteractor.isUserLogged()

    override suspend fun onUserTokenPermanentlyExpired() {
        accountInteractor.logoutUser()
        navigateToLoginPage()
    }

    /**
     * Any non-200 code logs out and navigates. For example, 500 logs out, records
     * trackTrackingDisabled, then opens the login page.
     */
    override suspend fun onTrackingResult(httpCode: Int) {
        when (httpCode) {
            200 -> analytics.trackTrackingSuccessful()
            else -> {
                accountInteractor.logoutUser()

                when (httpCode) {
                    -1 -> analytics.trackTrackingFailed()
                    404 -> analytics.trackTrackingNotFound()
                    else -> analytics.trackTrackingDisabled()
                }

                navigateToLoginPage()
            }
        }
    }

    private fun navigateToLoginPage() {
        val screenTitle = application.getString(R.string.start_reading)
        val intent = AuthenticationActivity.getCallingIntentWelcome(application, screenTitle, "tracking")
        // Assigning flags replaces any flags set by getCallingIntentWelcome. NEW_TASK is required
        // because the activity is started from the Application context, not from an Activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        application.startActivity(intent)
    }
}
