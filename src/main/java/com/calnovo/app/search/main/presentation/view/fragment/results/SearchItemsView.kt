/*
 * Defines the view side of a paged search list over items of type T, joining loading and error
 * views with result display, a pagination switch and empty-view hiding.
 */
package com.calnovo.app.search.main.presentation.view.fragment.results

import com.calnovo.app.base.presentation.view.ErrorView
import com.calnovo.app.base.presentation.view.LoadingView

interface SearchItemsView<T> : LoadingView, ErrorView {

    var paginationEnabled: Boolean

    fun getDataset(): List<T>

    fun showSearchResults(searchResults: List<T>, searchOver: Boolean)

    override fun onUnexpectedError()

    override fun onNetworkError()

    fun hideEmptyView()
}
