/*
 * Public methods choose a notification id and a localized text, and the private notify does the
 * rest: it ensures the channel exists, builds the notification and posts it only when allowed.
 * Hidden and revoked notices use separate ids, so one of each can be visible at the same time.
 */
package notifications

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.res.Resources
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.ten.stereophilemag.R

/**
 * Posts the local notifications that tell the user issues were hidden from or revoked in the
 * library. One notification id per kind, so a newer notice replaces the older one.
 */
class PushNotificationManager(
    private val application: Application,
    private val resources: Resources,
    private val notificationManagerCompat: NotificationManagerCompat
) {

    /**
     * The issue name fills the placeholder in the singular text.
     */
    fun showHiddenIssueNotification(issueName: String) =
        notify(HIDDEN_NOTIFICATION_ID, resources.getString(R.string.library_issue_hidden_notification, issueName))

    /**
     * The count is passed twice: once to choose the plural form and once as the format argument.
     * For example, 3 selects the "other" form with 3 filled in.
     */
    fun showHiddenIssuesNotification(numberOfIssues: Int) =
        notify(
            HIDDEN_NOTIFICATION_ID,
            resources.getQuantityString(R.plurals.library_issues_hidden_notification, numberOfIssues, numberOfIssues)
        )

    fun showRevokedIssueNotification(issueName: String) =
        notify(REVOKED_NOTIFICATION_ID, resources.getString(R.string.library_issue_revoked_notification, issueName))

    fun showRevokedIssuesNotification(numberOfIssues: Int) =
        notify(
            REVOKED_NOTIFICATION_ID,
            resources.getQuantityString(R.plurals.library_issues_revoked_notification, numberOfIssues, numberOfIssues)
        )

    /**
     * Runs on every post, because the channel must exist before anything is posted to it.
     */
    private fun notify(id: Int, message: String) {
        // Notification channels exist only from API 26, and NotificationCompat ignores the channel
        // id on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Recreating an existing channel does not change its importance, so repeating this
            // call is harmless.
            application.getSystemService(NotificationManager::class.java)?.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, "app", NotificationManager.IMPORTANCE_LOW)
            )
        }
        // setAutoCancel removes the notice when the user taps it.
        val notification = NotificationCompat.Builder(application, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_stat_sync)
            .setContentTitle(resources.getString(R.string.library_notification_title))
            .setContentText(message)
            .setAutoCancel(true)
            .build()
        // Without the notification permission nothing is posted.
        if (notificationManagerCompat.areNotificationsEnabled()) {
            try {
                // Reusing an id replaces the notification already shown under that id.
                notificationManagerCompat.notify(id, notification)
            } catch (exception: SecurityException) {
                // POST_NOTIFICATIONS was revoked meanwhile; the notice is dropped.
            }
        }
    }

    /**
     * The channel id must match between creation and the builder; ids 20 and 21 keep the two kinds
     * apart.
     */
    private companion object {
        const val CHANNEL_ID = "calnovo_channel"
        const val HIDDEN_NOTIFICATION_ID = 20
        const val REVOKED_NOTIFICATION_ID = 21
    }
}
