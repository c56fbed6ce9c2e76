/*
 * A stateless façade: the one-argument handle delegates conversion to ErrorHandler, and the
 * callback form dispatches an already converted error, so callers usually call the first and then
 * the second.
 */
package errors

import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.core.domain.exception.CalnovoException
import errorhandler.ErrorHandler

/**
 * Routes failures of backend calls: [handle] with one argument turns any exception into the
 * Calnovo error it stands for; with callbacks it sends a Calnovo error to the one for its kind.
 */
object ZinioErrorHandler {

    /**
     * Same mapping as ErrorHandler.handle; kept here so callers need only this object.
     */
    fun handle(exception: Exception): Throwable = ErrorHandler.handle(exception)

    /**
     * A network error goes to onNetworkError, an internal error to onUnexpectedError, any other
     * error to onError with its code (the backend's own code when the reply held one) and message.
     */
    fun handle(
        calnovoException: CalnovoException,
        onError: (String, String) -> Unit,
        onUnexpectedError: () -> Unit,
        onNetworkError: () -> Unit
    ) {
        // For an ApiError, zenithCode wins over the HTTP code and sdkMessage is used instead of
        // message. For example, ApiError(404, msg, null) gives "404", and with zenithCode "E12" it
        // gives "E12". Any other type falls back to getCode.
        when (calnovoException) {
            is CalnovoErrorType.NetworkError -> onNetworkError()
            is CalnovoErrorType.InternalError -> onUnexpectedError()
            is CalnovoErrorType.ApiError -> onError(
                calnovoException.zenithCode ?: calnovoException.httpCode.toString(),
                calnovoException.sdkMessage.orEmpty()
            )
            else -> onError(calnovoException.getCode().toString(), calnovoException.message.orEmpty())
        }
    }
}
