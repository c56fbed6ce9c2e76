/*
 * An error callback that reports a throwable via handleError, using publication and issue ids
 * fixed at construction instead of reading issueDetail.
 */
package com.calnovo.app.issue.magazineprofile.presentation

private class TocStoryErrorHandler(
    private val presenter: MagazineProfilePresenter,
    private val publicationId: Int,
    private val issueId: Int
) : (@JvmSuppressWildcards Throwable) -> @JvmSuppressWildcards Unit {
    override fun invoke(error: Throwable) {
        presenter.handleError(
            throwable = error,
            pubId = publicationId,
            issueId = issueId
        )
    }
}
