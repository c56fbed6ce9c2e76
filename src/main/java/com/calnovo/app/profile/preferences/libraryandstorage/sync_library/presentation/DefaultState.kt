/*
 * Idle sync state, and the one SyncStatePresenter starts in.
 */
package com.calnovo.app.profile.preferences.libraryandstorage.sync_library.presentation

object DefaultState : SyncState()
