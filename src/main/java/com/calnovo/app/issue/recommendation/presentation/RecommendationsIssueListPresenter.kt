/*
 * Presents the recommended-issue list by plugging RecommendationsInteractor into
 * BaseIssueListPresenter as its issue source, so the base class's paging drives getIssues. It also
 * exposes the recommendation click event, which runs as a task on the injected dispatchers.
 */
package com.calnovo.app.issue.recommendation.presentation

import android.app.Application
import com.calnovo.app.issue.main.navigator.IssueNavigator
import com.calnovo.app.issue.main.presentation.BaseIssueListPresenter
import com.calnovo.app.issue.main.presentation.IssueListView
import com.calnovo.app.issue.recommendation.domain.RecommendationsInteractor
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import network2.ConnectivityServiceConnection
import com.calnovo.app.home.navigation.HomeNavigator
import javax.inject.Inject

class RecommendationsIssueListPresenter @Inject constructor(
  private val recommendationsInteractor: RecommendationsInteractor,
  view: IssueListView,
  issueNavigator: IssueNavigator,
  application: Application,
  homeNavigator: HomeNavigator,
  private val coroutineDispatchers: CoroutineDispatchers,
  connectivityServiceConnection: ConnectivityServiceConnection
) : BaseIssueListPresenter(
  view,
  recommendationsInteractor,
  issueNavigator,
  homeNavigator,
  application,
  connectivityServiceConnection,
  coroutineDispatchers
) {

  /**
   * Overrides the base presenter's paging values with 25 issues per page and a cap of 100. 100
   * divided by 25 gives four full pages.
   */
  init {
    pageLimit = PAGE_LIMIT
    maxIssuesCount = MAX_ISSUES
  }

  /**
   * Wraps the suspend tracking call in runTask with the presenter's dispatchers. The interactor
   * itself skips the call when the feature flag is off.
   */
  fun recClickEvent(scenario: String?, placementId: Int, pagePublicationId: String?) {
    runTask(
      { recommendationsInteractor.trackRecClickEvent(scenario, placementId, pagePublicationId) },
      coroutineDispatchers = coroutineDispatchers
    )
  }

  companion object {
    private const val MAX_ISSUES = 100
    private const val PAGE_LIMIT = 25
  }
}
