/*
 * Wires a SearchView and its menu item for library filtering: typed text goes to the given filter
 * callback, and expanding or collapsing the search item hides or restores the edit and filter menu
 * entries. A file-level flag is set on expand and cleared on collapse or on the first non-empty
 * text, so the empty-text callback that follows expansion does not call the filter. Collapsing
 * also notifies the given listener.
 */
package com.calnovo.app.library.presentation.view.fragment

import android.view.Menu
import android.view.MenuItem
import androidx.annotation.StringRes
import androidx.appcompat.widget.SearchView
import com.ten.stereophilemag.R

// Set while the search item expands so the query callback fired by expanding does not filter
private var searchViewJustExpanded = false


/**
 * Toggles only the edit and filter items; a null menu or a missing item is skipped.
 */
private fun changeVisibilityMenuOptionsForSearch(
    should: Boolean,
    menu: Menu?
) {
    if (menu != null) {
        val item = menu.findItem(R.id.edit_action)
        val filterItem = menu.findItem(R.id.filter_action)
        item?.let {
            it.isVisible = should
        }
        filterItem?.let {
            it.isVisible = should
        }
    }

}

fun SearchView.initializeForLibrary(
    menu: Menu?,
    @StringRes queryHint: Int,
    filterFunc: (String) -> Unit,
    librarySearchViewActionsListener: LibrarySearchViewListener
) {
    // With a null menu or no search item, no expand listener is set, so the flag stays false and
    // menu items are never toggled.
    val search = menu?.findItem(R.id.search_action)


    apply {
        setQueryHint(context.getString(queryHint))
        // Removes the width cap so the expanded field can use all the room the toolbar gives it.
        maxWidth = Int.MAX_VALUE
        setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String) = false

            override fun onQueryTextChange(newText: String): Boolean {
                // The first empty-text callback after expanding must not reset the list; any
                // empty-text filter call is skipped while the flag is set.
                if (!searchViewJustExpanded || newText.isNotEmpty()) {
                    filterFunc(newText)
                }
                // Only non-empty text clears the flag: after expanding, "" is skipped, "a" filters
                // and clears it, and a later "" filters again.
                if (newText.isNotEmpty()) {
                    searchViewJustExpanded = false
                }
                return true
            }
        })
    }
    search?.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
        override fun onMenuItemActionExpand(item: MenuItem): Boolean {
            searchViewJustExpanded = true
            changeVisibilityMenuOptionsForSearch(false, menu)
            return true
        }

        override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
            searchViewJustExpanded = false
            changeVisibilityMenuOptionsForSearch(true, menu)
            librarySearchViewActionsListener.onLibrarySearchViewCollapsed()
            return true
        }

    })
}
