/*
 * Broadcast receiver that checks the active network on every broadcast and reports the result to a
 * ConnectionListener as available or lost, even if the state has not changed.
 */
package app.network.connectivity

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager

open class ConnectivityReceiver(private val listener: ConnectionListener) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // A null context produces no callback at all.
        context?.let {
            if (isOnline(it)) {
                listener.onConnectionAvailable()
            } else {
                listener.onConnectionLost()
            }
        }

    }

    @Suppress("DEPRECATION")
    @SuppressLint("MissingPermission")
    private fun isOnline(context: Context): Boolean {
        // A missing service or no active network counts as offline, so only a connected active
        // network returns true.
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val activeNetwork = cm?.activeNetworkInfo
        return activeNetwork?.isConnected == true
    }
}
