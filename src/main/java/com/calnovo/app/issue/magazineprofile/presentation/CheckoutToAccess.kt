package com.calnovo.app.issue.magazineprofile.presentation

import app.issue.model.IssueDetail

internal suspend fun MagazineProfilePresenter.checkoutToAccess(issueDetail: IssueDetail): Boolean {
    // Tracking runs before checkout, so the click is recorded even when checkout fails or returns
    // false.
    magazineProfileInteractor.trackClickCheckout(
        issueDetail.publicationId,
        issueDetail.issueId,
        issueDetail.publicationName
    )
    // Always verifies online (no cached checkout answer); the returned Boolean reports whether
    // checkout succeeded.
    return calnovoSdkInteractor.checkout(
        publicationId = issueDetail.publicationId,
        issueId = issueDetail.issueId,
        verifyOnline = true
    )
}
