/*
 * Carries one issue's display, pricing, subscription and related-issue data as an Android
 * Parcelable so it can pass between components. writeToParcel flattens the fields into a Parcel in
 * a fixed order, and CREATOR rebuilds an instance by reading them back in exactly that order.
 * Lists are written as a count followed by each element, and nullable objects and the nullable
 * latestIssueId are preceded by a 0/1 presence flag. Any field added, removed or reordered must be
 * changed identically in both methods, or every later read is misaligned.
 */
package app.issue.model

import android.os.Parcel
import android.os.Parcelable
import com.calnovo.app.storefront.domain.model.Category
import com.calnovo.app.issue.main.presentation.view.ProductView
import app.subscription.model.Subscription

/**
 * All properties are mutable vars with defaults, so an instance can be built empty and filled in
 * later; nested Subscription, Price, ProductView, Category and Issue values are parceled through
 * their own writers and CREATOR objects.
 */
data class IssueDetail(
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
        var subscriptions: List<Subscription> = listOf(),
        var defaultSubscription: Subscription? = null,
        var numIssues: Int = 0,
        var price: Price? = null,
        var productView: ProductView? = null,
        var latestIssueId: Int? = null,
        var latestIssueCover: String? = null,
        var latestIssueName: String? = null,
        var type: Int = 0,
        var isPaymentCountryRestricted: Boolean = false,
        var categories: List<Category> = listOf(),
        var isCheckout: Boolean = false,
        var issueId: Int = 0,
        var issueLegacyId: Int = 0,
        var specialIssueList: List<Issue> = emptyList(),
        var recentIssueList: List<Issue> = emptyList()
) : Parcelable {

    /**
     * Returning 0 declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(issueName)
        out.writeInt(publicationId)
        out.writeString(publicationName)
        out.writeString(issueDescription)
        out.writeString(coverImage)
        out.writeString(country)
        out.writeString(language)
        out.writeString(frequency)
        out.writeString(publisher)
        out.writeString(shareUrl)
        // Each list is prefixed with its size so the reader knows how many elements follow; for
        // example, two subscriptions write 2 and then two subscription records, while an empty
        // list writes only 0.
        out.writeInt(subscriptions.size)
        subscriptions.forEach {
            it.writeToParcel(out, flags)
        }
        // A 0 flag means absent with nothing following; a 1 flag means the object's own fields
        // follow, and createFromParcel reads the same flag to choose between null and CREATOR.
        if (defaultSubscription == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            defaultSubscription?.writeToParcel(out, flags)
        }
        out.writeInt(numIssues)

        if (price == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            price?.writeToParcel(out, flags)
        }

        if (productView == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            productView?.writeToParcel(out, flags)
        }

        // Parcel has no nullable int, so the flag separates a null id from a real id such as 0.
        if (latestIssueId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(latestIssueId!!)
        }

        // These nullable strings are written directly because writeString accepts null and
        // readString returns it again, so no flag is needed.
        out.writeString(latestIssueCover)
        out.writeString(latestIssueName)
        out.writeInt(type)
        // Booleans are stored as 1 or 0, and the reader treats any non-zero value as true.
        out.writeInt(if (isPaymentCountryRestricted) 1 else 0)
        out.writeInt(categories.size)
        categories.forEach {
            it.writeToParcel(out, flags)
        }

        out.writeInt(if (isCheckout) 1 else 0)

        out.writeInt(issueId)

        out.writeInt(issueLegacyId)
        out.writeInt(specialIssueList.size)
        specialIssueList.forEach {
            it.writeToParcel(out, flags)
        }

        out.writeInt(recentIssueList.size)
        recentIssueList.forEach {
            it.writeToParcel(out, flags)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which is the form Android looks up
         * when unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<IssueDetail> = object : Parcelable.Creator<IssueDetail> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                // The !! assertions depend on writeToParcel having written these non-null String
                // properties, so a parcel produced by that method never holds null in these slots.
                val issueName = readString()!!
                val publicationId = readInt()
                val publicationName = readString()!!
                val issueDescription = readString()!!
                val coverImage = readString()!!
                val country = readString()!!
                val language = readString()!!
                val frequency = readString()!!
                val publisher = readString()!!
                val shareUrl = readString()!!
                val subscriptionSize = readInt()
                val subscriptions = mutableListOf<Subscription>()
                // Each element's CREATOR must consume exactly the bytes its writeToParcel
                // produced, because the next element and every later field are read from where it
                // stops.
                for (i in 0 until subscriptionSize) {
                    subscriptions.add(Subscription.CREATOR.createFromParcel(this))
                }
                // Reads the presence flag first and only then, when the flag is 1, the
                // subscription record itself.
                val defaultSubscription =
                        if (readInt() == 0) null else Subscription.CREATOR.createFromParcel(parcel)
                val numIssues = readInt()
                val price = if (readInt() == 0) null else Price.CREATOR.createFromParcel(parcel)
                val productView = if (readInt() == 0) null else ProductView.CREATOR.createFromParcel(
                        parcel
                )
                // The flag is read before the id; with a flag of 0 the id slot was never written,
                // so no second int is read.
                val latestIssueId = if (readInt() == 0) null else readInt()
                val latestIssueCover = readString()
                val latestIssueName = readString()
                val type = readInt()
                val isPaymentCountryRestricted = readInt() != 0
                val categorySize = readInt()
                val categories = mutableListOf<Category>()
                for (i in 0 until categorySize) {
                    categories.add(Category.CREATOR.createFromParcel(this))
                }
                val isCheckout = readInt() != 0
                val issueId = readInt()
                val issueLegacyId = readInt()
                val specialIssueListSize = readInt()
                val specialIssueList = mutableListOf<Issue>()
                for (i in 0 until specialIssueListSize) {
                    specialIssueList.add(Issue.CREATOR.createFromParcel(this))
                }
                val recentIssueListSize = readInt()
                val recentIssueList = mutableListOf<Issue>()
                for (i in 0 until recentIssueListSize) {
                    recentIssueList.add(Issue.CREATOR.createFromParcel(this))
                }

                // Arguments are passed positionally, so their order must stay aligned with the
                // constructor's parameter order as well as with the write order.
                IssueDetail(
                        issueName,
                        publicationId,
                        publicationName,
                        issueDescription,
                        coverImage,
                        country,
                        language,
                        frequency,
                        publisher,
                        shareUrl,
                        subscriptions,
                        defaultSubscription,
                        numIssues,
                        price,
                        productView,
                        latestIssueId,
                        latestIssueCover,
                        latestIssueName,
                        type,
                        isPaymentCountryRestricted,
                        categories,
                        isCheckout,
                        issueId,
                        issueLegacyId,
                        specialIssueList,
                        recentIssueList
                )
            }

            // Provides typed arrays of nullable slots for parceling arrays of this type.
            override fun newArray(size: Int): Array<IssueDetail?> {
                return arrayOfNulls(size)
            }
        }
    }
}
