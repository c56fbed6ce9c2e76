package billing

/**
 * Outcome of a billing call: the store's response code and debug message.
 */
data class PurchaseActionResult(
    val responseCode: Int,
    val debugMessage: String
)
