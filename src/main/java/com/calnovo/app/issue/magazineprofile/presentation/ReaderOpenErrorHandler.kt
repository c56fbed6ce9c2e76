/*
 * An error callback that passes a throwable to handleError, with ids read from
 * presenter.issueDetail when the failure arrives rather than at construction.
 */
package com.calnovo.app.issue.magazineprofile.presentation

private class ReaderOpenErrorHandler(
    private val presenter: MagazineProfilePresenter
) : (@JvmSuppressWildcards Throwable) -> @JvmSuppressWildcards Unit {
    override fun invoke(error: Throwable) {
        presenter.handleError(
            throwable = error,
            pubId = presenter.issueDetail.publicationId,
            issueId = presenter.issueDetail.issueId
        )
    }
}
