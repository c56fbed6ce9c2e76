package checkout

/**
 * Formatted price lines of a purchase summary; taxRate is null when the price has no tax rate.
 */
data class PriceSummary(
    val priceBeforeTax: String,
    val taxes: String,
    val totalPrice: String,
    val taxRate: String?
)
