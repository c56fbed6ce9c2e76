/*
 * Suspends the calling coroutine for three seconds and does nothing else.
 */
package com.calnovo.app.library.presentation.presenter

import kotlinx.coroutines.delay

internal suspend fun LibraryPresenter.hideErrorAfterDelay() {
    delay(3000L)
}
