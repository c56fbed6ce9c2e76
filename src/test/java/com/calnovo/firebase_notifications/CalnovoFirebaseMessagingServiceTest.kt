package com.calnovo.firebase_notifications

import android.content.Context
import app.session.prefs.UserPreferences
import backend.Backend
import backend.BackendMain
import com.calnovo.app.home.presentation.view.activity.HomeActivity
import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.presentation.download.view.service.DownloaderService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import testing.AppRun
import testing.AppRun.app
import testing.AppRun.idleUntil

/**
 * Push (job 23) in the started app: the messaging service keeps the refreshed token where the push
 * manager reads it, and with automatic downloads on, a push linking an issue profile downloads that
 * issue through the reader SDK; a paused download's notification opens the app.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CalnovoFirebaseMessagingServiceTest {

    @Before
    fun prepare() = AppRun.prepare()

    @Test
    fun pushLinkingAnIssueDownloadsIt() {
        val backend = Backend.load(BackendMain.dataFile()).start(BackendMain.port())
        try {
            AppRun.graph<UserPreferences>("provideUserManager\$configuration_releaseProvider").setNotificationsEnabled(true)
            AppRun.bindService(DownloaderService::class.java)
            val service = Robolectric.buildService(CalnovoFirebaseMessagingService::class.java).create().get()
            service.onNewToken("push-token")
            assertEquals("push-token", app.getSharedPreferences("calnovo_sdk_prefs", Context.MODE_PRIVATE).getString("FIREBASE_MESSAGING_TOKEN", null))

            service.onMessageReceived(RemoteMessage(mapOf("ll" to "{}", "ll_deep_link_url" to "stereophilemag://stereophilemag.com/issueProfile?publicationId=30&issueId=301")))
            assertTrue("linked issue not downloaded", idleUntil { runBlocking { CalnovoPro.sdk().content.getIssueInfo(301) } != null })
            runBlocking { CalnovoPro.sdk().content.cancelDownload(301) }

            // The notification of a download paused for want of mobile data opens Home (its account tab).
            val paused = CalnovoPro.sdk().engine.getDownloadPausedMobileDataPendingIntent()!!
            assertEquals(HomeActivity::class.java.name, app.packageManager.resolveActivity(paused, 0)?.activityInfo?.name)
        } finally {
            backend.stop()
        }
    }
}
