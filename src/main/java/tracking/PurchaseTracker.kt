/*
 * Sends purchase-click analytics events for single issues and subscriptions through the injected
 * analytics repository. Each public method builds a fresh mutable map holding the issue and
 * publication ids. It then adds fields and sends events in a fixed sequence, so each later event
 * carries the keys added before it. The companion constants supply the event names, parameter keys
 * and value strings used in those maps.
 */
package tracking

import analytics.CalnovoAnalyticsRepository
import com.calnovo.app.issue.magazineprofile.domain.interactor.MagazineProfileInteractor
import com.calnovo.core.presentation.extension.isNullOrEmpty
import com.calnovo.services.model.PromotionType
import com.calnovo.services.model.response.SubscriptionDto
import javax.inject.Inject

class PurchaseTracker @Inject constructor(
    private val analytics: CalnovoAnalyticsRepository
) {
    companion object {
        // Track Common
        const val ClickPurchaseIssueIssueProfile = "ClickPurchaseIssueIssueProfile"
        const val ClickPurchaseSubsIssueProfile = "ClickPurchaseSubsIssueProfile"
        const val ClickPurchase = "ClickPurchase"
        const val ItemType = "ItemType"
        // Track event params
        const val SourceScreen = "SourceScreen"
        const val IssueId = "IssueId"
        const val PublicationId = "PublicationId"
        const val CampaignId = "CampaignId"
        const val SubscriptionName = "SubscriptionName"
        const val SubscriptionTypeKey = "SubscriptionType"
        const val RenewalFrequency = "RenewalFrequency"
        const val NumberOfIssues = "NumberOfIssues"
        const val PromotionTypeKey = "PromotionType"
        // Product Type
        const val Subscription = "Subscription"
        const val SingleIssue = "SingleIssue"
        // Promotion Type
        const val FreeTrial = "FreeTrial"
        const val SinglePayment = "SinglePayment"
        const val RecurrentPayment = "RecurrentPayment"
    }

    /**
     * Ids are stored as strings, so issue 42 becomes "42".
     */
    private fun getInitTrackParams(issueId: Int, publicationId: Int) = mutableMapOf(
        IssueId to issueId.toString(),
        PublicationId to publicationId.toString()
    )

    private fun trackClickPurchase(
        promotionType: PromotionType?,
        commonEventValues: MutableMap<String, String>
    ) {
        // Only these three offer types add a PromotionType entry. A null or other promotion type
        // sends ClickPurchase without that key.
        when (promotionType) {
            PromotionType.FreeTrialOffer -> commonEventValues[PromotionTypeKey] = FreeTrial
            PromotionType.SinglePaymentIntroductoryOffer -> commonEventValues[PromotionTypeKey] = SinglePayment
            PromotionType.RecurrentPaymentIntroductoryOffer -> commonEventValues[PromotionTypeKey] = RecurrentPayment
            else -> Unit
        }
        // The promotion key is written into the caller's map, which keeps it after this call.
        analytics.trackEvent(event = ClickPurchase, params = commonEventValues)
    }

    fun trackOnClickSingleIssueEvents(
        issueId: Int,
        publicationId: Int,
        sourceScreen: String
    ) {
        val commonEventValues = getInitTrackParams(issueId, publicationId)
        // This first event is sent while the map holds only IssueId and PublicationId. ItemType
        // and SourceScreen are added only for the ClickPurchase event that follows.
        analytics.trackEvent(event = ClickPurchaseIssueIssueProfile, params = commonEventValues)
        commonEventValues[ItemType] = SingleIssue
        commonEventValues[SourceScreen] = sourceScreen
        analytics.trackEvent(event = ClickPurchase, params = commonEventValues)
    }

    fun trackOnClickSubscriptionEvents(
        issueId: Int,
        publicationId: Int,
        selectedSubscription: SubscriptionDto?,
        campaignCode: String?,
        renewFrequencyLabel: String,
        sourceScreen: String,
        trackClickPurchase: Boolean
    ) {
        val commonEventValues = getInitTrackParams(issueId, publicationId)
        commonEventValues[ItemType] = Subscription
        commonEventValues[SourceScreen] = sourceScreen
        // An explicit campaignCode that passes this check wins. The subscription branch below is
        // then skipped, so SubscriptionName, SubscriptionTypeKey, RenewalFrequency and
        // NumberOfIssues are not recorded.
        if (campaignCode.isNullOrEmpty().not()) {
            commonEventValues[CampaignId] = campaignCode!!
        } else if (selectedSubscription != null) {
            // The fallback campaign comes only from the coupon on the first price of the selected
            // subscription.
            selectedSubscription.prices.first().couponDto?.campaignCode?.also { campaign ->
                if (campaign.isNullOrEmpty().not()) {
                    commonEventValues[CampaignId] = campaign
                }
            }
            // A null product name is sent as an empty string.
            commonEventValues[SubscriptionName] = selectedSubscription.product.name ?: ""
            // Stores the name of the type that getType returns for the product's type.
            commonEventValues[SubscriptionTypeKey] = MagazineProfileInteractor.SubscriptionType.getType(
                period = selectedSubscription.product.type
            ).name
            commonEventValues[RenewalFrequency] = renewFrequencyLabel
            // Null credits are sent as "1", and 12 credits are sent as "12".
            commonEventValues[NumberOfIssues] = "${selectedSubscription.product.credits ?: 1}"
        }
        // This event is always sent. ClickPurchase follows only when the flag is true, reusing the
        // same map plus any promotion key.
        analytics.trackEvent(event = ClickPurchaseSubsIssueProfile, params = commonEventValues)
        if (trackClickPurchase) {
            trackClickPurchase(selectedSubscription?.promotionType, commonEventValues)
        }
    }
}
