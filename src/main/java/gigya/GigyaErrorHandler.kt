/*
 * Stateless dispatcher that turns a Gigya error code and message into exactly one of three
 * callbacks.
 */
package gigya

import com.calnovo.services.model.exception.GigyaException

/**
 * Routes a Gigya failure to the callback for its kind.
 */
object GigyaErrorHandler {

    /** Gigya's error code for a request that could not reach its servers. */
    private const val NETWORK_ERROR_CODE = 500026

    /**
     * A network failure goes to onNetworkError; errors with a message go to onError with the
     * Gigya error code and that message; errors without one to onUnexpectedError.
     */
    fun handleGigyaException(
        gigyaException: GigyaException,
        onError: (String, String) -> Unit,
        onUnexpectedError: () -> Unit,
        onNetworkError: () -> Unit
    ) {
        // Read once into a local so the later branch can pass it to onError as a non-null String.
        val message = gigyaException.message
        // Checked first, so a network failure reaches onNetworkError even when it carries a
        // message.
        if (gigyaException.errorCode == NETWORK_ERROR_CODE) {
            onNetworkError()
        } else if (message.isNullOrEmpty()) {
            onUnexpectedError()
        } else {
            onError(gigyaException.errorCode.toString(), message)
        }
    }
}
