/*
 * Actions the TOC activity calls on its presenter: loading the list, opening a story from it,
 * screen tracking, and task cancellation plus teardown from the presenter base.
 */
package com.calnovo.app.issue.toc.presentation

import com.calnovo.core.presentation.coroutine.CalnovoTask
import com.calnovo.core.presentation.presenter.Presenter

interface TocListPresenterContract : Presenter {

    fun getIssueTocInformationList(issueId: Int)

    fun openStory(
        publicationId: Int,
        issueId: Int,
        articleId: Int,
        listName: String,
        position: Int,
        sourceScreen: String
    )

    fun trackScreen(issueId: Int, publicationId: Int)

    fun cancelTask(task: CalnovoTask)

    override fun onDestroy()
}
