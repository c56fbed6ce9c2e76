package com.calnovo.app.issue.magazineprofile.presentation

import android.content.Intent
import android.widget.Button
import android.widget.ScrollView
import android.widget.TextView
import com.calnovo.app.profile.account.base.presentation.activity.AuthenticationActivity
import com.calnovo.app.purchases.confirmation.presentation.view.PurchaseConfirmationActivity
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
import testing.Accounts
import testing.AppRun
import testing.AppRun.app
import testing.AppRun.idleUntil
import testing.AppRun.launch
import testing.AppRun.nextStarted
import testing.AppRun.screenshot

/** Buying (job 9): the magazine profile as the app opens it, with the issue and its buying state from the backend. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MagazineProfileTest {

    @Before
    fun prepare() = AppRun.prepare()

    private fun buyLatestIssue(): Intent {
        val profile = launch(MagazineProfileActivity.getCallingIntent(app, 10, "test", false))
        val buy = profile.findViewById<Button>(R.id.single_issue_button)
        val shown = idleUntil { buy.isShown && buy.text.toString() == profile.getString(R.string.buy_button) }
        screenshot(profile.window.decorView, "magazine-profile")
        profile.findViewById<ScrollView>(R.id.activity_issue_detail_scroll).run { scrollTo(0, getChildAt(0).height) }
        screenshot(profile.window.decorView, "magazine-profile-lists")
        assertTrue("no buy button: " + AppRun.views<TextView>(profile.window.decorView).map { it.text }, shown)
        assertEquals("November 2026", profile.findViewById<TextView>(R.id.issue_name).text.toString())
        buy.performClick()
        return nextStarted()
    }

    @Test
    fun buyingThePublicationsLatestIssueAsksASignedOutReaderToSignInAndOpensTheOrderForASignedInOne() {
        val backend = AppRun.startBackend()
        try {
            launch(Intent(app, SplashActivity::class.java))
            nextStarted() // the launcher has stored the newsstand and moved on
            // Signed out, buying asks to sign in first; signed in, it opens the order confirmation.
            assertEquals(AuthenticationActivity::class.java.name, buyLatestIssue().component!!.className)
            Accounts.signUpAndSignIn("ann@example.com")
            assertEquals(PurchaseConfirmationActivity::class.java.name, buyLatestIssue().component!!.className)
        } finally {
            backend.stop()
        }
    }
}
