/*
 * Starts the backend from its data file, signs a customer in through LibraryRun, waits for the
 * revoked-issue notification, and saves a screenshot of the library window. The backend is stopped
 * in finally, whether or not the assertions pass.
 */
package com.calnovo.app.library.presentation.view.fragment

import android.app.Notification
import android.app.NotificationManager
import backend.Backend
import backend.BackendMain
import com.ten.stereophilemag.R
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import testing.AppRun
import testing.AppRun.app
import testing.AppRun.idleUntil
import testing.AppRun.screenshot
import testing.LibraryRun

/**
 * The library (job 12): a customer who signs in finds the issues bought on the backend in the Read tab;
 * one whose entitlement the backend revoked (issue 201 for this customer in the data file) leaves it with an alert.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LibraryFragmentTest {

    @Before
    fun prepare() = AppRun.prepare()

    @Test
    fun aSignedInCustomerFindsTheBoughtIssuesInTheReadTab() {
        val backend = Backend.load(BackendMain.dataFile()).start(BackendMain.port())
        try {
            // Asks for issues 202, 101 and 201 and expects only 202 and 101 in the library, so 201
            // is the one dropped.
            val home = LibraryRun.signedInLibrary(202, 101, 201, expected = listOf(202, 101))
            // The expected alert is the revoked-notification string formatted with "Issue 41", and
            // it is compared with the whole notification text.
            val alert = app.getString(R.string.library_issue_revoked_notification, "Issue 41")
            // idleUntil keeps polling while the app idles, so the notification can arrive after
            // sign-in has finished; a single check could miss it.
            assertTrue("no revoked alert", idleUntil { shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
                .any { it.extras.getCharSequence(Notification.EXTRA_TEXT)?.toString() == alert } })
            screenshot(home.window.decorView, "library-signed-in")
        } finally {
            backend.stop()
        }
    }
}
