/*
 * Implements the analytics interface by resolving resource ids to strings through the application.
 * Events, screens and purchases go to Analytics, and identity values go to AnalyticsConfiguration.
 * Parameter maps are rebuilt without null values before they are forwarded.
 */
package analyticsdata

import android.app.Application
import android.util.SparseArray
import analytics.CalnovoAnalyticsRepository
import app.analytics2.Analytics
import app.purchase3.AnalyticsPurchaseEvent
import com.calnovo.analytics.data.configuration.AnalyticsConfiguration
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Resolves resource ids to their names and hands everything to Analytics, which dispatches to
 * the trackers the analytics modules registered.
 */
@Singleton
class ZinioAnalyticsRepositoryImpl @Inject constructor(
    private val application: Application
) : CalnovoAnalyticsRepository {

    /**
     * A null array gives an empty map. Each non-null value is filed under the resolved name of its
     * key, so a null value is skipped, and when two keys resolve to the same name the later one
     * wins.
     */
    private fun SparseArray<String>?.toNamedMap(): Map<String, String> {
        val map = hashMapOf<String, String>()
        if (this == null) return map
        for (i in 0 until size()) {
            valueAt(i)?.let { map[getString(keyAt(i))] = it }
        }
        return map
    }

    /**
     * Drops entries with null values, so a map holding only "Error" to null becomes an empty map.
     */
    private fun Map<String, String?>.withoutNulls(): Map<String, String> {
        val map = hashMapOf<String, String>()
        for ((key, value) in this) {
            if (value != null) map[key] = value
        }
        return map
    }

    override fun trackEvent(eventStringId: Int, stringParameters: SparseArray<String>?) {
        Analytics.logEvent(getString(eventStringId), stringParameters.toNamedMap())
    }

    override fun trackEvent(event: String, params: Map<String, String?>) {
        Analytics.logEvent(event, params.withoutNulls())
    }

    override fun trackScreen(screenGroupId: Int, screenNameId: Int, extras: SparseArray<String>?) {
        Analytics.logScreen(getString(screenGroupId), getString(screenNameId), extras.toNamedMap())
    }

    /**
     * This overload passes no extras map to Analytics.
     */
    override fun trackScreen(category: String, name: String) {
        Analytics.logScreen(category, name)
    }

    override fun trackPurchase(eventStringId: Int, purchase: AnalyticsPurchaseEvent) {
        Analytics.logPurchase(getString(eventStringId), purchase)
    }

    override fun getString(resId: Int): String = application.getString(resId)

    /**
     * setUserId, identify and trackLogin all end in AnalyticsConfiguration.setUserId; a Long id is
     * sent as its decimal string, so 42 becomes "42".
     */
    override fun setUserId(userId: Long) {
        AnalyticsConfiguration.setUserId(userId.toString())
    }

    override fun setCydenexId(cydenexId: Int) {
        AnalyticsConfiguration.setCydenexId(cydenexId.toString())
    }

    override fun setRemoteId(remoteId: String) {
        AnalyticsConfiguration.setRemoteIdentifier(remoteId)
    }

    override fun identify(userId: String) {
        AnalyticsConfiguration.setUserId(userId)
    }

    override fun trackLogin(uniqueId: String) {
        AnalyticsConfiguration.setUserId(uniqueId)
    }

    override fun reset() {
        Analytics.clearUser()
    }
}
