/*
 * Defines the presenter for the search results host: a minimum search length, screen configuration
 * with an optional completion callback, task cancellation and a notice that results were shown.
 */
package com.calnovo.app.search.main.presentation.view.fragment.results

import com.calnovo.core.presentation.coroutine.CalnovoTask
import com.calnovo.core.presentation.presenter.Presenter

interface SearchResultsPresenter2 : Presenter {

    val minimumSearchLength: Int

    override fun onDestroy()
    fun cancelTask(task: CalnovoTask)
    fun configureScreen(onConfigurationSuccess: (() -> Unit)?)
    fun onResultsShown()
}
