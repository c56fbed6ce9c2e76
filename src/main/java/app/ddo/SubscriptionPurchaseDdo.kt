package app.ddo

/**
 * Stored form of app.purchase.SubscriptionPurchaseView.
 */
data class SubscriptionPurchaseDdo(
    var subscription: SubscriptionDdo,
    var numberOfIssues: Int? = 1,
    var latestIssueId: Int? = 1,
    var latestIssueCover: String? = "",
    var latestIssueName: String? = "",
    var frequency: String? = "",
    var campaignCode: String? = ""
)
