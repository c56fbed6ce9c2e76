/*
 * Screen operations the search presenter drives: showing the categories list or the empty state.
 */
package com.calnovo.app.search.main.presentation.view.fragment

interface SearchFragmentView {
    fun showCategories(shouldClearFocus: Boolean)
    fun showEmptyView()
}
