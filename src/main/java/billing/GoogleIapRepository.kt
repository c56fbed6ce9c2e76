/*
 * Declares the billing operations the app calls. Every store request is a suspend function. The
 * product-type names, labels and response codes are plain values that need no call to the store.
 */
package billing

import com.calnovo.services.model.request.GooglePurchase
import com.calnovo.services.model.request.PurchaseMode

/**
 * Google Play in-app billing as the app sees it: store prices and details by SKU, the purchase
 * history, and acknowledging or consuming a purchase once the backend has recorded it.
 */
interface GoogleIapRepository {

    val periodNames: PeriodNames

    val labels: Labels

    suspend fun requestSkuDetailsByMode(sku: String, mode: PurchaseMode): SkuDetailsInfo

    suspend fun requestPurchasesList(sku: String): List<GooglePurchase>

    suspend fun acknowledgePurchase(token: String): PurchaseActionResult

    suspend fun requestGoogleSubscriptionPrice(sku: String): SubscriptionDetails

    suspend fun consumePurchase(token: String): PurchaseActionResult

    suspend fun requestSinglePurchaseGooglePlayPrice(sku: String): PriceInfo

    /**
     * The default body returns the shared BillingResponseCodes object, so implementations need not
     * override it.
     */
    fun responseCodes(): BillingResponseCodes = BillingResponseCodes
}
