/*
 * Active sync state, in which onClickSyncButton ignores taps.
 */
package com.calnovo.app.profile.preferences.libraryandstorage.sync_library.presentation

object SyncingState : SyncState()
