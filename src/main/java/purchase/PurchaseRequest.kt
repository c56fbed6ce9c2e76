/*
 * Wraps a Play Billing SkuDetails for passing to the purchase flow.
 */
package purchase

import com.android.billingclient.api.SkuDetails

/**
 * A store product ready to be bought through a billing flow.
 */
class PurchaseRequest(val skuDetails: SkuDetails)

/**
 * Returns the wrapped object itself.
 */
fun PurchaseRequest.toSkuDetails(): SkuDetails = skuDetails
