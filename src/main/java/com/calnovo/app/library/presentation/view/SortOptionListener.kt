package com.calnovo.app.library.presentation.view

import com.calnovo.app.library.presentation.model.LibrarySorting

/**
 * Receives the chosen library sorting, or the sort dialog's dismissal.
 */
interface SortOptionListener {

    fun onDismissLibrarySort()
    fun onSortSelected(sort: LibrarySorting)
}
