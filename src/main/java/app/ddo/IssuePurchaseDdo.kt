package app.ddo

/**
 * Stored form of app.purchase.IssuePurchaseView.
 */
data class IssuePurchaseDdo(
    var coverImage: String? = "",
    var issueName: String? = ""
)
