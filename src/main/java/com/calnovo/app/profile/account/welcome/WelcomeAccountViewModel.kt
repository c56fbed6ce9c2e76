/*
 * Holds the welcome screen's state and starts each sign-in or sign-up flow. isLoading and
 * snackbarState are observed by the Compose screen, and authTypes is mapped once from the
 * configured authentication options when the view model is built. Each navigate method records an
 * analytics event, then hands off to a navigator, the Auth0 repository or the OpenID manager. For
 * OpenID, launchOpenIdFlow starts the flow, and the answer that arrives later through the
 * fragment's onActivityResult is finished in onOpenIdResponse, which reports to the given
 * listener.
 */
package com.calnovo.app.profile.account.welcome

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import com.ten.stereophilemag.R
import com.calnovo.app.base.navigator.IntentNavigator
import com.calnovo.app.base.presentation.viewmodel.SnackbarViewModel
import com.calnovo.app.profile.account.base.domain.AuthenticationConfigurationInteractor
import com.calnovo.app.profile.account.base.navigator.AuthenticationNavigator
import com.calnovo.app.profile.account.loginservices.auth0.domain.Auth0LoginRepository
import com.calnovo.app.profile.account.loginservices.openid.domain.OpenIdManager
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import configuration.ConfigurationRepository
import androidx.compose.material.SnackbarHostState
import timber.log.Timber
import app.analytics3.AccountAnalytics
import com.calnovo.app.profile.account.base.presentation.custom.AuthButtonActionsListener
import auth.view.toAuthViewType
import javax.inject.Inject
import javax.inject.Provider

class WelcomeAccountViewModel @Inject constructor(
    override val application: Application,
    private val authenticationConfigurationInteractor: AuthenticationConfigurationInteractor,
    private val configurationRepository: ConfigurationRepository,
    private val coroutineDispatchers: CoroutineDispatchers,
    private val authenticationNavigator: AuthenticationNavigator,
    private val externalLinksNavigator: IntentNavigator,
    private val auth0LoginRepository: Provider<Auth0LoginRepository>,
    private val openIdManager: OpenIdManager,
    private val analytics: AccountAnalytics
) : ViewModel(), SnackbarViewModel {
    /**
     * This is Compose state, so each change redraws the loading dialog. The private setter leaves
     * showLoading, hideLoading and the OpenID calls as the only writers.
     */
    var isLoading by mutableStateOf(false)
        private set

    override var snackbarState = SnackbarHostState()
        internal set

    /**
     * Computed once at construction, so later configuration changes are not picked up by this
     * instance.
     */
    val authTypes = authenticationConfigurationInteractor.getAuthenticationAvailableOptions()
        .map { it.toAuthViewType() }

    /**
     * Loading stays on until the manager calls back. A false result turns into the generic
     * authentication error string passed to the listener.
     */
    fun onOpenIdResponse(intent: Intent?, listener: AuthButtonActionsListener) {
        isLoading = true

        openIdManager.continueAuth(intent) { result ->
            isLoading = false

            if (result) {
                listener.onAuthenticationSuccess()
            } else {
                val errorMessage = application.getString(R.string.title_error_dialog_authentication)
                listener.onAuthenticationError(errorMessage)
            }
        }
    }

    private fun launchOpenIdFlow() {
        isLoading = true

        // The callback only clears the loading flag; success or failure arrives later through
        // onOpenIdResponse.
        openIdManager.authenticate {
            isLoading = false
        }
    }

    /**
     * Analytics are recorded even when there is no activity, and in that case no sign-in starts.
     * The repository is fetched from its Provider only at the moment it is needed.
     */
    fun navigateToAuth0(activity: Activity?, sourceScreen: String, isSignUpButton: Boolean) {
        analytics.trackAuth0(sourceScreen, isSignUpButton)
        if (activity != null) {
            auth0LoginRepository.get().authenticate(activity)
        }
    }

    fun navigateToLoginFh(sourceScreen: String) {
        val loginUrl = configurationRepository.fhLoginUrl
        // An empty URL logs an error and skips both analytics and navigation.
        if (loginUrl.isNotEmpty()) {
            analytics.trackLoginFh(sourceScreen)
            authenticationNavigator.navigateToFhAuthentication(
                loginRequest = R.string.authentication_sign_in_tab,
                fhSignInUrl = loginUrl,
                sourceScreen = sourceScreen
            )
        } else {
            Timber.e("fhLoginUrl not found")
        }
    }

    fun navigateToLoginGigya(sourceScreen: String) {
        analytics.trackLogin(sourceScreen)
        authenticationNavigator.navigateToLoginFormForResult(sourceScreen)
    }

    fun navigateToLoginOpenId(sourceScreen: String) {
        analytics.trackOpenIdLogin(sourceScreen)
        launchOpenIdFlow()
    }

    /**
     * Makes the same analytics and navigator calls as navigateToLoginGigya.
     */
    fun navigateToLoginZenith(sourceScreen: String) {
        analytics.trackLogin(sourceScreen)
        authenticationNavigator.navigateToLoginFormForResult(sourceScreen)
    }

    fun navigateToPartialFhLogin(sourceScreen: String) {
        analytics.trackFhPartialLogin()
        authenticationNavigator.navigateToFHPartialLoginForResult(sourceScreen)
    }

    fun navigateToRegisterGigya(sourceScreen: String) {
        analytics.trackRegister(sourceScreen)
        authenticationNavigator.navigateToGigyaRegisterForResult(sourceScreen, belowApi19 = true)
    }

    fun navigateToRegisterOpenId(sourceScreen: String) {
        analytics.trackOpenIdRegister(sourceScreen)
        launchOpenIdFlow()
    }

    fun navigateToRegisterReaderClauseApp(sourceScreen: String) {
        analytics.trackRegisterReaderClauseApp(sourceScreen)
        externalLinksNavigator.navigateToUrl(configurationRepository.readerClauseUrl())
    }

    fun navigateToRegisterZenith(sourceScreen: String) {
        analytics.trackRegister(sourceScreen)
        authenticationNavigator.navigateToRegisterForResult(sourceScreen)
    }

    fun showLoading() {
        isLoading = true
    }

    fun hideLoading() {
        isLoading = false
    }
}
