/*
 * Lets callers react to a CalnovoException by supplying three callbacks instead of inspecting its
 * type themselves.
 */
package errors

import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.core.domain.exception.CalnovoException

/**
 * Sends a CalnovoException to the callback for its kind: a network error to onTimeoutError, an
 * HTTP 401 to onUnAuthorizedError, anything else to onCalnovoErrorWithCode with its code and message.
 */
fun CalnovoException.handle(
    onCalnovoErrorWithCode: (Int, String) -> Unit,
    onUnAuthorizedError: () -> Unit,
    onTimeoutError: () -> Unit
) {
    // The type check runs before the code check, so a NetworkError reaches onTimeoutError whatever
    // code it carries; a null message becomes empty.
    when {
        this is CalnovoErrorType.NetworkError -> onTimeoutError()
        getCode() == 401 -> onUnAuthorizedError()
        else -> onCalnovoErrorWithCode(getCode(), message.orEmpty())
    }
}
