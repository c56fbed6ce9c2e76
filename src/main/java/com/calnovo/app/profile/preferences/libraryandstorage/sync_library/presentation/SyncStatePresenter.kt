/*
 * Holds the sync button's state and redraws the view each time that state changes. A tap only
 * shows syncing and notifies the listener, and the stored state changes only through
 * setDefaultState and setSyncState.
 */
package com.calnovo.app.profile.preferences.libraryandstorage.sync_library.presentation

import javax.inject.Inject

class SyncStatePresenter @Inject constructor(
    private val view: SyncStateView
) {

    var listener: SyncListener? = null
    private var state: SyncState = DefaultState

    private fun setState(state: SyncState) {
        this.state = state
        updateView()
    }

    private fun updateView() {
        when (state) {
            DefaultState -> view.showDefaultState()
            SyncingState -> view.showSyncState()
        }
    }

    fun onClickSyncButton() {
        // A second tap before setSyncState is called passes this check again and notifies the
        // listener a second time.
        if (state != SyncingState) {
            // Only the view changes here; the state itself is set through setSyncState
            view.showSyncState()
            listener?.onStartSync()
        }
    }

    fun setDefaultState() {
        setState(DefaultState)
    }

    fun setSyncState() {
        setState(SyncingState)
    }

    fun showCurrentState() {
        updateView()
    }
}
