/*
 * Runs after issue access is granted through checkout: it renders PurchaseStatus.Idle on the view,
 * then opens the reader only when requested.
 */
package com.calnovo.app.issue.magazineprofile.presentation

import app.purchase2.PurchaseStatus
import com.calnovo.app.issue.entitlements.validation.issue.IssueAccessState

private class CheckoutAccessGranted(
    private val presenter: MagazineProfilePresenter,
    private val shouldOpenReader: Boolean
) : (@JvmSuppressWildcards IssueAccessState) -> @JvmSuppressWildcards Unit {
    override fun invoke(issueAccessState: IssueAccessState) {
        presenter.view.render(PurchaseStatus.Idle)
        // The IssueAccessState argument is not read, and openReader always receives true here.
        if (shouldOpenReader) presenter.openReader(true)
    }
}
