package billing

/**
 * Store details of a subscription SKU. Amounts are in currency units; period names are localized
 * and the day counts cover all introductory cycles.
 */
data class SubscriptionDetails(
    val sku: String,
    val title: String,
    val price: Double,
    val introductoryPrice: Double?,
    val introductoryPricePeriod: String,
    val introductoryOfferDuration: Int,
    val isRecurrentPaymentOffer: Boolean,
    val currency: String,
    val freeTrialPeriod: String,
    val subscriptionPeriod: String,
    val subscriptionDuration: Int,
    val description: String = ""
)
