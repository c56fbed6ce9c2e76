/*
 * Drives purchases against a backend started per test, each with a newly signed-in account. The
 * first test follows buy with no card saved to the add-card screen and adds a card. It then
 * reopens the confirmation and sees a card-verification failure order nothing. Finally it calls
 * the presenter's doPurchase with a nonce, and expects the thank-you screen and the issue's button
 * changing to read. The second uses a card from another country and expects the restriction shown
 * and pay disabled. The third maps the profile's subscription, has a wrong coupon refused and a
 * right one lower the total, then orders.
 */
package com.calnovo.app.purchases.confirmation.presentation

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.calnovo.app.issue.magazineprofile.presentation.MagazineProfileActivity
import com.calnovo.app.issue.magazineprofile.presentation.MagazineProfilePresenter
import com.calnovo.app.purchases.addpaymentmethod.presentation.view.AddPaymentMethodActivity
import com.calnovo.app.purchases.confirmation.presentation.view.CouponCodeDialogFragment
import com.calnovo.app.purchases.confirmation.presentation.view.PurchaseConfirmationActivity
import com.calnovo.app.purchases.thankyou.presentation.ThankYouActivity
import com.calnovo.app.splash.presentation.activity.SplashActivity
import com.google.android.material.textfield.TextInputLayout
import com.ten.stereophilemag.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import purchase.mapping.PurchaseInfoMapper
import testing.Accounts
import testing.AppRun
import testing.AppRun.app
import testing.AppRun.idleUntil
import testing.AppRun.launch
import testing.AppRun.nextStarted
import testing.AppRun.screenshot

/**
 * Purchase flow (job 10): the confirmation screen prices the issue for the reader's card and places the order, which entitles to read;
 * a subscription takes only a coupon the backend knows for it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PurchaseConfirmationTest {

    @Before
    fun prepare() = AppRun.prepare()

    /** The issue's button on its magazine profile once it reads [title]. */
    private fun singleIssueButton(intent: Intent, title: Int): TextView {
        // A new profile is launched on each call, so later calls read the issue's state afresh.
        val profile = launch(intent)
        val button = profile.findViewById<TextView>(R.id.single_issue_button)!!
        // On timeout the message gives both the expected title and the button's actual text.
        assertTrue("no ${profile.getString(title)}: ${button.text}", idleUntil { button.isShown && button.text.toString() == profile.getString(title) })
        return button
    }

    @Test
    fun withoutACardTheReaderAddsOneAnUnverifiedCardOrdersNothingAndAPaidOrderEntitlesToRead() {
        val backend = AppRun.startBackend()
        try {
            launch(Intent(app, SplashActivity::class.java))
            nextStarted()
            Accounts.signUpAndSignIn("bob@example.com")
            // The intent is kept so the profile can be relaunched after each purchase attempt to
            // read the button.
            val issue = MagazineProfileActivity.getCallingIntent(app, 10, "test", false)
            singleIssueButton(issue, R.string.buy_button).performClick()
            // The confirmation intent is kept and launched twice: once without a card, and again
            // after one is added.
            val order = nextStarted()
            // Without a payment method the reader is sent to add one.
            launch(order)
            // With no payment method, launching the order starts the add-card screen, whose intent
            // is taken here.
            val addCard = nextStarted()
            assertEquals(AddPaymentMethodActivity::class.java.name, addCard.component!!.className)
            val form = launch(addCard)
            // A filled country spinner marks the form as loaded. The result is not asserted; the
            // next line checks the form.
            idleUntil { form.findViewById<Spinner>(R.id.sp_country).count > 0 }
            assertTrue("no card form", form.findViewById<View>(R.id.card_form_container).isShown)
            screenshot(form.window.decorView, "add-card")
            Accounts.addCard("bob@example.com")
            // Launching the same order intent with a card now saved opens the confirmation screen
            // itself.
            val confirmation = launch(order) as PurchaseConfirmationActivity
            val pay = confirmation.findViewById<TextView>(R.id.btn_purchase)!!
            val price = confirmation.findViewById<TextView>(R.id.purchase_details_price)!!
            // The wait ends only when pay is enabled and the price shows 5.99, so pricing has
            // loaded.
            assertTrue("no price: ${price.text}", idleUntil { pay.isEnabled && price.text.contains("5.99") })
            screenshot(confirmation.window.decorView, "purchase-confirmation")

            // Paying asks Braintree to verify the card (3-D Secure), which does not answer here: nothing is ordered, and the failed purchase says so.
            pay.performClick()
            // The cast fails if the latest dialog is not an AlertDialog. Its message must equal
            // the generic error title.
            val error = ShadowDialog.getLatestDialog() as AlertDialog
            assertEquals(confirmation.getString(R.string.generic_error_title), error.findViewById<TextView>(android.R.id.message)!!.text.toString())
            // No activity was started, so no thank-you screen appeared.
            assertNull(shadowOf(app).nextStartedActivity)
            // The button still reads buy, so no entitlement was recorded.
            singleIssueButton(issue, R.string.buy_button)

            // Braintree's nonce (the test plays Braintree's part) places the order; the backend records the issue for the reader.
            val presenter = PurchaseConfirmationActivity::class.java.getDeclaredMethod("getPresenter").apply { isAccessible = true }
            (presenter.invoke(confirmation) as PurchaseConfirmationContract).doPurchase("nonce-from-braintree")
            // A completed order ends by starting the thank-you activity.
            val thanks = nextStarted()
            assertEquals(ThankYouActivity::class.java.name, thanks.component!!.className)
            screenshot(launch(thanks).window.decorView, "thank-you")
            // The relaunched profile now offers read, which the backend's record of the issue
            // allows.
            singleIssueButton(issue, R.string.read_button)
        } finally {
            backend.stop()
        }
    }

    @Test
    fun aPublicationRestrictedInTheCardsCountryCannotBePaid() {
        val backend = AppRun.startBackend()
        try {
            launch(Intent(app, SplashActivity::class.java))
            nextStarted()
            Accounts.signUpAndSignIn("dan@example.com")
            // The card is added with country FR, which the publication's restriction must cover.
            Accounts.addCard("dan@example.com", "FR")
            singleIssueButton(MagazineProfileActivity.getCallingIntent(app, 20, "test", false), R.string.buy_button).performClick()
            val confirmation = launch(nextStarted())
            val restricted = confirmation.findViewById<TextView>(R.id.purchase_details_restricted)!!
            val price = confirmation.findViewById<TextView>(R.id.purchase_details_price)!!
            // Both the restriction and the 7.50 price must be shown before pay is checked.
            assertTrue("no restriction shown", idleUntil { restricted.isShown && price.text.contains("7.50") })
            // With the restriction shown, the pay button stays disabled.
            assertFalse(confirmation.findViewById<TextView>(R.id.btn_purchase)!!.isEnabled)
        } finally {
            backend.stop()
        }
    }

    @Test
    fun aWrongCouponIsRefusedAndTheRightOneLowersTheSubscriptionOrder() {
        val backend = AppRun.startBackend()
        try {
            launch(Intent(app, SplashActivity::class.java))
            nextStarted()
            Accounts.signUpAndSignIn("eve@example.com")
            Accounts.addCard("eve@example.com")
            // the subscription's confirmation, opened with the purchase the app maps from the subscription on its profile
            val profile = MagazineProfileActivity::class.java.getDeclaredMethod("getPresenter").apply { isAccessible = true }
                .invoke(launch(MagazineProfileActivity.getCallingIntent(app, 20, "test", false))) as MagazineProfilePresenter
            // Reading issueDetail is wrapped, so an exception while the details load counts as not
            // ready rather than failing the wait.
            assertTrue("no subscription", idleUntil { runCatching { profile.issueDetail.subscriptions.isNotEmpty() }.getOrDefault(false) })
            // The mapper is built from the resources repository in the app's graph. single() fails
            // unless the profile has exactly one subscription, and !! fails if mapping gives null.
            val subscription = PurchaseInfoMapper(AppRun.graph("provideResourcesRepository\$configuration_releaseProvider"))
                .mapFromSubscriptionPurchaseInfo(profile.issueDetail, profile.issueDetail.subscriptions.single())!!
            val confirmation = launch(PurchaseConfirmationActivity.getCallingIntent(app, subscription)) as PurchaseConfirmationActivity
            val price = confirmation.findViewById<TextView>(R.id.purchase_details_price)!!
            // The price before any coupon is 19.99.
            assertTrue("no price: ${price.text}", idleUntil { price.text.contains("19.99") })
            confirmation.findViewById<TextView>(R.id.purchase_details_add_coupon)!!.performClick()
            // Waits until the coupon dialog fragment has created its view, which requireView then
            // returns.
            idleUntil { confirmation.supportFragmentManager.findFragmentByTag(CouponCodeDialogFragment.TAG)?.view != null }
            val coupon = confirmation.supportFragmentManager.findFragmentByTag(CouponCodeDialogFragment.TAG)!!.requireView()
            // Types a code into the dialog and taps apply once the apply button is shown again.
            fun apply(code: String) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the dialog's input comes back 500 ms after an error
                assertTrue(idleUntil { coupon.findViewById<TextView>(R.id.apply_coupon)!!.isShown })
                coupon.findViewById<EditText>(R.id.coupon_edit_input)!!.setText(code)
                coupon.findViewById<TextView>(R.id.apply_coupon)!!.performClick()
            }
            apply("WINTER5")
            val input = coupon.findViewById<TextInputLayout>(R.id.add_coupon_input)!!
            // The refusal shows as the input layout's error, equal to the wrong-coupon string.
            assertTrue("wrong coupon not refused", idleUntil { input.error?.toString() == confirmation.getString(R.string.wrong_coupon_error) })

            // The second code is entered into the same dialog after the refusal.
            apply("SPRING5")
            val total = confirmation.findViewById<TextView>(R.id.purchase_details_total)!!
            // The total drops from 19.99 to 14.99, five less, once the right coupon is applied.
            assertTrue("coupon not applied: ${total.text}", idleUntil { total.text.contains("14.99") })
            val presenter = PurchaseConfirmationActivity::class.java.getDeclaredMethod("getPresenter").apply { isAccessible = true }
            (presenter.invoke(confirmation) as PurchaseConfirmationContract).doPurchase("nonce-from-braintree")
            // Only the started activity's class is checked after the discounted order.
            assertEquals(ThankYouActivity::class.java.name, nextStarted().component!!.className)
        } finally {
            backend.stop()
        }
    }
}
