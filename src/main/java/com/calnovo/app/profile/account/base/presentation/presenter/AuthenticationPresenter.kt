/*
 * Presenter that decides where a sign-in request leads and starts the guest-user merge.
 * goToFhLoginActivity picks one of three routes. A logged-in user is sent to the Library tab. A
 * user who is not logged in goes to the web authentication flow when the configured login URL is
 * non-empty. Otherwise the user falls back to the Home screen tab. mergeGuestUser hands the
 * entitlement check to TaskPresenter.runTask with the injected dispatchers.
 */
package com.calnovo.app.profile.account.base.presentation.presenter

import configuration.ConfigurationRepository
import app.session.prefs.UserPreferences
import com.calnovo.app.profile.account.base.domain.GuestUserMigrationInteractor
import com.calnovo.app.profile.account.base.navigator.AuthenticationNavigator
import com.calnovo.app.profile.account.base.presentation.activity.AuthenticationPresenter2
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.presenter.TaskPresenter
import com.ten.stereophilemag.R
import com.calnovo.app.home.navigation.HomeNavigator
import timber.log.Timber
import javax.inject.Inject

class AuthenticationPresenter @Inject constructor(
    private val configurationRepository: ConfigurationRepository,
    private val authenticationNavigator: AuthenticationNavigator,
    private val homeNavigator: HomeNavigator,
    private val guestUserMigrationInteractor: GuestUserMigrationInteractor,
    private val userManagerRepository: UserPreferences,
    private val coroutineDispatchers: CoroutineDispatchers
) : AuthenticationPresenter2, TaskPresenter() {

    override fun goToFhLoginActivity(sourceScreen: String) {
        // The login state is checked first, so a logged-in user never reaches the authentication
        // flow, even when a URL is configured.
        if (userManagerRepository.isUserLogged()) {
            homeNavigator.goBack()
            homeNavigator.navigateToTab(HomeNavigator.HomeTab.LibraryTab())
        } else if (configurationRepository.fhLoginUrl.isNotEmpty()) {
            val authenticationUrl = configurationRepository.fhLoginUrl

            // goBack is called before navigating, and the sign-in tab string resource is passed
            // along with the URL and the source screen.
            authenticationNavigator.goBack()
            authenticationNavigator.navigateToFhAuthentication(
                R.string.authentication_sign_in_tab,
                authenticationUrl,
                sourceScreen
            )
        } else {
            // This branch runs when the user is not logged in and the URL is empty; the warning
            // records the missing configuration.
            homeNavigator.goBack()
            homeNavigator.navigateToTab(HomeNavigator.HomeTab.HomeScreen())
            Timber.w("fhLoginUrl not found")
        }
    }

    override fun mergeGuestUser(sourceScreen: String) {
        // Only the interactor call runs inside the task, and its return value is not used here.
        runTask(
            task = {
                guestUserMigrationInteractor.shouldMergeGuestUserEntitlements(sourceScreen)
            },
            coroutineDispatchers = coroutineDispatchers
        )
    }
}
