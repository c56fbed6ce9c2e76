package com.calnovo.app.library.presentation.presenter

import com.calnovo.app.library.presentation.model.IssueItem
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

/**
 * Catch handler for the issues flow; the collector is unused and nothing is emitted after the
 * error.
 */
internal class LibraryPresenterFetchIssuesErrorHandler(
    private val presenter: LibraryPresenter
) : suspend (FlowCollector<List<IssueItem>>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<List<IssueItem>>, error: Throwable) {
        // The exception is handled on the main dispatcher, since handling it renders the view.
        withContext(presenter.coroutineDispatchers.main) {
            presenter.handleFetchIssuesException(
                throwable = error
            )
        }
    }
}
