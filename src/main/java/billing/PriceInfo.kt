package billing

/**
 * Store price of a single-issue product: currency code, amount in currency units and the store's
 * localized price text.
 */
data class PriceInfo(
    val localizedPrice: String,
    val price: Double,
    val currency: String
)
