/*
 * A started and bound Android service that hands every request to the injected presenter: start
 * commands, LocalBinder calls and priority-change events from the shared event stream all end up
 * there. onCreate registers the connectivity receiver and starts collecting events on a
 * main-thread scope. onDestroy cancels that scope, unregisters the receiver and only then lets the
 * presenter clean up. The base class injects the fields inside super.onCreate(), so the lateinit
 * fields are set before the rest of onCreate here runs. startForeground and stopForeground are the
 * ServiceActions this service offers for showing or dropping its notification.
 */
package com.calnovo.sdk.presentation.download.view.service

import android.app.Notification
import android.app.Service
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Binder
import android.os.Build
import android.os.IBinder
import com.calnovo.sdk.data.connectivity.NetworkChangeReceiver
import com.calnovo.sdk.presentation.download.model.DownloadIssueRequest
import com.calnovo.sdk.presentation.download.view.model.DownloaderListener
import com.calnovo.sdk.presentation.events.Event
import com.calnovo.sdk.presentation.events.EventManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

/**
 * Runs the issue downloads, in the foreground while a download shows its notification. Started
 * with ACTION_STOP it stops the current download, with any other start it resumes the queue;
 * downloads and listeners are handed over through the LocalBinder that binding to it returns. The
 * readers reorder the queue with DownloadChangePriorityEvent.
 */
@AndroidEntryPoint
class DownloaderService : Hilt_DownloaderService(), DownloaderServiceContract.ServiceActions {

    @Inject
    lateinit var presenter: DownloaderServiceContract.UserActionsListener

    @Inject
    lateinit var networkChangeReceiver: NetworkChangeReceiver

    @Inject
    lateinit var eventManager: EventManager

    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the whole scope.
     * Dispatchers.Main makes the event collector call the presenter on the main thread, the same
     * thread as the service's lifecycle callbacks.
     */
    private val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val binder = LocalBinder()

    override fun onCreate() {
        super.onCreate()
        // CONNECTIVITY_ACTION is deprecated, hence the suppression. The receiver stays registered
        // for the whole life of the service and is removed in onDestroy.
        @Suppress("DEPRECATION")
        registerReceiver(networkChangeReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        // The collection runs until onDestroy cancels serviceScope. Only
        // DownloadChangePriorityEvent values reach the presenter; other events on the shared
        // stream are dropped here.
        serviceScope.launch {
            eventManager.events.filterIsInstance<Event.DownloadChangePriorityEvent>().collect {
                presenter.onRepriorizeDownload(it)
            }
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // onStartService runs on every start command, before the action is looked at.
        presenter.onStartService()
        // A null intent, or any action other than ACTION_STOP (ACTION_START included), resumes the
        // queue. The Boolean from onStopCurrentDownload is ignored here.
        when (intent?.action) {
            ACTION_STOP -> presenter.onStopCurrentDownload()
            else -> presenter.onResumeDownloads()
        }
        // START_NOT_STICKY means the system does not recreate the service with a null intent after
        // killing the process; a new start command is needed to resume the queue.
        return START_NOT_STICKY
    }

    /**
     * Every bind returns the same LocalBinder instance.
     */
    override fun onBind(intent: Intent?): IBinder = binder

    override fun onDestroy() {
        // Cancelling first stops the event collector, so no reprioritisation reaches the presenter
        // while or after it is torn down.
        serviceScope.cancel()
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered. Catching it lets onDestroy still reach the presenter and super.
        try {
            unregisterReceiver(networkChangeReceiver)
        } catch (e: IllegalArgumentException) {
            // Already unregistered.
        }
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun startForeground(notification: Notification) {
        startForeground(NOTIFICATION_ID, notification)
    }

    override fun stopForeground() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From API 24 the flag form removes the notification together with the foreground
            // state. Older versions use the boolean form, where true does the same.
            stopForeground(Service.STOP_FOREGROUND_REMOVE)
        } else {
            @Suppress("DEPRECATION")
            stopForeground(true)
        }
    }

    /**
     * What a bound client may ask of the service.
     */
    inner class LocalBinder : Binder() {
        fun addNewDownload(downloadIssueRequest: DownloadIssueRequest) = presenter.onAddNewDownload(downloadIssueRequest)

        fun registerListener(listener: DownloaderListener) = presenter.onRegisterListener(listener)

        fun unregisterListener(listener: DownloaderListener) = presenter.onUnregisterListener(listener)

        fun stopCurrentDownload(): Boolean = presenter.onStopCurrentDownload()

        fun resumeDownloads() = presenter.onResumeDownloads()
    }

    companion object {
        const val ACTION_START = "com.calnovo.sdk.action.START_DOWNLOADER"
        const val ACTION_STOP = "com.calnovo.sdk.action.STOP_DOWNLOADER"
        private const val NOTIFICATION_ID = 1
    }
}
