/*
 * Runs a suspend block on the IO dispatcher inside viewModelScope, so it is cancelled when the
 * ViewModel is cleared. It then routes the outcome to an optional callback: the result to
 * onSuccess, cancellation to onCancel, and failures to onError. Callbacks run back on the scope's
 * own dispatcher, not on IO.
 */
package com.calnovo.app.base.presentation.extension

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import errors.ZinioErrorHandler
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun <T> ViewModel.runTask(
    block: suspend () -> T,
    onCancel: (() -> Unit)? = null,
    onSuccess: ((T) -> Unit)? = null,
    onError: ((Throwable) -> Unit)? = null,
    dispatchers: CoroutineDispatchers,
) {
    viewModelScope.launch {
        try {
            val result = withContext(dispatchers.ioDispatcher) { block() }
            onSuccess?.invoke(result)
        } catch (e: CancellationException) {
            onCancel?.invoke()
        } catch (e: CalnovoErrorType.CancellationException) {
            onCancel?.invoke()
        } catch (e: CalnovoException) {
            onError?.invoke(e)
        } catch (e: Throwable) {
            when (e) {
                is Exception -> onError?.invoke(ZinioErrorHandler.handle(e))
                else -> onError?.invoke(e)
            }
        }
    }
}
