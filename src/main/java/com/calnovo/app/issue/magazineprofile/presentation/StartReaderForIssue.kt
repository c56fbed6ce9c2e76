/*
 * Opens the reader for the presenter's current issue and passes along whether access came through
 * checkout.
 */
package com.calnovo.app.issue.magazineprofile.presentation

internal suspend fun MagazineProfilePresenter.startReaderForIssue(isCheckout: Boolean) {
    magazineProfileInteractor.openReader(
        issueId = issueDetail.issueId,
        publicationId = issueDetail.publicationId,
        isCheckoutAccess = isCheckout
    )
}
