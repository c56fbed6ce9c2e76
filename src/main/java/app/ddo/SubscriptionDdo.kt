package app.ddo

/**
 * Stored form of app.subscription.model.Subscription (same fields, same order). The trailing
 * fields hold the store's subscription details that GoogleSubscriptionMapper fills in.
 */
data class SubscriptionDdo(
    var productId: Int = 0,
    var defaultProduct: Boolean = false,
    var isAllowFreeTrial: Boolean = false,
    var product: ProductDdo = ProductDdo(),
    var price: PriceDdo = PriceDdo(),
    var isSelected: Boolean = false,
    var freeTrialPeriod: String? = null,
    var subscriptionPeriod: String? = null,
    var subscriptionDuration: Int? = null,
    var introductoryPrice: Double? = null,
    var introductoryOfferPeriod: String? = null,
    var introductoryOfferDuration: Int? = null,
    var isRecurrentPaymentOffer: Boolean = false,
    var discountPrice: Double? = null,
    var priceText: String? = null,
    var discountPriceText: String? = null,
    var hasVat: Boolean = false,
    var isRecurring: Boolean = false,
    var hasDetails: Boolean = false,
    var sku: String? = null,
    var title: String? = null,
    var description: String? = null
)
