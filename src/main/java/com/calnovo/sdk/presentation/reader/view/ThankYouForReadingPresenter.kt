/*
 * Backs the thank-you-for-reading screen. It fills in issue details fetched through the
 * interactor. On a button click, it hands the publication and issue ids to a host callback stored
 * in preferences, then shows a message and closes the screen.
 */
package com.calnovo.sdk.presentation.reader.view

import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.coroutine.launchTask
import com.calnovo.sdk.CalnovoProPreferences
import com.calnovo.sdk.domain.interactor.ThankYouForReadingInteractor
import javax.inject.Inject

class ThankYouForReadingPresenter @Inject constructor(
  private val view: ThankYouForReadingContract.View,
  private val interactor: ThankYouForReadingInteractor,
  private val calnovoProPreferences: CalnovoProPreferences,
  private val calnovoCoroutineDispatchers: CoroutineDispatchers
) : ThankYouForReadingContract.ViewActions {

  override fun loadButtonInfo() {
    view.showButtonInfo()
  }

  override fun loadIssueInformation(issueId: Int) {
    // The interactor call runs through launchTask with the injected dispatchers. Only a success
    // result updates the view, and no failure handler is passed.
    launchTask(
      block = { interactor.getIssue(issueId) },
      onSuccess = {
        view.showIssueInformation(
          issueName = it.name,
          publicationName = it.publication.name,
          coverUrl = it.coverImage
        )
      },
      coroutineDispatchers = calnovoCoroutineDispatchers
    )
  }

  override fun onClickThankYouForReadingCallback(publicationId: Int, issueId: Int) {
    // When no callback is configured, the click does nothing: no message is shown and the screen
    // stays open.
    calnovoProPreferences.thankYouForReadingButtonAction?.let {
      it(
        CalnovoProPreferences.IssueViewIdentifier(
          publicationId = publicationId,
          issueId = issueId
        )
      )
      // The message and the close happen only after the callback has been invoked.
      view.showThankYouMessage()
      view.closeScreen()
    }
  }
}
