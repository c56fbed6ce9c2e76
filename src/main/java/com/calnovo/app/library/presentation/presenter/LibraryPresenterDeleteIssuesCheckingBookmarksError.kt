/*
 * Error callback for deleting issues while checking bookmarks, which discards every error.
 */
package com.calnovo.app.library.presentation.presenter

internal object LibraryPresenterDeleteIssuesCheckingBookmarksError : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // Failures are ignored.
    }
}
