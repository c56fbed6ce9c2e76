/*
 * Every public call becomes a lambda passed to withService, which runs it at once on the bound
 * LocalBinder, or queues it and starts binding.
 */
package com.calnovo.sdk.presentation.download.view.service

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import com.calnovo.sdk.presentation.download.model.DownloadIssueRequest
import com.calnovo.sdk.presentation.download.view.model.DownloaderListener

/**
 * Binds to the DownloaderService once and queues the calls made before the binding is up; they
 * run in order when the service connects.
 */
class DownloaderLauncherImpl(private val app: Application) : DownloaderLauncher {

    /**
     * Non-null only while connected; it decides whether calls run now or wait.
     */
    private var actions: DownloaderService.LocalBinder? = null
    /**
     * Stops a second bindService while one is in progress; a false result from bindService leaves
     * it false, so the next call retries.
     */
    private var binding = false
    private val pending = ArrayList<(DownloaderService.LocalBinder) -> Unit>()

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            // A binder of another type is ignored, which leaves the calls queued.
            val connected = service as? DownloaderService.LocalBinder ?: return
            actions = connected
            // Copying and then clearing empties the list before the queued calls run; calls made
            // meanwhile go straight to the binder, because actions is already set.
            val calls = ArrayList(pending)
            pending.clear()
            calls.forEach { it(connected) }
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            // Clearing both makes the next call queue and request a new binding.
            actions = null
            binding = false
        }
    }

    private fun withService(call: (DownloaderService.LocalBinder) -> Unit) {
        actions?.let {
            call(it)
            return
        }
        pending.add(call)
        if (!binding) {
            binding = app.bindService(Intent(app, DownloaderService::class.java), connection, Context.BIND_AUTO_CREATE)
        }
    }

    override fun startDownloader() {
        withService { it.resumeDownloads() }
    }

    override fun stopDownloader() {
        withService { it.stopCurrentDownload() }
    }

    override fun addNewDownload(downloadIssueRequest: DownloadIssueRequest) {
        withService { it.addNewDownload(downloadIssueRequest) }
    }

    override fun registerListener(listener: DownloaderListener) {
        withService { it.registerListener(listener) }
    }

    override fun unregisterListener(listener: DownloaderListener) {
        withService { it.unregisterListener(listener) }
    }
}
