/*
 * Binds the app to LibrarySyncService, passes listeners to the bound service, and unbinds when the
 * service reports that sync has stopped. It also keeps the library-synced flag in
 * SharedPreferences. initializeSyncLibraryService must run before bindLibrarySyncService or
 * onSyncStopped, because both use the lateinit connection. The listener setters reach the service
 * only while it is connected, so calls made before the connection is set up are dropped.
 */
package com.calnovo.app.library.data

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.SharedPreferences
import android.os.IBinder
import com.calnovo.app.library.domain.LibrarySyncManager
import com.calnovo.app.library.presentation.service.LibrarySyncService
import com.calnovo.core.presentation.extension.putBooleanPreference

class LibrarySyncConnector(
    private val application: Application,
    private val sharedPreferences: SharedPreferences
) : LibrarySyncManager, LibrarySyncService.OnSyncStoppedListener {

    private lateinit var serviceConnection: ServiceConnection
    /**
     * Set in onServiceConnected and cleared in onServiceDisconnected, and every listener setter
     * forwards through it.
     */
    private var currentLibrarySyncService: LibrarySyncService? = null
    private var onSyncServiceConnectedListener: SyncServiceConnectedListener? = null

    override fun bindLibrarySyncService() {
        application.bindService(Intent(application, LibrarySyncService::class.java), serviceConnection, Context.BIND_AUTO_CREATE)
    }

    override fun initializeSyncLibraryService() {
        serviceConnection = object : ServiceConnection {
            override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder) {
                // The binder is cast to LibrarySyncBinder, so a binder of any other type throws
                // ClassCastException.
                currentLibrarySyncService = (iBinder as LibrarySyncService.LibrarySyncBinder).getService()
                currentLibrarySyncService?.setOnStoppedListener(this@LibrarySyncConnector)
                // A pending connected listener fires once and is then cleared, so a later
                // reconnect does not call it again.
                onSyncServiceConnectedListener?.let {
                    it.onSyncServiceConnected()
                    onSyncServiceConnectedListener = null
                }
            }

            override fun onServiceDisconnected(componentName: ComponentName) {
                currentLibrarySyncService = null
            }
        }
    }

    override fun setOnSyncServiceConnectedListener(onServiceConnectedListener: SyncServiceConnectedListener) {
        this.onSyncServiceConnectedListener = onServiceConnectedListener
        // When the service is already connected and running, the listener is called at once. It
        // also stays stored, so it can fire a second time on the next onServiceConnected.
        if (currentLibrarySyncService != null && currentLibrarySyncService?.isRunning() == true) {
            onSyncServiceConnectedListener?.onSyncServiceConnected()
        }
    }

    override fun setOnSyncStartedListener(onSyncStartedListener: LibrarySyncService.OnSyncStartedListener?) {
        currentLibrarySyncService?.setOnSyncStartedListener(onSyncStartedListener)
    }

    override fun setOnSyncErrorListener(onSyncErrorListener: LibrarySyncService.OnSyncErrorListener?) {
        currentLibrarySyncService?.setOnSyncErrorListener(onSyncErrorListener)
    }

    override fun setOnSyncSuccessListener(onSyncSuccessListener: LibrarySyncService.OnSyncSuccessListener?) {
        currentLibrarySyncService?.setOnSyncSuccessListener(onSyncSuccessListener)
    }

    /**
     * Returns false until saveSyncLibrary(true) has run.
     */
    override fun isLibrarySynced(): Boolean =
        sharedPreferences.getBoolean("KEY_IS_LIBRARY_SYNCED", false)

    /**
     * The service calls this through the stopped listener registered on connect, and it unbinds
     * the same connection that bindLibrarySyncService used.
     */
    override fun onSyncStopped() {
        application.unbindService(serviceConnection)
    }

    override fun saveSyncLibrary(isSynced: Boolean) {
        putBooleanPreference(sharedPreferences, "KEY_IS_LIBRARY_SYNCED", isSynced)
    }

    interface SyncServiceConnectedListener {
        fun onSyncServiceConnected()
    }
}
