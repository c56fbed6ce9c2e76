/*
 * Reports user activity to a Gravity recommendation engine and fetches recommended items from it
 * through a single GravityClient that is configured when the repository is constructed. Each event
 * method builds a GravityEvent with createEvent, which stamps the device id, user id and time. It
 * then attaches event-specific name/value pairs keyed by EventNameValueIds and hands the event to
 * sendEvent. getRecommendations builds a request context from the scenario, paging and user
 * preferences, queries the client, and maps the returned GravityItems to RecommendationItems
 * tagged with the response's recommendation id. Sending catches only SSL handshake failures, while
 * a failed recommendation query returns an empty list.
 */
package com.calnovo.recommendations_yusp.data

import android.util.Log
import app.device.info.DeviceInfoProvider
import app.session.prefs.UserPreferences
import recommendations.YuspRepository
import recommendationsmodel.RecommendationItem
import logging.RecommendationLogTag
import com.gravityrd.receng.web.webshop.jsondto.GravityEvent
import com.gravityrd.receng.web.webshop.jsondto.GravityItem
import com.gravityrd.receng.web.webshop.jsondto.GravityItemRecommendation
import com.gravityrd.receng.web.webshop.jsondto.GravityNameValue
import com.gravityrd.recengclient.webshop.GravityClient
import com.gravityrd.recengclient.webshop.GravityRecommendationContextBuilder
import javax.inject.Inject
import javax.net.ssl.SSLHandshakeException

class YuspRepositoryImpl @Inject constructor(
    private val userManager: UserPreferences,
    private val deviceRepository: DeviceInfoProvider
) : YuspRepository {

    companion object {}

    /**
     * createEvent sends each constant's name verbatim as the event type string, so renaming a
     * constant changes what the server receives.
     */
    enum class EventType {
        VIEW,
        SHOW_RECOMMENDATION,
        TRACK,
        BUY,
        SUBSCRIBE,
        BUY_INIT,
        REC_CLICK
    }

    /**
     * Each constant carries the key actually sent, which differs from the constant's name; for
     * example, PUBLICATION_IDS goes out as "itemIds".
     */
    enum class EventNameValueIds(private val value: String) {
        ISSUE_ID("issueId"),
        PUBLICATION_IDS("itemIds"),
        SCENARIO_ID("scenarioId"),
        RECOMMENDATION_ID("recId"),
        ISSUEPRICE_ID("priceIssue"),
        CURRENCYCODE_ID("currencyCode"),
        CREDITS_ID("credits"),
        PRICESUBSCRIPTION_ID("priceSubscription"),
        PRODUCTTYPE_ID("productType");

        fun getValue(): String {
            return value
        }
    }

    /**
     * Assigned once in init, and every use goes through ?., so calls on a null client would do
     * nothing rather than throw.
     */
    private var client: GravityClient? = null

    init {
        client = GravityClient().also {
            it.setRemoteUrl("https://recommendations.example/grrec-war/WebshopServlet")
            it.setUserName("YUSP_USERNAME")
            it.setPassword("YUSP_PASSWORD")
        }
    }

    /**
     * Time is whole seconds from currentTimeMillis, truncated to Int; for example, 12_345 ms
     * becomes 12. itemId is set only when publicationId is given, so SHOW_RECOMMENDATION events
     * carry none.
     */
    private fun createEvent(eventType: EventType, publicationId: Int? = null): GravityEvent {
        val event = GravityEvent()
        event.eventType = eventType.name
        event.cookieId = deviceRepository.getDeviceId()
        event.userId = userManager.getUserId().toString()
        event.time = (System.currentTimeMillis() / 1000).toInt()
        if (publicationId != null) event.itemId = publicationId.toString()
        return event
    }

    /**
     * Every item must carry latestIssueId, subtitle and imageUrl name values. first throws
     * NoSuchElementException when one is absent, and toInt throws NumberFormatException for a
     * non-numeric issue id. The id argument is copied onto every mapped item.
     */
    private fun Array<GravityItem>.mapToList(id: String): List<RecommendationItem> {
        return this.toList().map {
            val issueId = it.nameValues.first { nv -> nv.name == "latestIssueId" }.value.toInt()
            val subtitle = it.nameValues.first { nv -> nv.name == "subtitle" }.value
            val imageUrl = it.nameValues.first { nv -> nv.name == "imageUrl" }.value
            RecommendationItem(issueId, subtitle, it.itemId, it.title, imageUrl, id)
        }
    }

    /**
     * Wraps the single event in an array. Only SSLHandshakeException is caught here; any other
     * exception from addEvents reaches the suspend caller.
     */
    private fun sendEvent(event: GravityEvent?) {
        try {
            client?.addEvents(arrayOf(event), true)
        } catch (e: SSLHandshakeException) {
            e.printStackTrace()
        }
    }

    /**
     * Sent as the "mode" value of every recommendation request; it currently always returns
     * "PROD".
     */
    private fun getRecommendationMode(): String {
        return "PROD"
    }

    override suspend fun view(publicationId: Int) {
        sendEvent(createEvent(EventType.VIEW, publicationId))
    }

    /**
     * Ids are joined with commas, so [3, 7, 9] becomes "3,7,9" under the itemIds key, alongside
     * the scenario id.
     */
    override suspend fun showRecommendation(scenarioId: String, publicationIds: List<Int>) {
        val gravityEvent = createEvent(EventType.SHOW_RECOMMENDATION)
        gravityEvent.nameValues = arrayOf(
            GravityNameValue(
                EventNameValueIds.PUBLICATION_IDS.getValue(),
                publicationIds.joinToString(",")
            ),
            GravityNameValue(EventNameValueIds.SCENARIO_ID.getValue(), scenarioId)
        )
        sendEvent(gravityEvent)
    }

    override suspend fun track(publicationId: Int, issueId: Int) {
        val gravityEvent = createEvent(EventType.TRACK, publicationId)
        gravityEvent.nameValues = arrayOf(
            GravityNameValue(EventNameValueIds.ISSUE_ID.getValue(), issueId.toString())
        )
        sendEvent(gravityEvent)
    }

    /**
     * Without a recommendation id nothing is sent. A null scenarioId leaves nameValues as an empty
     * array rather than null.
     */
    override suspend fun recClick(scenarioId: String?, publicationId: Int, recommendationId: String?) {
        if (recommendationId == null) {
            return
        }

        val event = createEvent(EventType.REC_CLICK, publicationId)
        event.nameValues = listOfNotNull(
            scenarioId?.let {
                GravityNameValue(
                    EventNameValueIds.SCENARIO_ID.getValue(),
                    it
                )
            }
        ).toTypedArray()
        event.recommendationId = recommendationId

        sendEvent(event)
    }

    override suspend fun buy(publicationId: Int, issueId: Int, issuePrice: Double, currencyCode: String) {
        val event = createEvent(EventType.BUY, publicationId)
        event.nameValues = arrayOf(
            GravityNameValue(EventNameValueIds.ISSUE_ID.getValue(), issueId.toString()),
            GravityNameValue(EventNameValueIds.ISSUEPRICE_ID.getValue(), issuePrice.toString()),
            GravityNameValue(EventNameValueIds.CURRENCYCODE_ID.getValue(), currencyCode)
        )
        sendEvent(event)
    }

    override suspend fun subscribe(publicationId: Int, price: Double, currencyCode: String, credits: Int) {
        val event = createEvent(EventType.SUBSCRIBE, publicationId)
        event.nameValues = arrayOf(
            GravityNameValue(EventNameValueIds.CURRENCYCODE_ID.getValue(), currencyCode),
            GravityNameValue(EventNameValueIds.PRICESUBSCRIPTION_ID.getValue(), price.toString()),
            GravityNameValue(EventNameValueIds.CREDITS_ID.getValue(), credits.toString())
        )
        sendEvent(event)
    }

    /**
     * A null issueId drops that pair, leaving only productType in the array.
     */
    override suspend fun buyInit(publicationId: Int, issueId: Int?, productType: Int) {
        val event = createEvent(EventType.BUY_INIT, publicationId)
        val nameValues = listOfNotNull(
            issueId?.let { GravityNameValue(EventNameValueIds.ISSUE_ID.getValue(), it.toString()) },
            GravityNameValue(EventNameValueIds.PRODUCTTYPE_ID.getValue(), productType.toString())
        )
        event.nameValues = nameValues.toTypedArray()
        sendEvent(event)
    }

    /**
     * The request context carries type, mode, page, two user-preference values and, when given,
     * the current item and category. The user id is sent only for logged-in users, while the
     * device id is always sent.
     */
    override suspend fun getRecommendations(
        totalResults: Int,
        page: Int,
        scenarioId: String,
        publicationId: Int?,
        categoryId: Int?
    ): List<RecommendationItem> {
        // Asks the server to return these fields with each item; mapToList depends on
        // latestIssueId, subtitle and imageUrl being present.
        val resultNameValues = listOf(
            "itemId",
            "subtitle",
            "latestIssueId",
            "title",
            "imageUrl"
        )

        val builder = GravityRecommendationContextBuilder(scenarioId, totalResults)

        builder.addNameValue("type", "recommendation")
        builder.addNameValue("mode", getRecommendationMode())
        builder.addNameValue("page", page.toString())
        builder.addNameValue("countryCode", userManager.getSubscriptionStatus())
        builder.addNameValue("cydenexId", userManager.getCydenexId().toString())
        builder.addResultNameValues(resultNameValues)

        // Optional context keys are added only when the caller supplies them, so absent ids are
        // omitted rather than sent as text.
        if (publicationId != null) {
            builder.addNameValue("currentItemId", publicationId.toString())
        }

        if (categoryId != null) {
            builder.addNameValue("categoryId", categoryId.toString())
        }

        val context = builder.build()
        var recommendations: GravityItemRecommendation? = null
        try {
            recommendations = client?.getItemRecommendation(
                if (userManager.isUserLogged()) {
                    userManager.getUserId().toString()
                } else null,
                deviceRepository.getDeviceId(),
                context
            )
        } catch (e: Exception) {
            Log.e(RecommendationLogTag.getLogTag(), e.message ?: "")
            return listOf()
        }

        // A null response or one with no items yields an empty list. Mapping happens outside the
        // try, so a malformed item's exception reaches the caller.
        return if (recommendations == null || recommendations.items.isEmpty()) {
            arrayListOf()
        } else {
            recommendations.items.mapToList(recommendations.recommendationId)
        }
    }
}
