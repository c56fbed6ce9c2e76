/*
 * Lets the user start a library sync and reports the result with a snackbar. A tap on the progress
 * button reaches onStartSync, which logs an analytics event and asks the injected presenter to
 * start the sync. launchSyncService registers this activity with LibrarySyncManager and binds the
 * sync service. Once the service connects, this activity is registered for error and success
 * results. Every outcome resets the progress button to its default state before the message is
 * shown.
 */
package com.calnovo.app.library.presentation.view.activity

import app.analytics2.Analytics
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ui.binding.SyncLibraryBinding
import com.ten.stereophilemag.R
import com.calnovo.app.library.data.LibrarySyncConnector
import com.calnovo.app.library.domain.LibrarySyncManager
import com.calnovo.app.library.presentation.service.LibrarySyncService
import com.calnovo.app.profile.preferences.libraryandstorage.sync_library.presentation.SyncLibraryPresenterContract
import com.calnovo.app.profile.preferences.libraryandstorage.sync_library.presentation.SyncLibraryView
import com.calnovo.app.profile.preferences.libraryandstorage.sync_library.presentation.SyncListener
import com.calnovo.core.presentation.extension.showSnackbar
import com.calnovo.core.presentation.view.CalnovoToolbar
import javax.inject.Inject

class SyncLibraryActivity :
    SyncLibraryBaseActivity(),
    SyncLibraryView,
    SyncListener,
    LibrarySyncService.OnSyncErrorListener,
    LibrarySyncService.OnSyncSuccessListener,
    LibrarySyncConnector.SyncServiceConnectedListener {
    /**
     * Assigned in onCreate; every callback below reaches the progress button through it.
     */
    private lateinit var syncLibraryActivity: SyncLibraryBinding

    /**
     * Throws UninitializedPropertyAccessException when read before injection, so callers such as
     * the help-text click fail loudly if injection has not happened.
     */
    @Inject
    override lateinit var presenter: SyncLibraryPresenterContract

    /**
     * Binds the sync service and passes its connection, error and success events on to this
     * activity.
     */
    @Inject
    lateinit var syncLibraryServiceRepository: LibrarySyncManager
    private lateinit var toolbar: CalnovoToolbar

    companion object {
        const val REQUEST_CODE_SYNC_LIBRARY = 1008

        /** Intent to call the activity from another View */
        fun getCallingIntent(context: Context): Intent {
            val intent = Intent(context, SyncLibraryActivity::class.java)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        syncLibraryActivity = SyncLibraryBinding.inflate(layoutInflater)
        setContentView(syncLibraryActivity.root)
        setToolbar()
        // The button reports the user's tap back to this activity through
        // SyncListener.onStartSync.
        syncLibraryActivity.progressButton.setSyncListener(this)
        syncLibraryActivity.helpText.setOnClickListener { presenter.goToFaqsAndHelp() }
    }

    private fun setToolbar() {
        toolbar = findViewById(R.id.toolbar)
        toolbar.attach(this)
            .setHomeAsUp(true)
            .setTitleVisible(true)
            .setTitle(getString(R.string.title_sync_library))
    }

    override fun launchSyncService() {
        // The connected listener is set before binding, so it is already in place when the
        // connection is reported.
        syncLibraryServiceRepository.setOnSyncServiceConnectedListener(this)
        syncLibraryServiceRepository.bindLibrarySyncService()
    }

    override fun onNetworkError() {
        // Resetting the button lets the user try the sync again.
        syncLibraryActivity.progressButton.setDefaultState()
        val snackbar = showSnackbar(getString(R.string.network_error))
        snackbar?.show()
    }

    override fun onStartSync() {
        val label = getString(R.string.an_click_sync_library)
        // The event is logged before the presenter is asked to start the sync.
        Analytics.trackEvent(label)
        presenter.startLibrarySync()
    }

    override fun onSyncError() {
        syncLibraryActivity.progressButton.setDefaultState()
        // A sync error shows the same message as an unexpected error.
        onUnexpectedError()
    }

    override fun onSyncServiceConnected() {
        // Error and success listeners are attached only once the service has connected.
        syncLibraryServiceRepository.setOnSyncErrorListener(this)
        syncLibraryServiceRepository.setOnSyncSuccessListener(this)
    }

    override fun onSyncSuccess() {
        syncLibraryActivity.progressButton.setDefaultState()
        // showSnackbar may return null, so each use of the snackbar is null-safe.
        val snackbar = showSnackbar(getString(R.string.sync_library_success))
        // The action lets the user go straight to the library through the presenter.
        snackbar?.setAction(com.calnovo.sdk.R.string.zsdk_go_to_library) { presenter.goToLibrary() }
        snackbar?.show()
    }

    override fun onUnexpectedError() {
        syncLibraryActivity.progressButton.setDefaultState()
        val snackbar = showSnackbar(getString(R.string.unexpected_error))
        snackbar?.show()
    }

    /**
     * Gives the presenter this activity as its Context.
     */
    override fun getViewContext(): Context {
        return this
    }
}
