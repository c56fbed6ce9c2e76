/*
 * Posts and cancels the SDK's download notifications, all on one channel that is created at
 * construction. showProgressNotification builds the progress notification and keeps its builder,
 * so updateProgressNotification can redraw the bar and percentage and repost it under the same id
 * 1; call show before update. Completion, error and paused notices are built once and posted under
 * ids 2, 3 and 4. Both paused variants share id 4, so one replaces the other. Tap actions wrap
 * intents from the SDK engine in activity PendingIntents and are left out when the engine returns
 * null. The dismiss methods cancel by the same ids.
 */
package com.calnovo.sdk.data.notification

import android.annotation.SuppressLint
import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.NotificationTarget
import com.calnovo.sdk.R
import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.domain.repository.NotificationRepository
import com.calnovo.sdk.presentation.common.util.IntentUtils

class NotificationRepositoryImpl(private val application: Application) : NotificationRepository {

    /**
     * Resolved on first use; on Android O and above the init block uses it, so there it is
     * resolved during construction.
     */
    private val notificationManager: NotificationManager by lazy {
        application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    /**
     * Null until the first showProgressNotification and replaced on each later call;
     * updateProgressNotification reads it to keep the title, counter and cover and change only the
     * progress.
     */
    private var progressNotificationBuilder: NotificationCompat.Builder? = null
    /**
     * Also handed to Glide's NotificationTarget, which reposts this notification under id 1 once
     * the cover bitmap is loaded.
     */
    private var progressNotification: Notification? = null

    init {
        // Notification channels exist only from Android O; on older versions NotificationCompat
        // ignores the channel id passed to the builders.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel =
                    NotificationChannel("calnovo_channel", "calnovo", NotificationManager.IMPORTANCE_DEFAULT).apply {
                        // Vibration and sound are turned off so that the frequent progress reposts
                        // stay silent.
                        enableVibration(false)
                        setSound(null, null)
                        lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                    }
            notificationManager.createNotificationChannel(notificationChannel)
        }
    }

    @SuppressLint("RestrictedApi")
    override fun showProgressNotification(
            issueName: String,
            publicationName: String,
            coverImage: String,
            current: Int,
            total: Int
    ) {
        // A fresh builder on every call, so nothing from a previous download's notification
        // carries over.
        progressNotificationBuilder = NotificationCompat.Builder(application, "calnovo_channel")
                .setContentTitle(publicationName)

        val notificationLayout = RemoteViews(application.packageName, R.layout.zsdk_custom_notification)

        CalnovoPro.sdk().engine.getDownloadProgressPendingIntent()?.let {
            progressNotificationBuilder!!.setContentIntent(
                    PendingIntent.getActivity(
                            application,
                            0,
                            it,
                            IntentUtils.flagUpdateCurrent
                    )
            )
        }

        progressNotificationBuilder!!
                .setSmallIcon(R.drawable.zsdk_sys_download)
                .setStyle(NotificationCompat.DecoratedCustomViewStyle())
                .setCustomContentView(notificationLayout)

        // contentView returns the custom layout set just above, which is why the restricted-API
        // lint check is suppressed; publicationName "Weekly" and issueName "May" give "Weekly:
        // May".
        progressNotificationBuilder!!.contentView.setTextViewText(R.id.tv_title, String.format("%s: %s", publicationName, issueName))
        progressNotificationBuilder!!.contentView.setTextViewText(R.id.tv_text, application.getString(R.string.zsdk_download_in_progress))
        progressNotificationBuilder!!.contentView.setTextViewText(R.id.tv_progress, String.format("%d%%", 0))
        // The bar starts determinate with a maximum of 100, so percent values from the update
        // method map directly onto it.
        progressNotificationBuilder!!.contentView.setProgressBar(R.id.progress_bar, 100, 0, false)

        // The counter is shown only for batches, e.g. current 2 and total 5 give "2/5"; for a
        // single item tv_total keeps whatever the layout defines.
        if (total > 1)
            progressNotificationBuilder!!.contentView.setTextViewText(R.id.tv_total, String.format("%d/%d", current, total))

        // Posted before the image loads so the notification appears at once; the cover is filled
        // in by the later Glide repost under the same id.
        progressNotification = progressNotificationBuilder!!.build()
        notificationManager.notify(1, progressNotification)
        val imageTarget = NotificationTarget(application, R.id.iv_cover_image, notificationLayout, progressNotification, 1)
        Glide.with(application).asBitmap().load(coverImage).into(imageTarget)
    }

    @SuppressLint("RestrictedApi")
    override fun updateProgressNotification(percent: Int, groupProgress: Int, groupTotal: Int) {
        // Writes into the kept builder's content view, so percent 45 sets the bar to 45 of 100 and
        // the text to "45%", while earlier texts stay.
        val notification = progressNotificationBuilder?.let {
            it.contentView?.setProgressBar(R.id.progress_bar, 100, percent, false)
            it.contentView?.setTextViewText(R.id.tv_progress, String.format("%d%%", percent))
            it.build()
        }

        // Same id 1 as showProgressNotification, so this replaces the displayed progress
        // notification rather than adding one.
        notificationManager.notify(1, notification)
    }

    /**
     * Auto-cancel removes the notice when tapped; issueCount is passed as a format argument to the
     * string resource.
     */
    override fun showDownloadCompletedNotification(issueCount: Int) {
        val builder = NotificationCompat.Builder(application, "calnovo_channel")
                .setSmallIcon(R.drawable.zsdk_ic_notification)
                .setContentTitle(application.getString(R.string.zsdk_download_complete))
                .setContentText(application.getString(R.string.zsdk_issues_completed, issueCount))
                .setAutoCancel(true)

        CalnovoPro.sdk().engine.getDownloadCompletedPendingIntent()?.let {
            builder.setContentIntent(
                    PendingIntent.getActivity(
                            application,
                            0,
                            it,
                            IntentUtils.flagUpdateCurrent
                    )
            )
        }

        notificationManager.notify(2, builder.build())
    }

    /**
     * Shares id 4 with showPausedNoConnectionNotification, so whichever paused reason was posted
     * last is the one shown.
     */
    override fun showPausedNoDataNotification() {
        val builder = NotificationCompat.Builder(application, "calnovo_channel")
                .setSmallIcon(R.drawable.zsdk_ic_pause)
                .setContentTitle(application.getString(R.string.zsdk_download_paused))
                .setContentText(application.getString(R.string.zsdk_download_using_data_not_allowed))

        CalnovoPro.sdk().engine.getDownloadPausedMobileDataPendingIntent()?.let {
            builder.setContentIntent(
                    PendingIntent.getActivity(
                            application,
                            0,
                            it,
                            IntentUtils.flagUpdateCurrent
                    )
            )
        }

        notificationManager.notify(4, builder.build())
    }

    override fun showPausedNoConnectionNotification() {
        val builder = NotificationCompat.Builder(application, "calnovo_channel")
                .setSmallIcon(R.drawable.zsdk_ic_pause)
                .setContentTitle(application.getString(R.string.zsdk_download_paused))
                .setContentText(application.getString(R.string.zsdk_connection_error_message))

        CalnovoPro.sdk().engine.getDownloadPausedNoInternetPendingIntent()?.let {
            builder.setContentIntent(
                    PendingIntent.getActivity(
                            application,
                            0,
                            it,
                            IntentUtils.flagUpdateCurrent
                    )
            )
        }

        notificationManager.notify(4, builder.build())
    }

    /**
     * Id 3 is cancelled separately by dismissErrorNotification, so an error notice can be cleared
     * without touching progress or completion.
     */
    override fun showErrorNotification() {
        val builder = NotificationCompat.Builder(application, "calnovo_channel")
                .setSmallIcon(R.drawable.zsdk_ic_cancel)
                .setContentTitle(application.getString(R.string.zsdk_download_failed))
                .setContentText(application.getString(R.string.zsdk_download_error_msg))

        CalnovoPro.sdk().engine.getDownloadErrorPendingIntent()?.let {
            builder.setContentIntent(
                    PendingIntent.getActivity(
                            application,
                            0,
                            it,
                            IntentUtils.flagUpdateCurrent
                    )
            )
        }

        notificationManager.notify(3, builder.build())
    }

    /**
     * Only built and returned; nothing here posts it, and it has no id in this class.
     */
    override fun getStartingNotification(): Notification {
        return NotificationCompat.Builder(application, "calnovo_channel")
                .setSmallIcon(R.drawable.zsdk_ic_stat_zno_icon_5)
                .setContentTitle(application.getString(R.string.zsdk_download_starting))
                .setAutoCancel(true)
                .build()
    }

    override fun dismissProgressNotification() {
        notificationManager.cancel(1)
    }

    override fun dismissErrorNotification() {
        notificationManager.cancel(3)
    }

    override fun dismissPausedNotification() {
        notificationManager.cancel(4)
    }

    /**
     * Cancels every id this class posts (1 progress, 2 completed, 3 error, 4 paused).
     */
    override fun dismissNotifications() {
        notificationManager.cancel(1)
        notificationManager.cancel(2)
        notificationManager.cancel(3)
        notificationManager.cancel(4)
    }
}
