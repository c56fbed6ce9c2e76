/*
 * Rendering callbacks that SyncStatePresenter calls, one for each sync state.
 */
package com.calnovo.app.profile.preferences.libraryandstorage.sync_library.presentation

interface SyncStateView {
    fun showSyncState()
    fun showDefaultState()
}
