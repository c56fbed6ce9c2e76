/*
 * Declares the presenter contract for one search results list: running a query, moving through
 * pages, holding the result count, cancelling tasks and reporting clicks on issues and stories
 * together with their tracking values.
 */
package com.calnovo.app.search.main.presentation.view.fragment.results

import android.view.View
import com.calnovo.core.presentation.coroutine.CalnovoTask
import com.calnovo.core.presentation.presenter.Presenter
import app.issue.model.Issue
import com.calnovo.app.storefront.domain.model.Story

interface SearchItemsPresenter2 : Presenter {

    fun search(query: String)
    /**
     * The count is kept on the presenter.
     */
    var resultsCount: Int
    fun nextPage()
    fun resetPage()
    override fun onDestroy()
    fun cancelTask(task: CalnovoTask)

    /**
     * Besides the clicked issue and its view, the caller passes the tracking source, the list
     * position and the item type.
     */
    fun publicationClicked(
        v: View,
        item: Issue,
        sourceToTrack: String,
        position: Int,
        typeToTrack: String
    )
    fun articleClicked(item: Story, sourceScreen: String, position: Int, itemType: String)
}
