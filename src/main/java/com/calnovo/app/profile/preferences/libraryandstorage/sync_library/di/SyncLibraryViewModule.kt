/*
 * Supplies the sync-state view by casting a plain View to SyncStateView, which throws
 * ClassCastException if it does not implement it.
 */
package com.calnovo.app.profile.preferences.libraryandstorage.sync_library.di

import android.view.View
import com.calnovo.app.profile.preferences.libraryandstorage.sync_library.presentation.SyncStateView

interface SyncLibraryViewModule {
    companion object {
        fun provideView(view: View) = view as SyncStateView
    }
}
