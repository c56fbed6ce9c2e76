/*
 * Exercises the magazine profile against the local backend. `buyLatestIssue` opens the profile of
 * publication 10, waits for the buy button, takes screenshots at the top and at the bottom, clicks
 * buy, and returns the started intent for the caller to inspect. The first test follows buying,
 * the subscription options, and both "View all" links. The second records two profile views and
 * then checks that the profile's recommended list and the storefront show the resulting titles.
 * Both tests run the splash screen first and take its started intent off the queue, so later
 * `nextStarted` calls see only the intents their clicks start. `texts` counts only shown
 * TextViews, so hidden rows never satisfy a check.
 */
package com.calnovo.app.issue.magazineprofile.presentation

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.issue.model.Issue
import app.purchase.ProductPurchase
import com.calnovo.app.issue.publication.presentation.PublicationIssueListActivity
import com.calnovo.app.issue.subscription.presentation.SubscriptionOptionsDialog
import com.calnovo.app.profile.account.base.presentation.activity.AuthenticationActivity
import com.calnovo.app.purchases.confirmation.presentation.view.PurchaseConfirmationActivity
import com.calnovo.app.splash.presentation.activity.SplashActivity
import com.calnovo.app.storefront.presentation.view.adapter.StorefrontAdapter
import com.ten.stereophilemag.R
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import recommendations.YuspRepository
import testing.AccountRun
import testing.Accounts
import testing.AppRun
import testing.AppRun.app
import testing.AppRun.idleUntil
import testing.AppRun.launch
import testing.AppRun.nextStarted
import testing.AppRun.screenshot

/** Buying (job 9): the magazine profile as the app opens it, with the issue and its buying state from the backend, and the recommendations its views shape. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MagazineProfileTest {

    @Before
    fun prepare() = AppRun.prepare()

    private fun buyLatestIssue(): Intent {
        // The same id 10 comes back later as the "ISSUE_LIST_IDENTIFIER" extra "10".
        val profile = launch(MagazineProfileActivity.getCallingIntent(app, 10, "test", false))
        val buy = profile.findViewById<Button>(R.id.single_issue_button)
        // The result is asserted only after the screenshots, so both screenshots are taken even
        // when the button never appears.
        val shown = idleUntil { buy.isShown && buy.text.toString() == profile.getString(R.string.buy_button) }
        screenshot(profile.window.decorView, "magazine-profile")
        // Scrolls by the content's full height. ScrollView clamps that to its maximum, which
        // brings the bottom lists into view.
        profile.findViewById<ScrollView>(R.id.activity_issue_detail_scroll).run { scrollTo(0, getChildAt(0).height) }
        screenshot(profile.window.decorView, "magazine-profile-lists")
        assertTrue("no buy button: " + AppRun.views<TextView>(profile.window.decorView).map { it.text }, shown)
        // The latest issue's name as served by the backend.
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
            // Each call opens a fresh profile, so the buy target reflects the sign-in that just
            // happened.
            assertEquals(PurchaseConfirmationActivity::class.java.name, buyLatestIssue().component!!.className)

            // Opened from a storefront issue, the profile offers the subscription and the issue's contents without an error.
            val profile = launch(MagazineProfileActivity.getCallingIntent(app, Issue(102, 10, "November 2026", null, "Sound Monthly", null, false)))
            val subscribe = profile.findViewById<Button>(R.id.subscribe_button)
            val contents = profile.findViewById<View>(R.id.toc_list)
            // The wait needs both the subscribe button and the contents list to be shown.
            assertTrue("no subscribe button or contents", idleUntil { subscribe.isShown && contents.isShown })
            screenshot(profile.window.decorView, "magazine-profile-subscribe")
            // `getLocationInWindow` fills `[x, y]`, and index 1 is the y position. For example,
            // contents at y = 900 scroll by 840, leaving them 60 px below the top.
            profile.findViewById<ScrollView>(R.id.activity_issue_detail_scroll).scrollBy(0, IntArray(2).also { contents.getLocationInWindow(it) }[1] - 60)
            screenshot(profile.window.decorView, "magazine-profile-contents")
            // No shown text may be the generic unexpected-error string.
            assertTrue(AppRun.views<TextView>(profile.window.decorView).none { it.text.toString() == profile.getString(R.string.unexpected_error) })
            subscribe.performClick()
            assertTrue("no subscription options", idleUntil { (profile as FragmentActivity).supportFragmentManager.findFragmentByTag(SubscriptionOptionsDialog.TAG) != null })
            // Picking the 6-issue subscription in the options opens the purchase summary of that subscription.
            val options = ((profile as FragmentActivity).supportFragmentManager.findFragmentByTag(SubscriptionOptionsDialog.TAG) as SubscriptionOptionsDialog).dialog!!.window!!.decorView
            // A lambda rather than a value, so each call finds the row as it is currently bound.
            val sixIssues = { AppRun.views<TextView>(options).firstOrNull { it.isShown && it.text.toString() == "Sound Monthly, 6 issues" } }
            assertTrue("options: " + texts(options), idleUntil { sixIssues() != null })
            screenshot(options, "subscription-options")
            // `single()` requires exactly one RecyclerView in the dialog. `findContainingItemView`
            // climbs from the text to its row, and the row receives the click.
            AppRun.views<RecyclerView>(options).single().findContainingItemView(sixIssues()!!)!!.performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)) // the option's purchase starts 200 ms after the tap
            val order = nextStarted()
            assertEquals(PurchaseConfirmationActivity::class.java.name, order.component!!.className)
            // 9011 is the product of the six-issue subscription, which is distinct from the trial
            // product 9010.
            assertEquals(9011, order.getParcelableExtra<ProductPurchase>("EXTRA_PRODUCT_PURCHASE")!!.productId)
            // "View all" on the recent issues opens the publication's issue list.
            profile.findViewById<View>(R.id.recent_issues_recyclerview).findViewById<View>(R.id.tv_view_all).performClick()
            val list = nextStarted()
            assertEquals(PublicationIssueListActivity::class.java.name, list.component!!.className)
            // The publication id is passed as the string "10".
            assertEquals("10", list.getStringExtra("ISSUE_LIST_IDENTIFIER"))
            // "View all" on the contents opens the issue's table of contents, its stories shown once loaded.
            contents.findViewById<View>(R.id.tv_view_all).performClick()
            // Launches the contents screen and takes its list.
            val toc = launch(nextStarted()).findViewById<RecyclerView>(R.id.recycler_view)
            assertTrue("contents list not shown", idleUntil {
                // Each poll advances the main looper by 100 ms so delayed work can run. `alpha ==
                // 1f` means the list has finished appearing.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                (toc.adapter?.itemCount ?: 0) > 0 && toc.alpha == 1f
            })
            screenshot(toc.rootView, "toc-list")
        } finally {
            backend.stop()
        }
    }

    @Test
    fun twoProfileViewsShapeTheRecommendationsTheProfileAndTheStorefrontShow() {
        val backend = AppRun.startBackend()
        try {
            launch(Intent(app, SplashActivity::class.java))
            nextStarted()
            // Opening a profile sends Yusp a view; the backend then recommends the viewed categories' titles.
            launch(MagazineProfileActivity.getCallingIntent(app, 30, "test", false))
            // The recommendation repository is taken from the app's object graph by its provider
            // name.
            val yusp = AppRun.graph<YuspRepository>("bindYuspRepositoryProvider")
            // Polls until the repository returns recommendations for these arguments, which shows
            // the view has been recorded.
            assertTrue("no view", idleUntil { runBlocking { yusp.getRecommendations(5, 1, "A_MAIN_RECO", null, null) }.isNotEmpty() })
            val profile = launch(MagazineProfileActivity.getCallingIntent(app, 10, "test", false))
            val recommended = profile.findViewById<View>(R.id.recommended_issues_recyclerview)
            // "Gadget Weekly" must appear in the profile's recommended list.
            assertTrue("no recommendations", idleUntil { recommended.isShown && texts(recommended).contains("Gadget Weekly") })
            val home = AccountRun.home(R.id.menu_shop)
            // The storefront is the RecyclerView whose adapter is a `StorefrontAdapter`.
            val storefront = AppRun.views<RecyclerView>(home.window.decorView).first { it.adapter is StorefrontAdapter }
            assertTrue("storefront: " + texts(storefront), idleUntil {
                // The storefront needs the "Music" category, the recommended-issues heading, and
                // the recommended title all at once.
                texts(storefront).containsAll(listOf("Music", home.getString(R.string.storefront_recommended_issues), "Gadget Weekly"))
            })
            screenshot(home.window.decorView, "storefront-recommendations")
        } finally {
            backend.stop()
        }
    }

    /**
     * Returns the texts of shown TextViews under `root`, in view-tree order.
     */
    private fun texts(root: View) = AppRun.views<TextView>(root).filter { it.isShown }.map { it.text.toString() }
}
