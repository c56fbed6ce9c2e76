/*
 * A single no-argument callback; no result or error is passed to the listener.
 */
package auth

/**
 * Told when a sign-in started from the host screen has finished.
 */
interface AuthListener {
    fun onLoginDone()
}
