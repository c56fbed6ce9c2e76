/*
 * Maps the sync-library screen onto its abstractions: the concrete presenter serves as
 * SyncLibraryPresenterContract, and the hosting activity serves as the SyncLibraryView that the
 * presenter calls back.
 */
package com.calnovo.app.profile.preferences.libraryandstorage.sync_library.di

import android.app.Activity
import com.calnovo.app.profile.preferences.libraryandstorage.sync_library.presentation.SyncLibraryPresenter
import com.calnovo.app.profile.preferences.libraryandstorage.sync_library.presentation.SyncLibraryPresenterContract
import com.calnovo.app.profile.preferences.libraryandstorage.sync_library.presentation.SyncLibraryView

interface SyncLibraryPresenterModule {
    /**
     * Declares that SyncLibraryPresenter is supplied wherever SyncLibraryPresenterContract is
     * requested.
     */
    fun bindPresenter(presenter: SyncLibraryPresenter): SyncLibraryPresenterContract

    companion object {
        /**
         * An activity that does not implement SyncLibraryView throws ClassCastException here.
         */
        fun provideView(activity: Activity) = activity as SyncLibraryView
    }
}
