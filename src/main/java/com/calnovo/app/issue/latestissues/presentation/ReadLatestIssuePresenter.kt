/*
 * Contract the dialog calls: back-home navigation, opening the reader for an issue, task
 * cancellation and teardown through onDestroy.
 */
package com.calnovo.app.issue.latestissues.presentation

import app.issue.model.IssueDetail
import com.calnovo.core.presentation.coroutine.CalnovoTask
import com.calnovo.core.presentation.presenter.Presenter

interface ReadLatestIssuePresenter : Presenter {
    fun navigateToBackHome()
    fun navigateToReadLatestIssue(issueDetail: IssueDetail)
    fun cancelTask(task: CalnovoTask)

    override fun onDestroy()
}
