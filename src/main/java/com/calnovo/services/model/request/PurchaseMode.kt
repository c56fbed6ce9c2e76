/*
 * Distinguishes buying one issue from buying a subscription.
 */
package com.calnovo.services.model.request

enum class PurchaseMode {
    SINGLE_ISSUE,
    SUBSCRIPTION
}
