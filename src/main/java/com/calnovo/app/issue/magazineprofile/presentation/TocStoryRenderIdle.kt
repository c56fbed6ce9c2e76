/*
 * A callback taking a Unit value that renders PurchaseStatus.Idle on the presenter's view and
 * ignores its argument.
 */
package com.calnovo.app.issue.magazineprofile.presentation

import app.purchase2.PurchaseStatus

private class TocStoryRenderIdle(
    private val presenter: MagazineProfilePresenter
) : (@JvmSuppressWildcards Unit) -> @JvmSuppressWildcards Unit {
    override fun invoke(unit: Unit) {
        presenter.view.render(PurchaseStatus.Idle)
    }
}
