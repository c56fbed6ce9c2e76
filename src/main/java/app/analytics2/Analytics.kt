/*
 * Fans screen, event, purchase, error and session calls out to registered trackers of the matching
 * kind. Nothing happens until init stores the application and sets the device type.
 * registerTracker and the setters are ignored before that, so init must run first. Identity
 * setters write into AnalyticsConfiguration. Its non-null entries are merged with runtime
 * parameters and caller data into the map sent to screen and event trackers.
 */
package app.analytics2

import android.app.Application
import com.ten.stereophilemag.R
import app.purchase3.AnalyticsPurchaseEvent
import app.analytics2.trackers.EventTracker
import app.analytics2.trackers.Logger
import app.analytics2.trackers.PurchaseTracker
import app.analytics2.trackers.ScreenTracker
import app.analytics2.trackers.SessionTracker
import app.analytics2.trackers.Tracker
import com.calnovo.analytics.data.configuration.AnalyticsConfiguration
import com.calnovo.analytics.data.configuration.AnalyticsRuntimeConfiguration

@Suppress("TooManyFunctions")
object Analytics {
    /**
     * Set once by init and never cleared; each public entry point returns early while it is false.
     */
    private var enabled: Boolean = false

    private val screenTrackers: MutableList<ScreenTracker> = arrayListOf()
    private val eventTrackers: MutableList<EventTracker> = arrayListOf()
    private val purchaseTrackers: MutableList<PurchaseTracker> = arrayListOf()
    private val errorTrackers: MutableList<Logger> = arrayListOf()
    private val sessionTrackers: MutableList<SessionTracker> = arrayListOf()

    /**
     * Read only by logEvent and logScreen, which run after the enabled check, and init assigns it
     * before setting enabled.
     */
    private lateinit var application: Application

    // Drops entries whose value is null.
    private fun <K, V> Map<K, V?>.toPairMap(): Map<K, V> {
        // For example {"a" to "1", "b" to null} becomes {"a" to "1"}.
        val matchingEntries = ArrayList<Pair<K, V>>()
        for ((k,v) in this) {
            if (v != null) {
                matchingEntries.add(k to v)
            }
        }
        return matchingEntries.toMap()
    }

    private fun logConfiguration() {
        AnalyticsConfiguration.toMap().forEach {
            // The debug line is built but not written anywhere.
            "ConfKey ${it.key} = ${it.value}"
        }
    }

    private fun applyDeviceType(application: Application) {
        // Reads a boolean resource, so the result follows whichever resource qualifiers match the
        // device.
        val isTablet = application.resources.getBoolean(R.bool.is_tablet)
        val deviceType = if (isTablet) DeviceType.Tablet else DeviceType.Mobile

        AnalyticsConfiguration.setDevice(deviceType)
    }

    fun registerTracker(tracker: Tracker) {
        if (!enabled) return

        // These are independent checks, not else-if, so one object may land in several lists and
        // get every kind of call it supports; an object matching no interface is kept nowhere.
        if (tracker is ScreenTracker)
            screenTrackers.add(tracker)
        if (tracker is EventTracker)
            eventTrackers.add(tracker)
        if (tracker is PurchaseTracker)
            purchaseTrackers.add(tracker)
        if (tracker is Logger)
            errorTrackers.add(tracker)
        if (tracker is SessionTracker)
            sessionTrackers.add(tracker)
    }

    fun init(application: Application) {
        // A second call is ignored, so the first Application and device type stay in effect.
        if (enabled) return

        this.application = application
        applyDeviceType(application)

        // Set last so no call is served before the application field is assigned.
        enabled = true
    }

    fun setAccountId(id: Int) {
        if (!enabled) return
        // Stored as a decimal string, e.g. 42 becomes "42".
        AnalyticsConfiguration.setAccountId(id.toString())
    }

    fun setSubscriberId(id: Int) {
        if (!enabled) return
        AnalyticsConfiguration.setSubscriberId(id.toString())
    }

    fun setRegionId(id: Int) {
        if (!enabled) return
        AnalyticsConfiguration.setRegionId(id.toString())
    }

    fun setRemoteIdentifier(remoteIdentifier: String) {
        if (!enabled) return
        AnalyticsConfiguration.setRemoteIdentifier(remoteIdentifier)
    }

    fun setTimestamp(timestamp: Long) {
        if (!enabled) return
        AnalyticsConfiguration.setTimestamp(timestamp.toString())
    }

    fun logError(
        tag: String,
        message: String,
        e: Throwable?
    ) {
        if (!enabled) return

        errorTrackers.forEach { it.e(tag, message, e) }
        logConfiguration()
    }

    fun logEvent(
        eventName: String,
        customData: Map<String, String> = emptyMap()
    ) {
        if (!enabled) return

        // Later putAll calls overwrite equal keys: configuration first, then runtime parameters,
        // then customData, so customData wins for any key they share.
        val map = hashMapOf<String, String>()
        map.putAll(AnalyticsConfiguration.toMap().toPairMap())
        map.putAll(AnalyticsRuntimeConfiguration.getParameters(application))
        if (customData.isNotEmpty()) map.putAll(customData.toPairMap())
        // Every event tracker gets the same mutable map instance.
        eventTrackers.forEach { it.trackEvent(eventName, map) }
        logConfiguration()
    }

    /**
     * Shorthand that sends the event with no custom data.
     */
    fun trackEvent(eventName: String) = logEvent(eventName)

    fun trackScreen(screenGroup: String, screenName: String) = logScreen(screenGroup, screenName)

    fun onSessionEnd() {
        if (!enabled) return

        sessionTrackers.forEach { it.onSessionEnd() }
        logConfiguration()
    }

    fun logPurchase(
        eventName: String,
        purchaseItem: AnalyticsPurchaseEvent
    ) {
        if (!enabled) return

        purchaseTrackers.forEach { it.trackPurchase(eventName, purchaseItem) }
        logConfiguration()
    }

    fun logScreen(
        screenGroup: String,
        screenName: String,
        customData: Map<String, String> = emptyMap()
    ) {
        if (!enabled) return

        val map = hashMapOf<String, String>()
        map.putAll(AnalyticsConfiguration.toMap().toPairMap())
        map.putAll(AnalyticsRuntimeConfiguration.getParameters(application))
        if (customData.isNotEmpty()) map.putAll(customData)
        // Each screen tracker gets its own read-only copy made by toMap.
        screenTrackers.forEach { it.trackScreen(screenGroup, screenName, map.toMap()) }
        logConfiguration()
    }

    fun clearUser() {
        if (!enabled) return
        // Only the timestamp is reset; the account, subscriber, region and remote identifier
        // values stay set.
        AnalyticsConfiguration.setTimestamp("")
    }
}
