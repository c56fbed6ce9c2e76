/*
 * Declares the app's analytics surface in two parallel forms: names given as string resource ids
 * with SparseArray parameters, and plain string names with Map parameters. Implementers supply
 * only trackEvent, trackScreen, trackPurchase, getString and the identity calls. Every other
 * method is a default that forwards to one of these, so changing a trackEvent overload changes all
 * the aliases that lead to it.
 */
package analytics

import android.util.SparseArray
import app.purchase3.AnalyticsPurchaseEvent

/**
 * App-wide analytics entry point. Event, screen and parameter names are either string resource
 * ids (parameters keyed by resource id in a SparseArray) or plain names (parameters in a Map).
 * Actions, clicks and toggles are events under another name.
 */
interface CalnovoAnalyticsRepository {

    fun trackEvent(eventStringId: Int, stringParameters: SparseArray<String>? = null)

    fun trackEvent(event: String, params: Map<String, String?> = emptyMap())

    fun trackScreen(screenGroupId: Int, screenNameId: Int, extras: SparseArray<String>? = null)

    fun trackScreen(category: String, name: String)

    fun trackPurchase(eventStringId: Int, purchase: AnalyticsPurchaseEvent)

    fun getString(resId: Int): String

    fun setUserId(userId: Long)

    fun setCydenexId(cydenexId: Int)

    fun setRemoteId(remoteId: String)

    fun identify(userId: String)

    fun trackLogin(uniqueId: String)

    fun reset()

    fun trackAction(actionResourceId: Int, params: SparseArray<String>? = null) =
        trackEvent(actionResourceId, params)

    fun trackAction(trackingId: String, trackingData: Map<String, String?> = emptyMap()) =
        trackEvent(trackingId, trackingData)

    fun trackActionEvent(actionResourceId: Int, params: SparseArray<String>?) =
        trackEvent(actionResourceId, params)

    fun logAction(actionResourceId: Int) = trackEvent(actionResourceId)

    fun trackClick(clickResourceId: Int, params: SparseArray<String>? = null) =
        trackEvent(clickResourceId, params)

    fun trackClick(clickName: String, params: Map<String, String?> = emptyMap()) =
        trackEvent(clickName, params)

    fun trackClickEvent(clickResourceId: Int, params: SparseArray<String>?) =
        trackEvent(clickResourceId, params)

    fun trackToggle(toggleResourceId: Int) = trackEvent(toggleResourceId)

    fun track(eventStringId: Int, params: SparseArray<String>?) = trackEvent(eventStringId, params)

    fun trackArticleEvent(eventStringId: Int, params: SparseArray<String>?) =
        trackEvent(eventStringId, params)

    fun trackEventByName(eventName: String) = trackEvent(eventName)

    /**
     * Copies each CharSequence value to a String under the same key so the resource-id trackEvent
     * overload can take it; a null value stays null and a null array is passed on as null.
     */
    fun logEvent(eventStringId: Int, params: SparseArray<out CharSequence>?) =
        trackEvent(eventStringId, params?.let { values ->
            SparseArray<String>(values.size()).apply {
                for (i in 0 until values.size()) put(values.keyAt(i), values.valueAt(i)?.toString())
            }
        })

    fun logEvent(eventName: String, params: Map<String, String?>) = trackEvent(eventName, params)

    /**
     * Resolves the event id to its name first, so the parameters can go to the string-name
     * overload with their Map keys unchanged.
     */
    fun logEventWithParams(eventStringId: Int, params: Map<String, String?>) =
        trackEvent(getString(eventStringId), params)

    fun trackScreenView(screenGroupId: Int, screenNameId: Int) = trackScreen(screenGroupId, screenNameId)

    /**
     * getAnalyticsValue and getListId are plain resource lookups through getString and send no
     * analytics call.
     */
    fun getAnalyticsValue(resId: Int): String = getString(resId)

    fun getListId(resId: Int): String = getString(resId)
}
