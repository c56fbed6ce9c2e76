/*
 * Drives a Facebook login in two stages: as the SDK's FacebookCallback it turns the SDK result
 * into view events, and facebookLogin exchanges a token through the interactor inside runTask with
 * the injected dispatchers. onSuccess hands the token to the view through onFacebookLoginSuccess.
 * facebookLogin reports loading, success and classified failures back to the same view.
 */
package com.calnovo.app.profile.account.loginservices.facebook.presentation

import android.util.SparseArray
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.calnovo.app.profile.account.loginservices.facebook.domain.FacebookLoginInteractor
import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.presenter.TaskPresenter
import com.calnovo.sdk.R
import app.session.prefs.UserPreferences
import errors.ZinioErrorHandler
import javax.inject.Inject
import analytics.CalnovoAnalyticsRepository

class FacebookAuthPresenter @Inject constructor(
  private val userManagerRepository: UserPreferences,
  private val facebookLoginInteractor: FacebookLoginInteractor,
  private val view: FacebookAuthView,
  private val calnovoAnalyticsRepository: CalnovoAnalyticsRepository,
  private val coroutineDispatchers: CoroutineDispatchers
) : TaskPresenter(), FacebookAuthContract, FacebookCallback<LoginResult> {

  /**
   * Loading is hidden on both outcomes. On failure logoutUser runs before the error is classified:
   * a CalnovoException goes to ZinioErrorHandler with the three private handlers below, and any
   * other throwable becomes an unexpected error.
   */
  override fun facebookLogin(token: String) {
    view.showLoading()
    // Analytics is switched on before the result is known, so it stays on even when the login
    // fails.
    userManagerRepository.setAnalyticsEnabled(true)
    runTask(
      task = { facebookLoginInteractor.loginUser(token) },
      onSuccess = {
        view.hideLoading()
        view.facebookLoginDone()
      },
      onError = {
        facebookLoginInteractor.logoutUser()
        view.hideLoading()
        when (it) {
          is CalnovoException -> ZinioErrorHandler.handle(
            it,
            ::onError,
            ::onUnexpectedError,
            ::onNetworkError
          )
          else -> onUnexpectedError()
        }
      },
      coroutineDispatchers = coroutineDispatchers
    )
  }

  override fun onCancel() {
    view.onFacebookLoginCancel()
  }

  override fun onError(error: FacebookException) {
    // A null localized message becomes an empty string, so the view always gets a non-null
    // message.
    view.onFacebookLoginError(error.localizedMessage ?: "")
  }

  override fun onSuccess(result: LoginResult) {
    // Only a denied "email" permission blocks the login. For example, denied [user_friends] keeps
    // this true, while [email, user_friends] filters to [email], tells the view the email is
    // missing and yields false.
    val isLoginSuccess = result.recentlyDeniedPermissions
      .filter { it == "email" }
      .also { if (it.isNotEmpty()) view.onFacebookLoginMissingEmail() }
      .isEmpty()

    if (isLoginSuccess) {
      view.onFacebookLoginSuccess(result.accessToken.token)
    } else {
      // With email denied the view never receives the token; the interactor logs the user out
      // instead.
      facebookLoginInteractor.logoutUser()
    }
  }

  override fun trackEvent(eventId: Int, paramSourceScreen: String) {
    // The source screen goes into a SparseArray keyed by the parameter-name string resource id,
    // which is the form the analytics repository's trackEvent takes.
    SparseArray<String>().apply {
      put(R.string.an_param_source_screen, paramSourceScreen)
      calnovoAnalyticsRepository.trackEvent(eventId, this)
    }
  }

  private fun onUnexpectedError() {
    view.onUnexpectedError()
  }

  private fun onNetworkError() {
    view.onNetworkError()
  }

  private fun onError(title: String, message: String) {
    view.onError(title, message)
  }
}
