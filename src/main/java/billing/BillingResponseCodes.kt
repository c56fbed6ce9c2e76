/*
 * Exposes selected billing library response codes through functions, so callers compare a
 * PurchaseActionResult's responseCode against them without importing BillingClient.
 */
package billing

import com.android.billingclient.api.BillingClient

/**
 * The store's billing response codes the app reacts to.
 */
object BillingResponseCodes {
    fun billingUnavailable() = BillingClient.BillingResponseCode.BILLING_UNAVAILABLE
    fun itemUnavailable() = BillingClient.BillingResponseCode.ITEM_UNAVAILABLE
    fun itemAlreadyOwned() = BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED
    /**
     * The library constant is spelled USER_CANCELED; only the function name differs.
     */
    fun userCancelled() = BillingClient.BillingResponseCode.USER_CANCELED
    fun serviceUnavailable() = BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE
    fun featureNotSupported() = BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED
}
