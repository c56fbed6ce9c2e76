/*
 * Holds an optional coroutine job so a caller can cancel it later.
 */
package com.calnovo.core.presentation.coroutine

import kotlinx.coroutines.Job

data class CalnovoTask(
    val job: Job? = null,
) {

    fun cancel() {
        job?.cancel()
    }
}
