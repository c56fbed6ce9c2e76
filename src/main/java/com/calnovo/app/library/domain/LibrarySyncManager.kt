/*
 * Declares control of the library sync service. It covers initializing and binding the service,
 * registering nullable start, success and error listeners and a non-null connection listener, and
 * reading or storing whether the library is synced.
 */
package com.calnovo.app.library.domain

import com.calnovo.app.library.data.LibrarySyncConnector
import com.calnovo.app.library.presentation.service.LibrarySyncService

interface LibrarySyncManager {
    fun initializeSyncLibraryService()

    fun bindLibrarySyncService()

    fun setOnSyncStartedListener(listener: LibrarySyncService.OnSyncStartedListener?)

    fun setOnSyncSuccessListener(listener: LibrarySyncService.OnSyncSuccessListener?)

    fun setOnSyncErrorListener(listener: LibrarySyncService.OnSyncErrorListener?)

    fun setOnSyncServiceConnectedListener(listener: LibrarySyncConnector.SyncServiceConnectedListener)

    fun isLibrarySynced(): Boolean

    fun saveSyncLibrary(librarySynced: Boolean)
}
