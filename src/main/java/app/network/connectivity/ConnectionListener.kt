/*
 * Callbacks that ConnectivityReceiver invokes when connectivity is gained or lost.
 */
package app.network.connectivity

interface ConnectionListener {
    fun onConnectionAvailable()
    fun onConnectionLost()
}
