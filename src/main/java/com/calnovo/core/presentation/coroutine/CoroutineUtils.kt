/*
 * Runs suspend work off the main dispatcher and reports the result through callbacks. launchTask
 * switches to the io dispatcher for the block and routes the outcome to a success, cancel or error
 * callback. It returns a CalnovoTask that can cancel the job. retryIO retries one suspend call and
 * maps failures into CalnovoErrorType errors.
 */
package com.calnovo.core.presentation.coroutine

import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.core.domain.exception.CalnovoException
import errorhandler.ErrorHandler
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

private val unconfinedDispatchers: CoroutineDispatchers =
    CoroutineDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)

/*
 * Extensions to reference classes
 */
fun Throwable.isMobileDataDownloadNotAllowed() = this is CalnovoErrorType.MobileDataDownloadNotAllowed

fun Throwable.isNetworkError() = this is CalnovoErrorType.NetworkError

fun <T> launchTask(
    block: suspend () -> T,
    onCancel: (() -> Unit)? = null,
    onSuccess: ((T) -> Unit)? = null,
    onError: ((Throwable) -> Unit)? = null,
    coroutineDispatchers: CoroutineDispatchers = CoroutineDispatchers()
): CalnovoTask {
    // Each call builds a fresh scope, so the returned task's job is the only handle for cancelling
    // it, and the callbacks run on the main dispatcher.
    val job = CoroutineScope(coroutineDispatchers.main).launch {
        try {
            // onSuccess runs inside the try, so an exception it throws is also routed to onError.
            withContext(coroutineDispatchers.io) { block() }.apply { onSuccess?.invoke(this) }
        } catch (throwable: CancellationException) {
            onCancel?.invoke()
        } catch (throwable: CalnovoErrorType.CancellationException) {
            onCancel?.invoke()
        } catch (throwable: CalnovoException) {
            onError?.invoke(throwable)
        } catch (throwable: Throwable) {
            // Exceptions are mapped by ErrorHandler.handle, while Errors and other non-Exception
            // throwables reach onError unchanged.
            if (throwable is java.lang.Exception) {
                onError?.invoke(ErrorHandler.handle(throwable))
            } else {
                onError?.invoke(throwable)
            }
        }
    }
    return CalnovoTask(job = job)
}

suspend fun <T : Any> retryIO(block: suspend () -> T): T {
    val maxRetry = 3
    // IOException and HTTP 403 fail at once, but any other exception, including other HTTP codes,
    // falls through to the next attempt, so block may run up to four times.
    repeat(maxRetry) {
        try {
            return block()
        } catch (ex: Exception) {
            when (ex) {
                is IOException ->
                    throw CalnovoErrorType.NetworkError(
                        ex.message ?: "Unknown NetworkError"
                    )
                is HttpException -> {
                    if (ex.code() == 403) throw CalnovoErrorType.ApiError(
                        ex.code(),
                        ex.message
                    )
                }
                else -> return@repeat
            }
        }
    }
    // This is the final attempt after three failures, and its exception goes through
    // ErrorHandler.handle.
    return try {
        block()
    } catch (ex: Exception) {
        throw ErrorHandler.handle(ex)
    }
}
