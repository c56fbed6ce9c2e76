/*
 * Wires the Localytics SDK into the app and routes push data from Firebase messages into it.
 * initialize must run first: it stores the preferences and issue-download callback in shared
 * singleton state, installs the messaging and call-to-action listeners and forwards any saved push
 * token. handleRemoteMessage then shows Localytics notifications and turns issueProfile deep links
 * into issue downloads, which run only while notifications are enabled. The remaining helpers pass
 * new intents to the SDK, detect Localytics extras and forward fresh registration ids.
 */
package app.res.drawable

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.app.NotificationCompat
import app.session.prefs.UserPreferences
import com.google.firebase.messaging.RemoteMessage
import com.localytics.androidx.CallToActionListener
import com.localytics.androidx.Campaign
import com.localytics.androidx.InAppCampaign
import com.localytics.androidx.InAppConfiguration
import com.localytics.androidx.Localytics
import com.localytics.androidx.MessagingListenerV2
import com.localytics.androidx.PlacesCampaign
import com.localytics.androidx.PushCampaign
import com.ten.stereophilemag.R

/**
 * Manages all the logic related to Localytics Push.
 */
object LocalyticsPushManager {
    /**
     * Both are lateinit, so reading them before initialize has run throws
     * UninitializedPropertyAccessException; handleRemoteMessage reaches them through
     * downloadIssue.
     */
    private lateinit var userManagerRepository: UserPreferences
    private lateinit var downloadIssueAction: (issueId: Int) -> Unit

    fun initialize(app: Application, userManagerRepository: UserPreferences,
                   downloadIssueAction: (issueId: Int) -> Unit) {
        this.userManagerRepository = userManagerRepository
        this.downloadIssueAction = downloadIssueAction
        Localytics.autoIntegrate(app)
        Localytics.setMessagingListener(PushMessagingListener(userManagerRepository))
        Localytics.setCallToActionListener(DeeplinkCallToAction())

        // Save push messaging registration ID
        val preferences = app.getSharedPreferences("calnovo_sdk_prefs", Context.MODE_PRIVATE)
        // The token is read from the SDK's own preferences file; a missing key gives the non-null
        // default, so setRegistrationId always forwards a value here.
        setRegistrationId(preferences.getString("FIREBASE_MESSAGING_TOKEN", ""))
    }

    @JvmStatic
    fun handleRemoteMessage(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data

        // The "ll" key marks a Localytics payload; its entries are copied into a Bundle and handed
        // to the SDK to display.
        if (data.containsKey("ll")) {
            Localytics.displayPushNotification(data.toBundle())
        }

        if (data.containsKey("ll_deep_link_url")) {
            val deepLinkUrl = Uri.parse(data["ll_deep_link_url"])

            val path = deepLinkUrl.path
            val queries = deepLinkUrl.getQueryParameterNames()

            // Example: a link whose path contains issueProfile and whose query has issueId=42
            // triggers downloadIssue(42); the path test is a substring match.
            if (path!!.contains("issueProfile") && queries.contains("issueId")) {
                val issueId = deepLinkUrl.getQueryParameter("issueId")
                // An empty or non-numeric issueId is ignored.
                issueId?.toIntOrNull()?.let { downloadIssue(it) }
            }
        }
    }

    /**
     * Downloads are gated on the user's notification preference; when it is off, the deep-linked
     * issue is dropped.
     */
    private fun downloadIssue(issueId: Int){
        if(userManagerRepository.isNotificationsEnabled()){
            downloadIssueAction(issueId)
        }
    }

    /**
     * A null map yields an empty Bundle; otherwise the Bundle is sized to the map and every entry
     * is copied as a string.
     */
    private fun Map<String, String>?.toBundle(): Bundle {
        val bundle = Bundle(this?.size ?: 0)

        this?.forEach { entry ->
            bundle.putString(entry.key, entry.value)
        }

        return bundle
    }

    /**
     * Null ids are ignored, so the SDK keeps whatever id it already had.
     */
    @JvmStatic
    fun setRegistrationId(registrationId: String?) {
        registrationId?.let {
            Localytics.setPushRegistrationId(registrationId)
        }
    }

    fun handleNewIntent(activity: Activity, newIntent: Intent) {
        Localytics.onNewIntent(activity, newIntent)
    }

    /**
     * Returns true as soon as any extra key contains the substring "ll"; an intent with no extras
     * gives false.
     */
    fun isLocalyticsIntent(intent: Intent): Boolean {
        intent.extras?.let {
            for (key in it.keySet()) {
                if (key.contains("ll")) {
                    return true
                }
            }
        }

        return false
    }

    /**
     * Push and places notifications are always allowed, and pushes get the app's small icon and an
     * accent color. In-app messages are shown, and session-start in-app messages delayed, exactly
     * when offline mode is enabled.
     */
    class PushMessagingListener(private val userPreferences: UserPreferences) : MessagingListenerV2 {

        override fun localyticsShouldShowPushNotification(pushCampaign: PushCampaign): Boolean {
            return true
        }

        override fun localyticsWillShowPushNotification(builder: NotificationCompat.Builder, pushCampaign: PushCampaign): NotificationCompat.Builder {
            return builder.setSmallIcon(R.drawable.ic_push_notif).setColor(0x15A1D7)
        }

        override fun localyticsDidDisplayInAppMessage() {

        }

        override fun localyticsWillDisplayInAppMessage(inAppCampaign: InAppCampaign,
                                                       inAppConfiguration: InAppConfiguration): InAppConfiguration {
            return inAppConfiguration
        }

        override fun localyticsDidDismissInAppMessage() {

        }

        override fun localyticsWillDismissInAppMessage() {

        }

        override fun localyticsWillShowPlacesPushNotification(builder: NotificationCompat.Builder, placesCampaign: PlacesCampaign): NotificationCompat.Builder {
            return builder
        }

        override fun localyticsShouldShowPlacesPushNotification(placesCampaign: PlacesCampaign): Boolean {
            return true
        }

        override fun localyticsShouldDelaySessionStartInAppMessages(): Boolean {
            return userPreferences.isOfflineModeEnabled()
        }

        override fun localyticsShouldShowInAppMessage(inAppCampaign: InAppCampaign): Boolean {
            return userPreferences.isOfflineModeEnabled()
        }
    }

    /**
     * Lets every Localytics deeplink proceed, never asks for location permission and ignores the
     * opt-out callbacks.
     */
    class DeeplinkCallToAction : CallToActionListener {
        override fun localyticsShouldDeeplink(deeplinkUrl: String, campaign: Campaign): Boolean {
            return true
        }

        override fun localyticsDidPrivacyOptOut(optedOut: Boolean, campaign: Campaign) {}

        override fun localyticsDidOptOut(optedOut: Boolean, campaign: Campaign) {}

        override fun localyticsShouldPromptForLocationPermissions(campaign: Campaign): Boolean {
            return false
        }

    }
}
