/*
 * Loads an issue list page by page through IssueListUseCase and pushes the collected issues to
 * IssueListView. getNextPageIssueList requests nextPageNum; on success showData either replaces
 * issueList (page 1) or appends to it, and only then is nextPageNum advanced. refresh resets
 * paging to page 1, and a restored connection triggers it once registerService has bound
 * HomeRefreshService and added this presenter as a network listener; unregisterService undoes
 * both. publicationListIdentifier must be assigned before any load or empty-view lookup.
 */
package com.calnovo.app.issue.main.presentation

import android.app.Application
import android.content.Context
import android.content.Intent
import android.view.View
import com.ten.stereophilemag.R
import com.calnovo.app.home.service.HomeRefreshService
import com.calnovo.app.issue.main.domain.interactor.IssueListUseCase
import com.calnovo.app.issue.main.navigator.IssueNavigator
import com.calnovo.app.issue.main.presentation.view.EmptyViewContentsProvider
import com.calnovo.app.issue.main.presentation.view.ErrorViewContents
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.coroutine.isNetworkError
import com.calnovo.core.presentation.presenter.TaskPresenter
import network2.ConnectivityServiceConnection
import app.issue.model.Issue
import com.calnovo.app.home.navigation.HomeNavigator
import app.network.connectivity.ConnectionListener
import javax.inject.Inject

/**
 * Base Issue List presenter.
 */
open class BaseIssueListPresenter @Inject constructor(
  private val issueListContract: IssueListView,
  private val baseIssueListInteractor: IssueListUseCase,
  private val issueNavigator: IssueNavigator,
  private val homeNavigator: HomeNavigator,
  private val application: Application,
  private val connectivityServiceConnection: ConnectivityServiceConnection,
  private val coroutineDispatchers: CoroutineDispatchers,
) : TaskPresenter(),
  ConnectionListener,
  EmptyViewContentsProvider {

  /**
   * Read by every load and by getEmptyViewContents, so reading it before assignment throws
   * UninitializedPropertyAccessException.
   */
  lateinit var publicationListIdentifier: String

  /**
   * Passed to the use case unchanged; stays null unless a caller sets it, as IssuesListActivity
   * does when its intent carries a sort extra.
   */
  var sortBy: String? = null

  /**
   * The same instance is handed to the view on every update and returned by getDataSet.
   */
  protected var issueList: MutableList<Issue> = mutableListOf()

  /**
   * One-based; advanced only in onSuccess, so a failed page is requested again on the next call.
   */
  var nextPageNum: Int = 1

  var pageLimit: Int = 40

  var maxIssuesCount: Int = -1

  var userId = -1L

  /**
   * Paging stops once the pages already requested cover the known total; -1 means the total is
   * unknown, so paging never stops. With a limit of 40 and a total of 100, the check passes before
   * page 4 (pages 1 to 3 give 3 * 40 = 120).
   */
  private val areMaximumIssuesReached: Boolean
    get() = maxIssuesCount != -1 && (nextPageNum - 1) * pageLimit >= maxIssuesCount

  /**
   * Must run before nextPageNum++ because the page number chooses between replace and append. With
   * 40 issues shown and page 2 returning 40 more, addData gets positionStart 40 and a list of 80.
   */
  private fun showData(issues: List<Issue>) {
    if (nextPageNum == 1) {
      issueList.clear()
      issueList.addAll(issues)
      issueListContract.showData(issueList)
    } else {
      val positionStart = issueList.size
      issueList.addAll(issues)
      issueListContract.addData(issueList, positionStart)
    }
    hideProgress()
  }

  private fun showLoadingDependingOn(pageNum: Int) {
    if (pageNum <= 1) {
      issueListContract.showRefreshLoading()
    } else {
      issueListContract.showPaginationLoading()
    }
  }

  fun getDataSet(): List<Issue> = issueList

  /**
   * Does nothing once the known total is covered; the task lambda reads the paging fields when it
   * runs.
   */
  open fun getNextPageIssueList() {
    if (!areMaximumIssuesReached) {
      showLoadingDependingOn(nextPageNum)
      runTask(
        task = {
          baseIssueListInteractor.getIssues(
            publicationListIdentifier,
            nextPageNum,
            pageLimit,
            sortBy,
            userId,
          )
        },
        onSuccess = {
          showData(it)
          nextPageNum++
        },
        onError = {
          handleException(it)
          hideProgress()
        },
        coroutineDispatchers = coroutineDispatchers,
      )
    }
  }

  protected fun handleException(exception: Throwable) {
    if (exception.isNetworkError()) {
      issueListContract.onNetworkError()
    } else {
      issueListContract.onUnexpectedError()
    }
  }

  protected fun hideProgress() {
    issueListContract.hideLoading()
  }

  /**
   * Navigate to issue detail.
   */
  open fun navigateToIssueDetail(
    issue: Issue,
    view: View,
    sourceScreen: String,
  ) {
    issueNavigator.navigateToIssueDetail(issue, view, sourceScreen)
  }

  override fun onConnectionAvailable() {
    refresh()
  }

  override fun onConnectionLost() {
  }

  /**
   * Because nextPageNum is 1 again, the next successful result replaces the list instead of being
   * appended.
   */
  fun refresh() {
    nextPageNum = 1
    getNextPageIssueList()
  }

  /**
   * Binding is requested before the listener is added; unregisterService reverses both.
   */
  fun registerService() {
    val intent = Intent(application, HomeRefreshService::class.java)
    application.bindService(intent, connectivityServiceConnection, Context.BIND_AUTO_CREATE)
    connectivityServiceConnection.addNetworkListener(this)
  }

  /**
   * Replaces the contents without notifying the view or changing nextPageNum.
   */
  fun setDataList(issueList: List<Issue>) {
    this.issueList.clear()
    this.issueList.addAll(issueList)
  }

  fun unregisterService() {
    // Clearing the bound flag after unbinding keeps a second call from unbinding again; the
    // listener is removed either way.
    if (connectivityServiceConnection.bound) {
      application.unbindService(connectivityServiceConnection)
      connectivityServiceConnection.bound = false
    }
    connectivityServiceConnection.removeNetworkListener(this)
  }

  /**
   * The followed-publications list gets a favorites empty state whose button opens the Search tab
   * with an empty query; any other list gets a generic state whose button reloads page 1.
   */
  override fun getEmptyViewContents(): ErrorViewContents =
    if (publicationListIdentifier == "followed_publications") {
      ErrorViewContents(
        title = R.string.favorites_list_empty_title,
        message = R.string.favorites_list_empty_message,
        buttonLabel = R.string.favorites_list_empty_cta,
        image = R.drawable.empty_state_favorites,
        tryAgainBlock = { homeNavigator.navigateToTab(HomeNavigator.HomeTab.SearchTab("")) },
      )
    } else {
      ErrorViewContents(
        title = R.string.generic_error_title,
        message = null,
        buttonLabel = null,
        image = R.drawable.empty_state_error_generic,
        tryAgainBlock = { refresh() },
      )
    }
}
