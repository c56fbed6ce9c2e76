/*
 * Holds the library sorting the user picked and pushes each pick to SortOptionsView through
 * toggleOptions. It also asks LibraryPreferences which sorting options exist and lets the view
 * show or hide them.
 */
package com.calnovo.app.library.presentation.presenter

import com.calnovo.app.library.domain.LibraryPreferences
import com.calnovo.app.library.presentation.model.LibrarySorting
import com.calnovo.app.library.presentation.view.SortOptionSelector
import com.calnovo.app.library.presentation.view.SortOptionsView
import javax.inject.Inject

class SortOptionPresenter @Inject constructor(
    private val view: SortOptionsView,
    private val libraryConfigurationRepository: LibraryPreferences
) : SortOptionSelector {
    /**
     * This is lateinit, so getSelectedOption throws UninitializedPropertyAccessException until
     * selectOption or selectDefaultOption has run once.
     */
    private lateinit var sortType: LibrarySorting

    /**
     * This selects SortOptionSelector.DEFAULT_OPTION, which is ByPublishDate.
     */
    override fun selectDefaultOption() {
        selectOption(SortOptionSelector.DEFAULT_OPTION)
    }

    override fun selectOption(option: LibrarySorting) {
        this.sortType = option
        view.toggleOptions(option)
    }

    override fun getSelectedOption(): LibrarySorting {
        return sortType
    }

    override fun showOrHideSortingOptions() {
        view.showOrHideSortingOptions(libraryConfigurationRepository.getAvailableSortingOptions())
    }
}
