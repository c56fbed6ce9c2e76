/*
 * Setup results arrive as PurchaseActionResult, not as the billing library's own result type.
 */
package billing

/**
 * Billing connection events.
 */
interface ConnectionCallback {
    fun onBillingServiceDisconnected()
    fun onBillingSetupFinished(billingResult: PurchaseActionResult)
}
