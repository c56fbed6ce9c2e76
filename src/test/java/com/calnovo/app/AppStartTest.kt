/*
 * Resolves the launcher activity from the manifest and launches it while no backend listens. It
 * then starts the backend from its data file and port and follows the screens it leads to: the
 * retry click starts onboarding, and the start button on the last card starts Home. Each step
 * waits through idleUntil and fails with its message if that returns false.
 */
package com.calnovo.app

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import backend.Backend
import backend.BackendMain
import com.calnovo.app.home.presentation.view.activity.HomeActivity
import com.calnovo.app.home.service.HomeRefreshService
import com.calnovo.app.onboarding.presentation.view.activity.OnboardingActivity
import com.calnovo.app.splash.presentation.activity.SplashActivity
import com.calnovo.app.storefront.presentation.view.adapter.StorefrontAdapter
import com.ten.stereophilemag.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import testing.AppRun
import testing.AppRun.app
import testing.AppRun.idleUntil
import testing.AppRun.launch
import testing.AppRun.nextStarted
import testing.AppRun.screenshot

/**
 * The start job as the manifest runs it: with the stand-in backend down the launcher activity offers a
 * retry; with it up, the retry goes through onboarding to Home with the storefront filled from the
 * data file. Each screen reached is saved to target/screenshots.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AppStartTest {

    @Before
    fun prepare() = AppRun.prepare()

    @Test
    fun startOffersRetryWhileBackendIsDownThenReachesHomeWithStorefront() {
        // Launched before the backend starts, so the first contact must fail and leave the retry
        // dialog.
        launch(launcherIntent())
        assertTrue("no retry dialog", idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        screenshot(ShadowDialog.getLatestDialog().window!!.decorView, "1-splash-retry")

        // Started only after the failure, so the retry click is the first request the backend can
        // answer.
        val backend = Backend.load(BackendMain.dataFile()).start(BackendMain.port())
        try {
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            val onboarding = launch(nextStarted())
            assertTrue(onboarding is OnboardingActivity)
            val pager = onboarding.findViewById<ViewPager>(R.id.view_pager)
            assertTrue("no onboarding cards", idleUntil { (pager.adapter?.count ?: 0) > 0 })
            screenshot(onboarding.window.decorView, "2-onboarding")
            pager.currentItem = pager.adapter!!.count - 1
            onboarding.findViewById<View>(R.id.btn_start).performClick()
            AppRun.bindService(HomeRefreshService::class.java)
            val home = launch(nextStarted())
            assertTrue(home is HomeActivity)
            assertTrue("storefront not filled", idleUntil {
                // Any RecyclerView in Home counts, as long as its adapter is the storefront
                // adapter and holds at least one item.
                AppRun.views<RecyclerView>(home.window.decorView).any { it.adapter is StorefrontAdapter && it.adapter!!.itemCount > 0 }
            })
            screenshot(home.window.decorView, "3-home-storefront")
        } finally {
            // Stopping in finally frees the backend's port even when an assertion fails.
            backend.stop()
        }
    }

    private fun launcherIntent(): Intent {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // single() fails the test unless exactly one activity answers the launcher intent, and the
        // next line requires that activity to be SplashActivity.
        val launcher = app.packageManager.queryIntentActivities(intent, 0).single().activityInfo
        assertEquals(SplashActivity::class.java.name, launcher.name)
        // The explicit class makes launch start that activity without resolving the intent again.
        return intent.setClassName(app, launcher.name)
    }
}
