/*
 * Declares how My Library choices are stored. Sort type, issue filters and bookmark filters each
 * have a save and a matching getter, alongside a full reset and the selectable sort orders.
 */
package com.calnovo.app.library.domain

import com.calnovo.app.library.presentation.model.LibraryFilters
import com.calnovo.app.library.presentation.model.LibrarySorting

interface LibraryPreferences {

    fun saveMyLibrarySortType(sortType: LibrarySorting)

    fun saveMyLibraryFilters(filters: LibraryFilters)

    fun saveMyLibraryBookmarkFilters(filters: LibraryFilters)

    fun cleanUpPreferences(): Boolean

    fun getLibrarySortType(): LibrarySorting

    fun getMyLibraryFilters(): LibraryFilters

    fun getMyLibraryBookmarkFilters(): LibraryFilters

    fun getAvailableSortingOptions(): List<LibrarySorting>
}
