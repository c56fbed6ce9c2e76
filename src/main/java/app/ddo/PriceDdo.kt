package app.ddo

/**
 * Stored form of app.issue.model.Price (same fields, same order; see app.environment.toPriceDdo).
 * The trailing fields carry the store's own price values that the Google price mappers fill in.
 */
data class PriceDdo(
    var id: Int = 0,
    var publicationId: Int = 0,
    var productId: Int = 0,
    var productType: Int = 0,
    var defaultProduct: Boolean = false,
    var regularPrice: Double = 0.0,
    var displayPrice: Double = 0.0,
    var priceText: String? = null,
    var hasVat: Boolean = false,
    var isFree: Boolean = false,
    var taxInclusiveDisplayPrice: Double = 0.0,
    var displayPriceAfterCoupon: Double = 0.0,
    var taxInclusiveDisplayPriceAfterCoupon: Double = 0.0,
    var currencyCode: String? = null,
    var distributionPlatform: String? = null,
    var taxRate: Double? = null,
    var coupon: CouponDdo? = null,
    var sku: String? = null,
    var price: Double? = null,
    var monthlyPrice: Double? = null,
    var lastPrice: Double? = null,
    var basePrice: Double? = null,
    var recurring: Int = 0
) {

    /** Stored form of app.issue.model.Price.Coupon. */
    data class CouponDdo(
        var id: Int = 0,
        var campaignId: Int = 0,
        var name: String? = null,
        var campaignCode: String? = null,
        var type: Int = 0,
        var amountOne: Double = 0.0,
        var amountTwo: Double = 0.0,
        var priceCurrency: String? = null
    )
}
