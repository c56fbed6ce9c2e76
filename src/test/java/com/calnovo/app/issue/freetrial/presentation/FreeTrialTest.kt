/*
 * Opens the free-trial page for product 9010 against the local backend, once signed out and once
 * after signing up and in, and checks which activity its call to action starts. `startTrial` waits
 * for the offer's label, checks the price and app name, takes a screenshot, clicks, and returns
 * the started intent without launching it. The test then follows the storefront's subscription
 * banner to the all-you-can-read page and waits for the toast that page shows.
 */
package com.calnovo.app.issue.freetrial.presentation

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.purchase.ProductPurchase
import com.calnovo.app.aycr.subscriptionpage.presentation.AycrStartReadingActivity
import com.calnovo.app.library.presentation.service.LibrarySyncService
import com.calnovo.app.profile.account.base.presentation.activity.AuthenticationActivity
import com.calnovo.app.purchases.confirmation.presentation.view.PurchaseConfirmationActivity
import com.calnovo.app.splash.presentation.activity.SplashActivity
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
import org.robolectric.shadows.ShadowToast
import testing.AccountRun
import testing.Accounts
import testing.AppRun
import testing.AppRun.app
import testing.AppRun.idleUntil
import testing.AppRun.launch
import testing.AppRun.nextStarted
import testing.AppRun.screenshot

/** Free trial page (job 11): the price after the trial from the backend; the trial is ordered only when signed in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class FreeTrialTest {

    @Before
    fun prepare() = AppRun.prepare()

    private fun startTrial(): Intent {
        // 9010 is the product id that the order asserts further down.
        val page = launch(FreeTrialActivity.getCallingIntent(app, 9010, false))
        val cta = page.findViewById<TextView>(R.id.activity_free_trial_cta_b)
        // The button only gets the trial label once the offer has loaded. On failure, the message
        // lists every text on the page to help find the cause.
        val shown = idleUntil { cta.text.toString() == page.getString(R.string.free_trial_activity_button) }
        assertTrue("no trial offer: " + AppRun.views<TextView>(page.window.decorView).map { it.text }, shown)
        // "29.99" is the price after the trial, as served by the test backend.
        assertTrue(page.findViewById<TextView>(R.id.activity_free_trial_disclaimer_tv).text.contains("29.99"))
        assertTrue(page.findViewById<TextView>(R.id.activity_free_trial_message_tv).text.contains(page.getString(R.string.application_name)))
        screenshot(page.window.decorView, "free-trial")
        cta.performClick()
        // Returns the intent unlaunched so the caller can check its target component.
        return nextStarted()
    }

    @Test
    fun aSignedOutReaderIsAskedToSignInAndASignedInOneGetsAFreeTrialOrder() {
        val backend = AppRun.startBackend()
        try {
            launch(Intent(app, SplashActivity::class.java))
            // Takes the splash screen's started intent off the queue, so the `nextStarted` inside
            // `startTrial` sees the call to action's intent.
            nextStarted()
            assertEquals(AuthenticationActivity::class.java.name, startTrial().component!!.className)
            Accounts.signUpAndSignIn("cy@example.com")
            val order = startTrial()
            assertEquals(PurchaseConfirmationActivity::class.java.name, order.component!!.className)
            // The order carries a `ProductPurchase` under "EXTRA_PRODUCT_PURCHASE"; `isFreeTrial`
            // marks it as the trial rather than a paid purchase.
            val purchase = order.getParcelableExtra<ProductPurchase>("EXTRA_PRODUCT_PURCHASE")!!
            assertEquals(9010, purchase.productId)
            assertEquals(true, purchase.bundlePurchaseView!!.isFreeTrial)

            // The storefront's subscription banner opens the all-you-can-read page; with no store here Play Billing has no price for it.
            AppRun.bindService(LibrarySyncService::class.java)
            val home = AccountRun.home(R.id.menu_shop)
            var banner: View? = null
            // Searches every view for a shown banner image. The result is assigned inside the
            // lambda so it can be used after the wait.
            assertTrue("no subscription banner", idleUntil { banner = AppRun.allViews(home.window.decorView).firstOrNull { it.id == R.id.banner_image && it.isShown }; banner != null })
            (banner!!.parent as View).performClick()
            // The toast count is taken before launching, so the wait below detects only a new
            // toast.
            val toasts = ShadowToast.shownToastCount()
            val aycr = launch(nextStarted())
            assertTrue(aycr is AycrStartReadingActivity)
            assertTrue("no answer shown", idleUntil { ShadowToast.shownToastCount() > toasts })
            screenshot(aycr.window.decorView, "aycr-from-banner")
            // The latest toast must not contain "lateinit", the wording of Kotlin's message for
            // reading an uninitialized lateinit property.
            assertFalse(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("lateinit"))
        } finally {
            backend.stop()
        }
    }
}
