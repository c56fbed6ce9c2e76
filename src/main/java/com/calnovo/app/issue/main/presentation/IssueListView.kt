/*
 * Presenter-facing contract: showData replaces the whole list, addData reports items appended from
 * positionStart, and the two loading calls separate first-page reloads from loading further pages.
 */
package com.calnovo.app.issue.main.presentation

import com.calnovo.app.base.presentation.view.ErrorView
import com.calnovo.app.base.presentation.view.LoadingView
import app.issue.model.Issue

/**
 * Contract for the issue list screen.
 */
interface IssueListView : LoadingView, ErrorView {

  fun showData(issues: List<Issue>)

  fun addData(issues: List<Issue>, positionStart: Int)

  fun showRefreshLoading()

  fun showPaginationLoading()

  fun getSourceScreen(): String

  fun showDeletedConfirmationMessage(deletedIssuesIds: List<String>)

  fun setResultOk()
}
