/*
 * Suspend block that ignores its scope and passes the exception captured at construction to the
 * presenter's fetch-issues handler.
 */
package com.calnovo.app.library.presentation.presenter

import kotlinx.coroutines.CoroutineScope

internal class LibraryPresenterFetchIssuesFailure(
    private val presenter: LibraryPresenter,
    private val e: Exception
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        presenter.handleFetchIssuesException(
            throwable = e
        )
    }
}
