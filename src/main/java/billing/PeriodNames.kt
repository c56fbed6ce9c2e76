/*
 * Exposed through GoogleIapRepository.periodNames, so callers pick a SKU type without referring to
 * BillingClient.
 */
package billing

import com.android.billingclient.api.BillingClient

/**
 * Google Play product types: single issues are in-app products, everything else a subscription.
 */
object PeriodNames {
    val singleIssue: String = BillingClient.SkuType.INAPP
    val subscription: String = BillingClient.SkuType.SUBS
}
