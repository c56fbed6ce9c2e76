package app.ddo

import com.calnovo.database_app.model.ddo.CategoryDdo

/**
 * Stored form of app.issue.model.IssueDetail (same fields, same order).
 */
data class IssueDetailDdo(
    var issueName: String = "",
    var publicationId: Int = 0,
    var publicationName: String = "",
    var issueDescription: String = "",
    var coverImage: String = "",
    var country: String = "",
    var language: String = "",
    var frequency: String = "",
    var publisher: String = "",
    var shareUrl: String = "",
    var subscriptions: List<SubscriptionDdo> = listOf(),
    var defaultSubscription: SubscriptionDdo? = null,
    var numIssues: Int = 0,
    var price: PriceDdo? = null,
    var productView: ProductDdo? = null,
    var latestIssueId: Int? = null,
    var latestIssueCover: String? = null,
    var latestIssueName: String? = null,
    var type: Int = 0,
    var isPaymentCountryRestricted: Boolean = false,
    var categories: List<CategoryDdo> = listOf(),
    var isCheckout: Boolean = false,
    var issueId: Int = 0,
    var issueLegacyId: Int = 0,
    var specialIssueList: List<IssueDdo> = emptyList(),
    var recentIssueList: List<IssueDdo> = emptyList()
)
