/*
 * Binds to HomeRefreshService and, once connected, hands the accumulated ConnectionListener list
 * to the service, recording in bound whether a connection currently exists. Listeners are gathered
 * through addNetworkListener and removeNetworkListener into one list, held by a single instance
 * that the injector shares.
 */
package network2

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import app.network.connectivity.ConnectionListener
import com.calnovo.app.home.service.HomeRefreshService
import java.util.ArrayList
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ConnectivityServiceConnection @Inject constructor() : ServiceConnection {

    private var listener = ArrayList<ConnectionListener>()

    var bound = false

    fun addNetworkListener(networkChangeListener: ConnectionListener) {
        listener.add(networkChangeListener)
    }

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        // The binder must be a HomeRefreshService.LocalBinder; any other type, or null, makes this
        // unchecked cast throw.
        val binder = service as HomeRefreshService.LocalBinder
        binder.service.setOnNetworkChangeListener(listener)
        // Set only after the listeners have been handed over; onServiceDisconnected clears it
        // again.
        bound = true
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        bound = false
    }

    fun removeNetworkListener(networkChangeListener: ConnectionListener) {
        listener.remove(networkChangeListener)
    }
}
