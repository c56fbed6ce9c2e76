package app.ddo

import product.ProductKind

/**
 * Stored form of app.purchase.ProductPurchase; productType is the kind of product bought.
 */
data class ProductPurchaseDdo(
    var productType: ProductKind,
    var productId: Int,
    var issueId: Int? = null,
    var issueLegacyId: Int? = null,
    var publicationId: Int? = null,
    var publicationName: String? = "",
    var price: PriceDdo? = null,
    var issuePurchaseView: IssuePurchaseDdo? = null,
    var subscriptionPurchaseView: SubscriptionPurchaseDdo? = null,
    var bundlePurchaseView: BundlePurchaseDdo? = null
)
