/*
 * Opens the newsstand selector from Home's account hub, picks the other newsstand and checks three
 * effects. The selector shows a changed message. An OK result goes back to Home, and the hub then
 * names the new newsstand. After a fresh start from the splash screen, the storefront lists the
 * new newsstand's titles. The started intent of the selector is kept because delivering its result
 * back to Home needs it.
 */
package com.calnovo.app.profile.newsstandselector.presentation

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calnovo.app.home.service.HomeRefreshService
import com.calnovo.app.splash.presentation.activity.SplashActivity
import com.calnovo.app.storefront.presentation.view.adapter.StorefrontAdapter
import com.ten.stereophilemag.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import testing.AccountRun
import testing.AppRun
import testing.AppRun.app
import testing.AppRun.launch
import testing.AppRun.nextStarted
import testing.AppRun.screenshot
import testing.ComposeUi
import testing.ComposeUi.idleUntil

/**
 * Newsstand selector (job 22) as the profile hub opens it: the stand-in's newsstands with their flags; picking
 * another switches the app to it: the hub names it and the next start shows that newsstand's storefront.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CydenexSelectorActivityTest {

    @Before
    fun prepare() = AppRun.prepare()

    /**
     * A substring match on any drawn text, so a label with a flag or other words beside the name
     * still counts.
     */
    private fun shows(root: View, text: String) = ComposeUi.drawnTexts(root).any { text in it }

    /**
     * Collects the texts of every TextView under each RecyclerView whose adapter is a
     * StorefrontAdapter. Other lists on the screen are ignored.
     */
    private fun storefrontTexts(home: Activity) = AppRun.views<RecyclerView>(home.window.decorView).filter { it.adapter is StorefrontAdapter }
        .flatMap { AppRun.views<TextView>(it) }.map { it.text.toString() }

    @Test
    fun pickingAnotherNewsstandSwitchesTheAppToIt() {
        val backend = AppRun.startBackend()
        try {
            val home = AccountRun.home()
            val hub = home.window.decorView
            // Waiting for the current newsstand first makes the later switch visible as a change.
            assertTrue(ComposeUi.texts(hub).toString(), idleUntil { shows(hub, "US Newsstand") })
            ComposeUi.click(hub, app.getString(R.string.profile_store))
            // The intent is kept because returnResult below pairs it with the selector to hand the
            // result to Home.
            val started = nextStarted()
            val selector = launch(started)
            val root = selector.window.decorView
            // Both newsstands must be drawn before the other one is tapped.
            assertTrue(ComposeUi.texts(root).toString(), idleUntil { shows(root, "UK Newsstand") && shows(root, "US Newsstand") })
            screenshot(root, "newsstand-selector")
            ComposeUi.click(root, "UK Newsstand")
            assertTrue(idleUntil { shows(root, app.getString(R.string.cydenex_changed_message)) })
            selector.finish() // back: on a device onBackPressed ends in this finish(); Robolectric's shadow skips the override
            // The selector's result must be RESULT_OK before the hub is checked for the new name.
            assertEquals(Activity.RESULT_OK, AccountRun.returnResult(selector, home, started))
            assertTrue(idleUntil { shows(hub, "UK Newsstand") })

            launch(Intent(app, SplashActivity::class.java))
            AppRun.bindService(HomeRefreshService::class.java)
            // The splash screen's next activity is launched only after the refresh service is
            // bound.
            val next = launch(nextStarted())
            // "All titles" appearing marks the storefront as loaded, so the check below runs on a
            // filled list.
            assertTrue(storefrontTexts(next).toString(), idleUntil { "All titles" in storefrontTexts(next) })
            screenshot(next.window.decorView, "newsstand-storefront")
            // Because this runs after the list has loaded, the missing title points to a different
            // list, not an empty one.
            assertFalse("Audio & Hi-Fi" in storefrontTexts(next)) // the US newsstand's list
        } finally {
            backend.stop()
        }
    }
}
