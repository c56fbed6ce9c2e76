/*
 * Converts exceptions from backend calls into Calnovo error types in one stateless place. handle
 * picks the type, and zenithError is its helper that runs only for HTTP failures to read the
 * backend's error body.
 */
package errorhandler

import com.calnovo.core.data.model.ZenithErrorResponseDto
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.core.domain.exception.CalnovoException
import com.google.gson.Gson
import java.io.IOException
import java.util.concurrent.CancellationException
import retrofit2.HttpException

/**
 * Turns a failure into the Calnovo error it stands for: IO failures become NetworkError, HTTP failures
 * ApiError (with the backend's internal code when the body holds one), cancellations CancellationException;
 * Calnovo errors pass through and anything else becomes InternalError.
 */
object ErrorHandler {

    /**
     * Branches are tested top to bottom and the first match wins; a missing exception message
     * becomes an empty string.
     */
    fun handle(exception: Exception): Throwable = when (exception) {
        is CalnovoException -> exception
        is IOException -> CalnovoErrorType.NetworkError(exception.message ?: "")
        is HttpException -> {
            val error = zenithError(exception)
            // The backend message takes precedence over the HTTP status text, and internalCode
            // stays null when the body gave none. For example, a 404 whose body carries message
            // "Not found" becomes ApiError(404, "Not found", its internal code).
            CalnovoErrorType.ApiError(exception.code(), error?.message ?: exception.message(), error?.internalCode)
        }
        is CancellationException -> CalnovoErrorType.CancellationException(exception.message ?: "")
        else -> CalnovoErrorType.InternalError(exception.message ?: "")
    }

    /**
     * The error body is read once as a string; any read or parse failure gives null, so handle
     * falls back to the HTTP status message.
     */
    private fun zenithError(exception: HttpException): ZenithErrorResponseDto? = try {
        exception.response()?.errorBody()?.string()?.let { Gson().fromJson(it, ZenithErrorResponseDto::class.java) }
    } catch (e: Exception) {
        null
    }
}
