/*
 * Converts both ways through the JSON string alone. toSkuDetails() parses it again on each call
 * and throws JSONException on text that is not valid JSON.
 */
package billing

import com.android.billingclient.api.SkuDetails

/**
 * Store details of one SKU, kept as the store's original JSON so they can be turned back into
 * SkuDetails for a billing flow.
 */
data class SkuDetailsInfo(val originalJson: String)

fun SkuDetails.toSkuDetailsInfo(): SkuDetailsInfo = SkuDetailsInfo(originalJson)

fun SkuDetailsInfo.toSkuDetails(): SkuDetails = SkuDetails(originalJson)
