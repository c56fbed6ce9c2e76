package com.calnovo.app

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import org.robolectric.RuntimeEnvironment
import backend.Backend
import backend.BackendMain
import com.calnovo.app.home.presentation.view.activity.HomeActivity
import com.calnovo.app.home.service.HomeRefreshService
import com.calnovo.app.onboarding.presentation.view.activity.OnboardingActivity
import com.ten.stereophilemag.R
import com.calnovo.app.splash.presentation.activity.SplashActivity
import com.calnovo.app.storefront.presentation.view.adapter.StorefrontAdapter
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import testing.FakeAndroidKeyStore

/**
 * The start job as the manifest runs it: with the stand-in backend down the launcher activity offers a
 * retry; with it up, the retry reaches Home with the storefront filled from the data file. Each
 * screen reached is saved to target/screenshots.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AppStartTest {

    private val app: Application by lazy { RuntimeEnvironment.getApplication() }

    @Before
    fun installKeyStore() {
        FakeAndroidKeyStore.install()
        org.robolectric.shadows.ShadowLog.stream = System.out
    }

    @Test
    fun startOffersRetryWhileBackendIsDownThenReachesHomeWithStorefront() {
        val splash = launch(launcherIntent())
        assertTrue("no retry dialog", idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        screenshot(ShadowDialog.getLatestDialog().window!!.decorView, "1-splash-retry")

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
            bindHomeRefreshService()
            val home = launch(nextStarted())
            assertTrue(home is HomeActivity)
            assertTrue("storefront not filled", idleUntil { storefrontFilled(home) })
            screenshot(home.window.decorView, "3-home-storefront")
        } finally {
            backend.stop()
        }
    }

    private fun nextStarted(): Intent {
        var next: Intent? = null
        assertTrue("nothing started", idleUntil { shadowOf(app).nextStartedActivity?.also { next = it } != null })
        return next!!
    }

    /** Robolectric runs no service on bind: Home's refresh service is created and its binder handed over. */
    private fun bindHomeRefreshService() {
        val service = Robolectric.buildService(HomeRefreshService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, HomeRefreshService::class.java), service.onBind(Intent(app, HomeRefreshService::class.java))
        )
    }

    private fun launcherIntent(): Intent {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val launcher = app.packageManager.queryIntentActivities(intent, 0).single().activityInfo
        assertEquals(SplashActivity::class.java.name, launcher.name)
        return intent.setClassName(app, launcher.name)
    }

    @Suppress("UNCHECKED_CAST")
    private fun launch(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

    private fun storefrontFilled(home: Activity): Boolean =
        recyclerViews(home.window.decorView).any { it.adapter is StorefrontAdapter && it.adapter!!.itemCount > 0 }

    private fun recyclerViews(view: View): List<RecyclerView> = when (view) {
        is RecyclerView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { recyclerViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun idleUntil(timeoutMs: Long = 30_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(50)
        }
        return false
    }

    private fun screenshot(root: View, name: String) {
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val dir = File("target/screenshots").apply { mkdirs() }
        File(dir, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
