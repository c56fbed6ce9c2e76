/*
 * Handles a mapped subscription price. It first picks an issue count, then either has the
 * presenter check the coupon or updates price and taxes, and finally shows that count.
 */
package com.calnovo.app.purchases.confirmation.presentation

import com.calnovo.core.presentation.extension.isNullOrEmpty
import com.calnovo.services.model.response.PriceDto
import com.calnovo.services.model.response.SubscriptionDto
import app.ddo.PriceDdo
import app.environment.toPriceView

internal class UpdateSubscriptionPriceCallback(
    private val priceDto: PriceDto,
    private val subscription: SubscriptionDto,
    private val updateAddCouponDialog: Boolean,
    private val couponCode: String,
    private val presenter: PurchaseConfirmationPresenter
) : (PriceDdo) -> Unit {

    override fun invoke(priceToUpdate: PriceDdo) {
        // A type-3 (issue) coupon takes its count from amountOne, so a type-3 coupon with
        // amountOne 2 shows 2 issues; any other coupon, or no coupon, falls back to the product's
        // credits.
        val credits = when {
            priceDto.couponDto?.type == COUPON_TYPE_ISSUE -> priceDto.couponDto!!.amountOne.toInt()
            else -> subscription.product.credits
        }
        // The coupon check runs only when the dialog should update and a code is present, and
        // credits!! throws if credits is null on this path.
        if (updateAddCouponDialog && !couponCode.isNullOrEmpty()) {
            presenter.checkCouponRedeemed(priceDto, priceToUpdate.toPriceView(), couponCode,
                credits!!)
        } else {
            presenter.updatePriceAndTaxes(priceToUpdate.toPriceView())
            if (couponCode.isNullOrEmpty()) {
                presenter.couponNotApplied()
            }
        }
        // No issue count is shown if credits is null, which can happen when there is no issue
        // coupon and the product has no credits.
        credits?.let { presenter.view.showNumberOfIssues(it) }
    }

    private companion object {
        const val COUPON_TYPE_ISSUE = 3
    }
}
