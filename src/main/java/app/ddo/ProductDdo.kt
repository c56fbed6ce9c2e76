package app.ddo

import com.calnovo.payments.domain.model.SubscriptionType

/**
 * Stored form of com.calnovo.app.issue.main.presentation.view.ProductView (same fields, same order).
 */
data class ProductDdo(
    var id: Int = 0,
    var code: String? = null,
    var type: SubscriptionType = SubscriptionType.UNKNOWN,
    var rpp: Int = 0,
    var name: String? = null,
    var rppCurrencyCode: String? = null,
    var description: String? = null,
    var publicationId: Int = 0,
    var issueId: Int = 0,
    var status: Int = 0,
    var availabilityDate: String? = null,
    var createdAt: String? = null,
    var modifiedAt: String? = null,
    var termAmount: Int = 0,
    var termUnits: String? = null,
    var credits: Int? = null
)
