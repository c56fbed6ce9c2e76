/*
 * Sealed set of sync button states, so the when in SyncStatePresenter covers DefaultState and
 * SyncingState.
 */
package com.calnovo.app.profile.preferences.libraryandstorage.sync_library.presentation

sealed class SyncState
