/*
 * Notified when the user taps the sync button while it is not already syncing.
 */
package com.calnovo.app.profile.preferences.libraryandstorage.sync_library.presentation

interface SyncListener {
    fun onStartSync()
}
