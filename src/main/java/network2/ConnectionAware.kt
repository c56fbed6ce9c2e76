/*
 * Callbacks for objects that react to a connection becoming available or being lost.
 */
package network2

interface ConnectionAware {
    fun onConnectionAvailable()

    fun onConnectionLost()
}
