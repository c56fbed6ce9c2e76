/*
 * Callbacks a single issue or bookmark row sends on tap, long press, options tap or download
 * cancel.
 */
package com.calnovo.app.library.presentation.view.adapter

import com.calnovo.app.library.presentation.model.LibraryItem

interface LibraryItemListener {
    fun onClickLibraryView(libraryItem: LibraryItem)
    fun onLongClickLibraryView(libraryItem: LibraryItem)
    fun onClickMoreOptions(libraryItem: LibraryItem)
    fun onStopDownloadingContent(libraryItem: LibraryItem)
}
