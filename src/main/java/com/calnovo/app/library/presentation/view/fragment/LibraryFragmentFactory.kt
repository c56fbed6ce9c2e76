/*
 * Creates a LibraryFragment with its start-up arguments in a Bundle, and holds the Bundle keys and
 * limits for the library fragment; the private keys are visible only within this file.
 */
package com.calnovo.app.library.presentation.view.fragment

import android.os.Bundle

const val DELAY_HIDE_ISSUE_DOWNLOADING_STATUS_INDICATOR = 3000L
private const val EDIT_MODE_POSITION = "EDIT_MODE_POSITION"
const val EXTRA_LIBRARY_TABS = "EXTRA_LIBRARY_TABS"
const val MAX_LINES_ISSUE_ACTION_MESSAGES = 2
private const val QUERY_SEARCH = "QUERY_SEARCH"
private const val SELECTED_ITEMS_IDS = "SELECTED_ITEMS"
private const val SHOW_BULK_DELETE_DIALOG = "SHOW_BULK_DELETE_DIALOG"
private const val SHOW_DELETE_BOOKMARK_DIALOG = "SHOW_DELETE_BOOKMARK_DIALOG"
private const val SHOW_DELETE_DIALOG = "SHOW_DELETE_DIALOG"
private const val SHOW_FILTER_DIALOG = "SHOW_FILTER_DIALOG"
private const val SHOW_REMOVE_CHECKOUT_DIALOG = "SHOW_REMOVE_CHECKOUT_DIALOG"
private const val SORTING_SELECTED = "SORTING_SELECTED"

fun newInstanceOfLibraryFragment(tabs: List<LibraryTab>, publicationId: Int? = null): LibraryFragment {
    val fragment = LibraryFragment()
    val arguments = Bundle().apply {
        // The list is copied into an ArrayList because putParcelableArrayList takes only that
        // type, so LibraryTab must be Parcelable.
        putParcelableArrayList(EXTRA_LIBRARY_TABS, ArrayList(tabs))
        // A null publicationId writes no entry at all, so a plain getInt on this key would return
        // 0.
        publicationId?.let { putInt("EXTRA_PUBLICATION_ID", it) }
    }
    fragment.arguments = arguments

    return fragment
}
