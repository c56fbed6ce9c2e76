package com.calnovo.app.library.presentation.view

import com.calnovo.app.library.presentation.model.LibrarySorting

/**
 * View side of sorting: it marks the chosen option, updates the sort type and shows only the
 * available options.
 */
interface SortOptionsView {
    fun toggleOptions(sort: LibrarySorting)
    fun updateSortType(sort: LibrarySorting)
    fun showOrHideSortingOptions(availableOptions: List<LibrarySorting>)
}
