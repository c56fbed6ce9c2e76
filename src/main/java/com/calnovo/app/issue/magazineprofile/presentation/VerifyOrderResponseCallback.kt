/*
 * A function object over Unit. When invoked, it resets the presenter's view to PurchaseStatus.Idle
 * and then opens the thank-you page for the order result and promotion type it captured.
 */
package com.calnovo.app.issue.magazineprofile.presentation

import app.purchase.OrderResult
import app.purchase2.PurchaseStatus
import com.calnovo.services.model.PromotionType

internal class VerifyOrderResponseCallback(
    private val presenter: MagazineProfilePresenter,
    private val orderResult: OrderResult,
    private val promotionType: PromotionType
) : (Unit) -> Unit {

    override fun invoke(unit: Unit) {
        presenter.view.render(PurchaseStatus.Idle)
        presenter.purchasesNavigator.navigateToThankYouPage(
            orderResult = orderResult,
            promotionType = promotionType
        )
    }

}
