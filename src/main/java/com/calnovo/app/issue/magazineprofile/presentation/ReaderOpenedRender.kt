/*
 * A callback taking a Unit value that renders PurchaseStatus.Idle on the presenter's view; the
 * argument carries no data.
 */
package com.calnovo.app.issue.magazineprofile.presentation

import app.purchase2.PurchaseStatus

private class ReaderOpenedRender(
    private val presenter: MagazineProfilePresenter
) : (@JvmSuppressWildcards Unit) -> @JvmSuppressWildcards Unit {
    override fun invoke(unit: Unit) {
        presenter.view.render(PurchaseStatus.Idle)
    }
}
