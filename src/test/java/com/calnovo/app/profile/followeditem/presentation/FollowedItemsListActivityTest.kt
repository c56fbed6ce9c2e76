/*
 * Runs the app against a backend started by the test. It starts from the splash screen, signs in a
 * fresh account, opens a publication's magazine profile and taps its follow action. It then opens
 * Home on the account tab, taps the hub's favourites entry and waits until the publication's name
 * is drawn in the list. Robolectric only records started activities, so each one the test wants is
 * launched by hand. The backend is stopped in finally, so it stops even when an assertion fails.
 */
package com.calnovo.app.profile.followeditem.presentation

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.issue.model.Issue
import com.calnovo.app.home.navigation.HomeNavigator
import com.calnovo.app.home.service.HomeRefreshService
import com.calnovo.app.issue.magazineprofile.presentation.MagazineProfileActivity
import com.calnovo.app.library.presentation.service.LibrarySyncService
import com.calnovo.app.splash.presentation.activity.SplashActivity
import com.ten.stereophilemag.R
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import testing.Accounts
import testing.AppRun
import testing.AppRun.app
import testing.AppRun.launch
import testing.AppRun.nextStarted
import testing.AppRun.screenshot
import testing.ComposeUi
import testing.ComposeUi.idleUntil

/** Favourites (job 21): a signed-in reader follows a publication from its magazine profile and finds it in the favourites list. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class FollowedItemsListActivityTest {

    @Before
    fun prepare() = AppRun.prepare()

    @Test
    fun aPublicationFollowedFromItsProfileIsInTheFavourites() {
        val backend = AppRun.startBackend()
        try {
            launch(Intent(app, SplashActivity::class.java))
            // The started intent is taken but not launched, so later nextStarted calls return
            // newer intents.
            nextStarted() // the launcher has stored the newsstand and moved on
            Accounts.signUpAndSignIn("ann@example.com")
            val profile = launch(MagazineProfileActivity.getCallingIntent(app, Issue(202, 20, "Issue 42", "http://localhost:8095/covers/202.png", "Amp & Speaker"), "test"))
            val follow = profile.findViewById<View>(com.calnovo.sdk.R.id.toolbar_action_follow_publication)
            val buy = profile.findViewById<View>(R.id.single_issue_button) // shown once the publication's details are in
            // Follow is tapped only once it is shown and enabled and the buy button is visible.
            // idleUntil gives false if that never happens, which fails with the message.
            assertTrue("no follow button", idleUntil { follow.isShown && follow.isEnabled && buy.isShown })
            follow.performClick()
            // The expected confirmation is built from the same format string with the publication
            // title, so the check follows the resource's wording.
            val added = app.getString(com.calnovo.sdk.R.string.followpublication_favorites_added, "Amp & Speaker")
            // Every TextView under the profile's window is searched, because the confirmation may
            // sit anywhere in the view tree.
            assertTrue("not followed", idleUntil { AppRun.views<TextView>(profile.window.decorView).any { it.text.toString() == added } })

            AppRun.bindService(HomeRefreshService::class.java)
            AppRun.bindService(LibrarySyncService::class.java)
            val hub = launch(HomeNavigator.getCallingIntent(app, R.id.menu_account)).window.decorView
            // The message is the hub's current texts, so a timeout shows what the hub did display.
            assertTrue(ComposeUi.texts(hub).toString(), idleUntil { app.getString(R.string.profile_favorites) in ComposeUi.texts(hub) })
            ComposeUi.click(hub, app.getString(R.string.profile_favorites))
            // The favourites entry only records a started intent, and launching it builds the list
            // screen.
            val favourites = launch(nextStarted()).window.decorView
            // A substring match on any drawn text, so a row that adds words around the title still
            // counts.
            assertTrue(ComposeUi.texts(favourites).toString(), idleUntil { ComposeUi.drawnTexts(favourites).any { "Amp & Speaker" in it } })
            screenshot(favourites, "favourites")
        } finally {
            backend.stop()
        }
    }
}
