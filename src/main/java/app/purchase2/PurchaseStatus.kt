/*
 * Defines a closed set of purchase states, so a when over PurchaseStatus can be exhaustive without
 * an else branch. Most display fields are nullable and default to null, so a variant can be built
 * from a title alone.
 */
package app.purchase2

sealed class PurchaseStatus {
    /**
     * Idle is a single shared instance with no data.
     */
    object Idle : PurchaseStatus()

    /**
     * Loading() with no argument is cancelable, because cancelable defaults to true.
     */
    data class Loading(
        val cancelable: Boolean = true
    ) : PurchaseStatus()

    data class SingleIssueStatus(
        val title: String?,
        val price: String? = null,
        val hasVat: Boolean? = null,
        val isFree: Boolean? = null
    ) : PurchaseStatus()

    data class SubscriptionStatus(
        val title: String?,
        val regularPeriod: String? = null,
        val regularPrice: String? = null,
        val oldPrice: String? = null,
        val hasVat: Boolean? = null,
        val disclaimerText: String? = null,
        val issuesCount: Int? = null,
        val pricePerIssue: String? = null,
        val offerPeriod: String? = null,
        val offerPrice: String? = null,
        val hasOffer: Boolean? = null,
        val subscriptionPeriodAmount: String? = null,
        val subscriptionPeriodTime: String? = null,
        val description: String? = null
    ) : PurchaseStatus()

    data class ReaderClauseStatus(
        val isUserLogged: Boolean
    ) : PurchaseStatus()

    /**
     * Both ids are optional, so an Error can be created without naming a publication or issue.
     */
    data class Error(
        val errorType: ErrorType,
        val publicationId: Int? = null,
        val issueId: Int? = null
    ) : PurchaseStatus()
}
