/*
 * Drives the splash flow. getInitialData runs splashInteractor.checkInitialData through runTask.
 * On success it either hands off to a Branch deep-link check or goes straight to common
 * navigation. On error it shows the invalid-version dialog for AndroidVersionException and the
 * retry dialog otherwise. Common navigation picks onboarding or home, and home picks the library
 * tab for push-opened launches. Deep-link, home and onboarding navigation each end with goBack on
 * the same navigator.
 */
package com.calnovo.app.splash.presentation.presenter

import com.calnovo.app.base.navigator.IntentNavigator
import com.calnovo.app.splash.domain.SplashInteractor
import com.calnovo.app.splash.presentation.activity.SplashView
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.presenter.TaskPresenter
import app.navigation3.DeeplinkNavigator
import com.calnovo.app.home.navigation.HomeNavigator
import onboarding.nav.OnboardingNavigator
import javax.inject.Inject

class SplashPresenterImpl @Inject constructor(
    private val view: SplashView,
    private val splashInteractor: SplashInteractor,
    private val deeplinkNavigator: DeeplinkNavigator,
    private val onboardingNavigator: OnboardingNavigator,
    private val homeNavigator: HomeNavigator,
    private val externalLinksNavigator: IntentNavigator,
    private val coroutineDispatchers: CoroutineDispatchers
) : TaskPresenter(), SplashPresenter {

    override fun clickOnCancel() {
        homeNavigator.goBack()
    }

    override fun getInitialData() {
        runTask(
            task = { splashInteractor.checkInitialData() },
            onSuccess = {
                if (splashInteractor.hasBranchIo()) {
                    // The lambda runs only when the Branch callback finds no usable deep link;
                    // otherwise the view calls openDeepLink instead.
                    view.checkPendingBranchIoDeepLinks { continueWithCommonNavigation() }
                } else {
                    continueWithCommonNavigation()
                }
            },
            onError = { throwable ->
                if (throwable is CalnovoErrorType.AndroidVersionException) {
                    view.showInvalidVersionDialog()
                } else {
                    showRetryDialog()
                }
            },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    private fun showRetryDialog() = view.showRetryDialog()

    override fun navigateToPlayStore() = externalLinksNavigator.navigateToPlayStore()

    override fun openDeepLink(deepLinkUrl: String) {
        deeplinkNavigator.openDeeplink(deepLinkUrl)
        deeplinkNavigator.goBack()
    }

    /**
     * Onboarding is shown only when cards exist and have not been seen. Without cards, home is
     * shown whatever hasSeenOnboarding returns.
     */
    private fun continueWithCommonNavigation() = when {
        splashInteractor.hasOnboardingCards() -> {
            if (splashInteractor.hasSeenOnboarding()) {
                navigateToHome()
            } else {
                navigateToOnboarding()
            }
        }
        else -> navigateToHome()
    }

    private fun navigateToHome() {
        when {
            // A launch from a push notification lands on the library tab instead of the home
            // screen.
            view.isOpenedFromPushNotification() -> homeNavigator.navigateToTab(HomeNavigator.HomeTab.LibraryTab())
            else -> homeNavigator.navigateToTab(HomeNavigator.HomeTab.HomeScreen())
        }
        homeNavigator.goBack()
    }

    private fun navigateToOnboarding() {
        onboardingNavigator.navigateToOnboardingActivity()
        onboardingNavigator.goBack()
    }
}
