/*
 * Creates a LibraryItemFragment for one library tab, passing its LibraryTabId as a Parcelable
 * argument, and holds that fragment's keys and download threshold.
 */
package com.calnovo.app.library.presentation.view.fragment

import android.os.Bundle

const val CURRENT_ENTITLEMENT_TO_DELETE = "CURRENT_ENTITLEMENT_TO_DELETE"
const val CURRENT_ENTITLEMENT_TO_REMOVE_BOOKMARKS = "CURRENT_ENTITLEMENT_TO_REMOVE_BOOKMARKS"
const val CURRENT_ENTITLEMENT_TO_REMOVE_CHECKOUT = "CURRENT_ENTITLEMENT_TO_REMOVE_CHECKOUT"
const val MAX_DOWNLOAD_ALLOWED_THRESHOLD = 20

fun newInstanceOfLibraryItemFragment(libraryTabId: LibraryTabId): LibraryItemFragment {
    val fragment = LibraryItemFragment()
    val arguments = Bundle().apply {
        // The key is a literal string, so any reader must use exactly this text.
        putParcelable("LIBRARY_TAB_ID", libraryTabId)
    }
    fragment.arguments = arguments

    return fragment
}
