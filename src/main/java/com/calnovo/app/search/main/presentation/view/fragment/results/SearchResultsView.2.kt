package com.calnovo.app.search.main.presentation.view.fragment.results

import android.view.View
import com.calnovo.core.presentation.coroutine.CalnovoTask
import app.issue.model.Issue
import story.Story

/**
 * Redeclares the search presenter's members as overrides, so anything typed as this view can be
 * called through the same contract.
 */
interface SearchResultsView : SearchItemsPresenter2 {

    override fun search(query: String)
    override fun publicationClicked(
        view: View, issue: Issue, title: String, position: Int, mode: String
    )

    override fun articleClicked(
        story: Story, title: String, position: Int, mode: String
    )

    override fun nextPage()
    override fun resetPage()
    /**
     * The task is passed in so the caller chooses which running search to cancel.
     */
    override fun cancelTask(task: CalnovoTask)
    override fun onDestroy()
    override fun getResultsCount(): Int
    override fun setResultsCount(count: Int)
}
