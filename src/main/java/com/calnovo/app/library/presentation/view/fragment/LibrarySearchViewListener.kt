/*
 * Callback that runs when the library search view collapses.
 */
package com.calnovo.app.library.presentation.view.fragment

interface LibrarySearchViewListener {
    fun onLibrarySearchViewCollapsed()
}
