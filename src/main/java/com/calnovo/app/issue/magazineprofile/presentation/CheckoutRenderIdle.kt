/*
 * A no-argument callback that renders PurchaseStatus.Idle on the presenter's view each time it is
 * invoked.
 */
package com.calnovo.app.issue.magazineprofile.presentation

import app.purchase2.PurchaseStatus

private class CheckoutRenderIdle(
    private val presenter: MagazineProfilePresenter
) : () -> @JvmSuppressWildcards Unit {
    override fun invoke() {
        presenter.view.render(PurchaseStatus.Idle)
    }
}
