/*
 * Turns token responses from the login page into a sign-in. Web messages and console logs both end
 * in handleSignIn, which runs the interactor as a task on the given dispatchers. On success it
 * records a login event when a screen name is present and notifies the view; on failure it shows a
 * generic error string.
 */
package com.calnovo.app.profile.account.loginservices.fullfilmenthouse.presentation

import android.webkit.ConsoleMessage
import android.webkit.WebMessage
import app.session.prefs.UserPreferences
import com.ten.stereophilemag.R
import resources.ResourcesRepository
import app.analytics3.AccountAnalytics
import com.calnovo.app.profile.account.loginservices.fullfilmenthouse.domain.FHSignInInteractor
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.presenter.TaskPresenter
import com.calnovo.services.model.response.ExternalAuthResponseDto
import javax.inject.Inject
import timber.log.Timber

class FhLoginPresenterImpl @Inject constructor(
  private val view: FhLoginView,
  private val resourcesRepository: ResourcesRepository,
  private val fhSignInInteractor: FHSignInInteractor,
  private val userManagerRepository: UserPreferences,
  private val accountAnalytics: AccountAnalytics,
  private val coroutineDispatchers: CoroutineDispatchers
) : TaskPresenter(), FhLoginPresenter {

  /**
   * Data that is not JSON of the expected shape is logged and ignored.
   */
  override fun handleWebMessage(webMessage: WebMessage, screenTrackerName: String?) {
    // Despite its name, this holds the DTO parsed from the message data; any exception raised
    // while parsing becomes null.
    val consoleMessage: ExternalAuthResponseDto? = try {
      webMessage.data.mapToExternalAuthResponse()
    } catch (e: Exception) {
      null
    }
    consoleMessage?.let { handleSignIn(consoleMessage, screenTrackerName) } ?: Timber.w("Can't parse console web message: $webMessage")
  }

  override fun handleConsoleMessage(consoleMessage: ConsoleMessage, screenTrackerName: String?) {
    // Only LOG-level messages are considered. A LOG message without access_token maps to null and
    // is logged as unparseable, while other levels pass silently.
    if (consoleMessage.messageLevel() == ConsoleMessage.MessageLevel.LOG) {
      val tokenDto: ExternalAuthResponseDto? = consoleMessage.mapToExternalAuthResponse()
      tokenDto?.let { handleSignIn(tokenDto, screenTrackerName) }
        ?: Timber.w("Can't parse console log message: ${consoleMessage.message()}")
    }
  }

  private fun handleSignIn(tokenDto: ExternalAuthResponseDto, screenTrackerName: String?) {
    // The user name for the analytics event is read only after the interactor task succeeds.
    runTask(
      task = { fhSignInInteractor.handleSignIn(tokenDto) },
      onSuccess = {
        screenTrackerName?.let { accountAnalytics.trackLoginAction(it, userManagerRepository.getUserName()) }
        view.onLoginSuccess()
      },
      onError = { view.onLoginError(resourcesRepository.getString(R.string.unexpected_error)) },
      coroutineDispatchers = coroutineDispatchers
    )
  }

}
