/*
 * Backs the subscription offer screen that gives access to every issue by pulling perk text from
 * string resources, reading the Google purchase flag from configuration, sending analytics for the
 * screen and its purchase click, and turning an issue's default subscription and access state into
 * an `AycrScreen`. Each method stands alone and no state is kept between calls, so they can be
 * called in any order.
 */
package app.subscription.aycr

import app.issue.model.IssueDetail
import app.zalritia.screen.AycrScreen
import resources.ResourcesRepository
import configuration.ConfigurationRepository
import com.ten.stereophilemag.R
import com.calnovo.app.issue.entitlements.validation.subscription.BundleAccessType
import com.calnovo.app.issue.entitlements.validation.subscription.ValidationState
import com.calnovo.app.issue.magazineprofile.domain.interactor.MagazineProfileInteractor
import javax.inject.Inject
import analytics.CalnovoAnalyticsRepository
import terms.formatTerm
import terms.toTermUnit

class AycrSubscriptionHelper @Inject constructor(
        private val resources: ResourcesRepository,
        private val configurationRepository: ConfigurationRepository,
        private val calnovoAnalyticsRepository: CalnovoAnalyticsRepository
) {

    /**
     * The description resource is cut at each blank line, one perk per paragraph, so text without
     * a blank line comes back as a one-element list.
     */
    fun subscriptionPerks(): List<String> {
        return resources.getString(R.string.aycr_subscription_page_description)
                .split("\n\n")
    }

    /**
     * The three arguments fill the placeholders in the free-trial resource before the split, so
     * each perk already carries the period and price.
     */
    fun freeTrialPerks(period: String, price: String, perPeriod: String) : List<String> {
        return resources.getString(R.string.aycr_subscription_page_description_free_trial, period, price, perPeriod)
                .split("\n\n")
    }

    fun shouldHandleGooglePurchase() = configurationRepository.isGooglePurchaseEnabled()

    fun trackScreen() {
        calnovoAnalyticsRepository.trackScreen(
            "Shop",
            "ScreenAYCRSubscriptionOffer"
        )
    }

    /**
     * An id of -1 stands for "absent" here and is sent as an empty string, not "-1".
     */
    fun trackClickAycrAccessBundle(issueId: Int, publicationId: Int, publicationName: String, isFreeTrial: Boolean) {
        val values = mapOf(
                "PublicationId" to if (publicationId == -1) "" else publicationId.toString(),
                "IssueId" to if (issueId == -1) "" else issueId.toString(),
                "PublicationName" to publicationName,
                "FreeTrialFlag" to isFreeTrial.toString(),
                "SourceScreen" to "IssueProfile",
                "ItemType" to "AccessBundle",
                "SubscriptionType" to MagazineProfileInteractor.SubscriptionType.Access.name
        )
        calnovoAnalyticsRepository.trackEvent("ClickPurchaseAccessBundleIssueProfile", values)
        // The same values are sent twice, first under the issue-profile event and then under the
        // generic purchase event.
        calnovoAnalyticsRepository.trackEvent("ClickPurchase", values)
    }

    fun mapIssueViewToAycrView(issueDetail: IssueDetail, subscriptionState: ValidationState): AycrScreen {
        val defaultSubscription = issueDetail.defaultSubscription

        // A missing default subscription or product gives a term of 0 and a null period, and the
        // formatter still gets called with them.
        val termAmount = defaultSubscription?.product?.termAmount ?: 0

        val period = defaultSubscription?.product?.termUnits?.toTermUnit()
        val periodText = period.formatTerm(resources, termAmount)

        // Callers must pass an `AccessState`, because any other state fails this cast and throws.
        val accessType = (subscriptionState as ValidationState.AccessState).typeBundle

        val freeTrial = accessType == BundleAccessType.FreeTrial
        // The amount is joined to the formatted unit with a space, e.g. amount 12 and unit text
        // "months" give "12 months".
        val term = "$termAmount $periodText"
        // A missing price text becomes an empty string, so the screen always gets a non-null
        // price.
        val price = defaultSubscription?.priceText ?: ""

        return AycrScreen(freeTrial, term, periodText, price)
    }
}
