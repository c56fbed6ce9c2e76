/*
 * Contract for keeping the selected library sorting. It falls back to a shared default option and
 * lets the view show or hide options.
 */
package com.calnovo.app.library.presentation.view

import com.calnovo.app.library.presentation.model.LibrarySorting

interface SortOptionSelector {
    companion object {
        val DEFAULT_OPTION = LibrarySorting.ByPublishDate
    }

    fun selectDefaultOption()

    fun selectOption(option: LibrarySorting)

    fun getSelectedOption(): LibrarySorting

    fun showOrHideSortingOptions()
}
