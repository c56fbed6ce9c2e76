/*
 * Purchases arrive as GooglePurchase models next to the mapped result, not as library types.
 */
package billing

import com.calnovo.services.model.request.GooglePurchase

/**
 * Every purchase update with its result.
 */
interface PurchasesCallback {
    fun onPurchasesUpdated(billingResult: PurchaseActionResult, list: List<GooglePurchase>)
}
