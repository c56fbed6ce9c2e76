/*
 * Re-declares each member of SearchItemsPresenter2 as an override and adds none, so an
 * implementation of this interface fulfils the same search, paging, task-cancelling and
 * click-reporting contract under a second type name.
 */
package com.calnovo.app.search.main.presentation.view.fragment.results

import android.view.View
import com.calnovo.core.presentation.coroutine.CalnovoTask
import app.issue.model.Issue
import com.calnovo.app.storefront.domain.model.Story

interface SearchItemsPresenterContract : SearchItemsPresenter2 {

    override fun search(query: String)
    override var resultsCount: Int
    override fun nextPage()
    override fun resetPage()
    override fun onDestroy()
    override fun cancelTask(task: CalnovoTask)

    override fun publicationClicked(
        v: View,
        item: Issue,
        sourceToTrack: String,
        position: Int,
        typeToTrack: String
    )
    override fun articleClicked(item: Story, sourceScreen: String, position: Int, itemType: String)
}
