package com.calnovo.app.library.presentation.view

/**
 * What the library sync service shows: the outcome of a sync.
 */
interface LibrarySyncView {
    fun onLibrarySynced()

    fun onLibrarySyncError()
}
