/*
 * Drives the real app under Robolectric against a local test backend that is started at the top of
 * the test and stopped in `finally`. Each step launches an activity, takes the next started intent
 * with `nextStarted`, launches that in turn, and reads the selected bottom-bar tab through `tab`.
 * `idleUntil` returns whether its condition came true, so every UI check waits for asynchronous
 * loading instead of reading the state once. The order of steps matters: onboarding is finished on
 * the first splash start, so the later starts land directly on Home.
 */
package com.calnovo.app.home

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.calnovo.app.home.presentation.view.CalnovoBottomNavigationView
import com.calnovo.app.home.presentation.view.activity.HomeActivity
import com.calnovo.app.home.service.HomeRefreshService
import com.calnovo.app.splash.presentation.activity.SplashActivity
import com.ten.stereophilemag.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import testing.AppRun
import testing.AppRun.app
import testing.AppRun.idleUntil
import testing.AppRun.launch
import testing.AppRun.nextStarted

/**
 * Home shell (job 3): the first start goes through onboarding to Home on the Shop tab; a later start
 * from a push skips onboarding and opens Home on the Read tab, where a signed-out user gets the
 * sign-in overlay; a search intent opens Home on the Search tab, where a search that matches nothing
 * says so.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class HomeActivityTest {

    @Before
    fun prepare() = AppRun.prepare()

    /**
     * Returns the menu id of the selected bottom-bar tab, which the test compares with the
     * `R.id.menu_*` constants.
     */
    private fun tab(home: Activity) = home.findViewById<CalnovoBottomNavigationView>(R.id.bottom_bar).getCurrentTabMenuId()

    /**
     * Builds an explicit splash intent by class name; the push start below reuses it with an added
     * extra.
     */
    private fun splash() = Intent().setClassName(app, SplashActivity::class.java.name)

    @Test
    fun startChoosesTheTabAndReadShowsSignInWhenSignedOut() {
        val backend = AppRun.startBackend()
        try {
            launch(splash())
            val onboarding = launch(nextStarted())
            val pager = onboarding.findViewById<ViewPager>(R.id.view_pager)
            assertTrue("no onboarding cards", idleUntil { (pager.adapter?.count ?: 0) > 0 })
            // Jumps to the last onboarding card, where the start button is clicked. The `!!` holds
            // because the wait above only succeeds once the adapter exists.
            pager.currentItem = pager.adapter!!.count - 1
            onboarding.findViewById<View>(R.id.btn_start).performClick()
            AppRun.bindService(HomeRefreshService::class.java)
            // First start: after onboarding, the next activity opens on the Shop tab.
            assertEquals(R.id.menu_shop, tab(launch(nextStarted())))

            // Second start through the splash screen, with the "ll" extra set to an empty JSON
            // object. It must skip onboarding and reach `HomeActivity` on the Read tab.
            launch(splash().putExtra("ll", "{}"))
            val fromPush = launch(nextStarted())
            assertTrue(fromPush is HomeActivity)
            assertEquals(R.id.menu_read, tab(fromPush))
            // The overlay is the fragment tagged "SIGN_IN_TAG". Being added is not enough; the
            // wait needs it to be visible.
            assertTrue("no sign-in overlay", idleUntil {
                (fromPush as FragmentActivity).supportFragmentManager.findFragmentByTag("SIGN_IN_TAG")?.isVisible == true
            })
            AppRun.screenshot(fromPush.window.decorView, "home-read-signed-out")

            // The search intent is launched directly rather than through the splash screen, and it
            // selects the Search tab.
            val search = launch(HomeActivity.getCallingIntentSearch(app, Intent.ACTION_SEARCH, "jazz"))
            assertEquals(R.id.menu_search, tab(search))
            assertTrue("query not searched", idleUntil {
                // The search view comes from the SDK's layout. The null-safe chain lets the wait
                // keep polling until that view exists.
                search.findViewById<SearchView>(com.calnovo.sdk.R.id.top_searchview)?.query?.toString() == "jazz"
            })

            // A search that matches nothing says so.
            val unmatched = launch(HomeActivity.getCallingIntentSearch(app, Intent.ACTION_SEARCH, "zither"))
            // The expected text is read from resources, so the check follows whatever the string
            // resource holds.
            val noResults = app.getString(R.string.search_no_results)
            assertTrue("no-results text not shown", idleUntil {
                // Scans every TextView under the window; `isShown` also requires every ancestor to
                // be visible.
                AppRun.views<TextView>(unmatched.window.decorView).any { it.isShown && it.text.toString() == noResults }
            })
            AppRun.screenshot(unmatched.window.decorView, "search-no-results")
        } finally {
            // Stopped in `finally` so that a failed assertion still shuts the backend down.
            backend.stop()
        }
    }
}
