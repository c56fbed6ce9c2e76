/*
 * Turns issue, subscription and bundle data into ProductPurchase objects for checkout, builds
 * formatted price summaries with a localized tax-rate label, and maps a finished order plus its
 * ProductPurchase into an OrderResult. The ProductPurchase built by the issue or subscription
 * mapper carries the view fields that mapToOrderResultView later reads back, so the
 * isIssuePurchase flag passed there must match the mapper that created the purchase. Only
 * getTaxRate uses the injected ResourcesRepository; the other methods are plain mappings.
 */
package purchase.mapping

import app.issue.model.IssueDetail
import app.issue.model.Price
import app.subscription.model.Subscription
import checkout.PriceSummary
import product.ProductKind
import com.ten.stereophilemag.R
import com.calnovo.services.model.response.OrderResponseDto
import javax.inject.Inject
import com.calnovo.core.presentation.price.PriceFormatter
import app.purchase.BundlePurchaseView
import app.purchase.IssuePurchaseView
import app.purchase.OrderResult
import app.purchase.ProductPurchase
import app.purchase.SubscriptionPurchaseView
import resources.ResourcesRepository

class PurchaseInfoMapper @Inject constructor(
        private val resourcesRepository: ResourcesRepository
) {

    /**
     * Gives a localized VAT label, or null when the price has no tax rate.
     */
    private fun getTaxRate(price: Price): String? {
        price.taxRate?.let {
            // The rate is scaled to a percent, so 0.25 becomes 25.0 and 0.125 becomes 12.5.
            val rateAmount = it.toDouble() * 100
            // A whole percent such as 25.0 leaves no remainder and picks the plain string, while
            // 12.5 leaves 0.5 and picks the decimals string.
            val messageId =
                    if (rateAmount % 1 == 0.0) R.string.purchase_payment_summary_vat_with_tax
                    else R.string.purchase_payment_summary_vat_with_tax_decimals
            // The percent value is passed as the format argument of whichever string was chosen.
            return resourcesRepository.getString(messageId, rateAmount)
        }

        return null
    }

    fun mapFromSubscriptionPurchaseInfo(
            issueDetail: IssueDetail, subscription: Subscription?, campaignCode: String? = null
    ): ProductPurchase? {
        // Returns null when there is no subscription or it has no product; the issue and
        // publication fields always come from issueDetail.
        return subscription?.let { subs ->
            subs.product?.let { subscriptionProduct ->
                ProductPurchase(
                        type = ProductKind.Subscription,
                        productId = subscriptionProduct.id,
                        issueId = issueDetail.issueId,
                        issueLegacyId = issueDetail.issueLegacyId,
                        publicationId = issueDetail.publicationId,
                        publicationName = issueDetail.publicationName,
                        price = subs.price,
                        subscriptionPurchaseView = SubscriptionPurchaseView(subscription).apply {
                            // A coupon of type 3 sets the number of issues from its amount
                            this.numberOfIssues = subs.price.coupon.let { coupon ->
                                if (coupon != null && coupon.type == 3) {
                                    // toInt truncates the coupon amount, so 6.9 gives 6 issues.
                                    coupon.amountOne.toInt()
                                } else subs.product.credits
                            }
                            // These latest issue fields are what mapToOrderResultView shows for a
                            // subscription order.
                            this.latestIssueId = issueDetail.latestIssueId
                            this.latestIssueCover = issueDetail.latestIssueCover
                            this.latestIssueName = issueDetail.latestIssueName
                            this.frequency = issueDetail.frequency
                            this.campaignCode = campaignCode
                        }
                )
            }
        }
    }

    fun mapFromIssuePurchaseInfo(issueDetail: IssueDetail): ProductPurchase? {
        // Returns null when the issue has no product view; the product id comes from that view,
        // but the price comes from the issue itself.
        return issueDetail.productView?.let {
            ProductPurchase(
                    type = ProductKind.Issue,
                    productId = it.id,
                    issueId = issueDetail.issueId,
                    issueLegacyId = issueDetail.issueLegacyId,
                    publicationId = issueDetail.publicationId,
                    publicationName = issueDetail.publicationName,
                    price = issueDetail.price,
                    issuePurchaseView = IssuePurchaseView().apply {
                        // Cover and name are read back by mapToOrderResultView for single-issue
                        // orders.
                        this.coverImage = issueDetail.coverImage
                        this.issueName = issueDetail.issueName
                    }
            )
        }
    }

    fun mapFromBundlePurchaseInfo(price: Price, isFreeTrial: Boolean): ProductPurchase {
        // Always returns a purchase; only the product id, the price and the bundle view are set
        // here, and no issue or publication fields are passed.
        return ProductPurchase(
                type = ProductKind.Bundle,
                productId = price.productId,
                price = price,
                bundlePurchaseView = BundlePurchaseView().apply {
                    this.coupon = price.coupon
                    this.isFreeTrial = isFreeTrial
                }
        )
    }

    fun mapFromPurchasePriceInfo(
            price: Price,
            withCoupon: Boolean = false,
            withCouponTax: Boolean = false
    ): PriceSummary {
        val taxRate = getTaxRate(price)
        // Either flag picks the after-coupon prices, and both false use the plain display prices.
        val (priceBeforeTax, priceAfterTax) =
                if (withCoupon || withCouponTax) Pair(price.displayPriceAfterCoupon, price.taxInclusiveDisplayPriceAfterCoupon)
                else Pair(price.displayPrice, price.taxInclusiveDisplayPrice)
        val finalPriceBeforeTax = priceBeforeTax.toDouble()
        val totalPriceAfterTax = priceAfterTax.toDouble()
        // Tax is the gap between the tax-inclusive and tax-exclusive totals, so 12.00 minus 10.00
        // gives 2.00.
        val totalTax = totalPriceAfterTax - finalPriceBeforeTax
        // A missing currency code reaches the formatter as an empty string.
        val currencyCode = price.currencyCode ?: ""

        return PriceSummary(
                priceBeforeTax = PriceFormatter.formatPrice(currencyCode, finalPriceBeforeTax),
                taxes = PriceFormatter.formatPrice(currencyCode, totalTax),
                totalPrice = PriceFormatter.formatPrice(currencyCode, totalPriceAfterTax),
                taxRate = taxRate
        )
    }

    fun mapToOrderResultView(
            order: OrderResponseDto,
            status: Int,
            purchase: ProductPurchase?,
            isIssuePurchase: Boolean
    ): OrderResult {
        // An issue purchase takes id, cover and name from its issue view, and any other purchase
        // takes the latest issue from its subscription view; a null at any step gives 0 or an
        // empty string.
        val (issueId, issueCoverImage, issueName) =
                if (isIssuePurchase) {
                    Triple(
                        purchase?.issueId ?: 0,
                        purchase?.issuePurchaseView?.coverImage ?: "",
                        purchase?.issuePurchaseView?.issueName ?: ""
                    )
                } else {
                    Triple(
                        purchase?.subscriptionPurchaseView?.latestIssueId ?: 0,
                        purchase?.subscriptionPurchaseView?.latestIssueCover ?: "",
                        purchase?.subscriptionPurchaseView?.latestIssueName ?: ""
                    )
                }

        // The order amount is always the after-coupon display price, and a null purchase yields
        // zero ids, empty texts and 0.0.
        return OrderResult(
                isSinglePurchase = isIssuePurchase,
                publicationId = purchase?.publicationId ?: 0,
                issueId = issueId, issueLegacyId = purchase?.issueLegacyId ?: 0,
                publicationName = purchase?.publicationName ?: "",
                issueName = issueName, coverImage = issueCoverImage, numberOfIssues = status,
                orderAmount = purchase?.price?.displayPriceAfterCoupon ?: 0.0,
                currencyCode = purchase?.price?.currencyCode ?: ""
        )
    }

}
