/*
 * Shows a connection or general error snackbar, chosen by whether the exception is a network
 * error, then hides loading.
 */
package com.calnovo.sdk.presentation.reader.view.fragment

import com.calnovo.core.presentation.coroutine.isNetworkError
import com.calnovo.core.presentation.extension.showSnackbar
import com.calnovo.sdk.R
import com.calnovo.sdk.presentation.events.Event

internal class ErrorEventHandler(private val fragment: StoryViewFragment) {

    suspend fun handle(value: Any?) {
        // The cast throws on values that are not ErrorEvent, so callers must filter first.
        with(value as Event.ErrorEvent) {
            if (exception.isNetworkError()) {
                fragment.showSnackbar(fragment.getString(R.string.zsdk_connection_error_message), -1)?.show()
            } else {
                fragment.showSnackbar(fragment.getString(R.string.zsdk_unexpected_error_message), -1)?.show()
            }

            fragment.hideLoading()
        }
    }
}
