/*
 * Runs the Auth0 sign-in for the view. It shows loading, runs Auth0LoginInteractor.signIn through
 * TaskPresenter.runTask on the injected dispatchers, and reports the outcome back to
 * Auth0LoginView. On success the view is told first; then loading is hidden and the login is
 * tracked with the view's source screen and the stored user name. Every failure hides loading
 * before it is reported.
 */
package com.calnovo.app.profile.account.loginservices.auth0.presentation

import com.calnovo.app.profile.account.loginservices.auth0.domain.Auth0LoginInteractor
import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.presenter.TaskPresenter
import errors.ZinioErrorHandler
import javax.inject.Inject
import app.analytics3.AccountAnalytics
import app.session.prefs.UserPreferences

class Auth0AuthenticationPresenter @Inject constructor(
    private val auth0AuthenticationContract: Auth0LoginView,
    private val auth0LoginInteractor: Auth0LoginInteractor,
    private val userManagerRepository: UserPreferences,
    private val accountAnalytics: AccountAnalytics,
    private val coroutineDispatchers: CoroutineDispatchers
) : TaskPresenter(), Auth0SignInPresenter {

    override fun signInProcess(applicationId: Int, accessToken: String) {
        // Loading is shown before the task starts, and each callback below hides it again.
        showProgress()
        // applicationId becomes the interactor's cydenexId and accessToken its uniqueId.
        runTask(
            task = { auth0LoginInteractor.signIn(applicationId, accessToken) },
            onSuccess = {
                notifyAuthenticationSuccess()
                hideProgress()
                accountAnalytics.trackLoginAction(
                    auth0AuthenticationContract.sourceScreen,
                    userManagerRepository.getUserName()
                )
            },
            onError = { error ->
                hideProgress()
                if (error is CalnovoException) {
                    // ZinioErrorHandler routes CalnovoExceptions to the failure, unexpected or
                    // network callback of the view.
                    ZinioErrorHandler.handle(
                        error,
                        auth0AuthenticationContract::onAuthenticationFailure,
                        auth0AuthenticationContract::onUnexpectedError,
                        auth0AuthenticationContract::onNetworkError
                    )
                } else {
                    // Errors that are not CalnovoExceptions always end up as an unexpected error.
                    notifyUnexpectedError()
                }
            },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    private fun showProgress() {
        auth0AuthenticationContract.showLoading()
    }

    private fun hideProgress() {
        auth0AuthenticationContract.hideLoading()
    }

    /**
     * On Auth0AuthenticationActivity this sets RESULT_OK and finishes the screen, so hideProgress
     * and the analytics call run after finish has been requested.
     */
    private fun notifyAuthenticationSuccess() {
        auth0AuthenticationContract.onAuthenticationSuccess()
    }

    private fun notifyUnexpectedError() {
        auth0AuthenticationContract.onUnexpectedError()
    }
}
