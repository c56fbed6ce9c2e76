/*
 * Converts the billing library's BillingResult into PurchaseActionResult, keeping only its
 * response code and debug message.
 */
package billing

import com.android.billingclient.api.BillingResult

object BillingResultMapper {
    fun toModel(billingResult: BillingResult): PurchaseActionResult =
        PurchaseActionResult(billingResult.responseCode, billingResult.debugMessage)
}
