/*
 * Bound service that listens for connectivity broadcasts and passes the connection available and
 * lost callbacks it receives to a list of listeners supplied by its client. A client binds, gets
 * the LocalBinder, reads the service instance from it and hands over its listener list. The
 * receiver is registered in onCreate and removed in onDestroy, which also drops the list.
 */
package com.calnovo.app.home.service

import android.content.Intent
import android.content.IntentFilter
import android.os.Binder
import android.os.IBinder
import app.network.connectivity.ConnectionListener
import app.network.connectivity.ConnectivityReceiver
import timber.log.Timber
import javax.inject.Inject

class HomeRefreshService : HiltHomeRefreshServiceBase(), ConnectionListener {
    inner class LocalBinder : Binder() {
        // Returns this service so bound clients can call its public methods
        val service: HomeRefreshService
            get() = this@HomeRefreshService
    }

    private val binder = LocalBinder()
    /**
     * While this is null, connectivity callbacks are silently ignored.
     */
    var onRefreshServiceListener: ArrayList<ConnectionListener>? = null
    override fun onBind(intent: Intent?): IBinder {
        Timber.i("Service onBind")
        return binder
    }

    @Inject
    lateinit var networkChangeReceiver: ConnectivityReceiver

    override fun onConnectionAvailable() {
        onRefreshServiceListener?.forEach {
            it.onConnectionAvailable()
        }
    }

    override fun onConnectionLost() {
        onRefreshServiceListener?.forEach {
            it.onConnectionLost()
        }
    }

    override fun onCreate() {
        super.onCreate()
        registerReceiver(
            networkChangeReceiver,
            IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
        )
    }

    override fun onDestroy() {
        try {
            // unregisterReceiver throws IllegalArgumentException when the receiver is not
            // registered, so that case is only logged and teardown continues.
            unregisterReceiver(networkChangeReceiver)
        } catch (exception: IllegalArgumentException) {
            Timber.w("NetworkChangeReceiver already unregistered!")
        }
        onRefreshServiceListener = null
        super.onDestroy()
    }

    fun setOnNetworkChangeListener(listenerList: ArrayList<ConnectionListener>) {
        // This stores the caller's own list, so later changes the caller makes to it affect who is
        // notified.
        onRefreshServiceListener = listenerList
    }
}
