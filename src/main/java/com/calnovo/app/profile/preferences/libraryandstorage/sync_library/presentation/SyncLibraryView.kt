/*
 * Callbacks the presenter uses on the screen: starting the sync service, giving a context, and
 * reporting network or unexpected errors.
 */
package com.calnovo.app.profile.preferences.libraryandstorage.sync_library.presentation

import android.content.Context
import com.calnovo.app.base.presentation.view.ErrorView

interface SyncLibraryView : ErrorView {
    fun launchSyncService()
    fun getViewContext(): Context
    override fun onNetworkError()
    override fun onUnexpectedError()
}
