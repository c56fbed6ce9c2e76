package app.ddo

/**
 * Stored form of app.purchase.BundlePurchaseView.
 */
data class BundlePurchaseDdo(
    var coupon: PriceDdo.CouponDdo? = null,
    var isFreeTrial: Boolean? = false
)
