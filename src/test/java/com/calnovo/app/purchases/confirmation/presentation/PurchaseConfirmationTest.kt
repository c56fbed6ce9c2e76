package com.calnovo.app.purchases.confirmation.presentation

import android.content.Intent
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.calnovo.app.issue.magazineprofile.presentation.MagazineProfileActivity
import com.calnovo.app.purchases.addpaymentmethod.presentation.view.AddPaymentMethodActivity
import com.calnovo.app.purchases.confirmation.presentation.view.PurchaseConfirmationActivity
import com.calnovo.app.purchases.thankyou.presentation.ThankYouActivity
import com.calnovo.app.splash.presentation.activity.SplashActivity
import com.ten.stereophilemag.R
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
import testing.Accounts
import testing.AppRun
import testing.AppRun.app
import testing.AppRun.idleUntil
import testing.AppRun.launch
import testing.AppRun.nextStarted
import testing.AppRun.screenshot

/** Purchase flow (job 10): the confirmation screen prices the issue for the reader's card and places the order, which entitles to read. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PurchaseConfirmationTest {

    @Before
    fun prepare() = AppRun.prepare()

    /** The issue's button on its magazine profile once it reads [title]. */
    private fun singleIssueButton(intent: Intent, title: Int): TextView {
        val profile = launch(intent)
        val button = profile.findViewById<TextView>(R.id.single_issue_button)!!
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
            val issue = MagazineProfileActivity.getCallingIntent(app, 10, "test", false)
            singleIssueButton(issue, R.string.buy_button).performClick()
            val order = nextStarted()
            // Without a payment method the reader is sent to add one.
            launch(order)
            assertEquals(AddPaymentMethodActivity::class.java.name, nextStarted().component!!.className)
            Accounts.addCard("bob@example.com")
            val confirmation = launch(order) as PurchaseConfirmationActivity
            val pay = confirmation.findViewById<TextView>(R.id.btn_purchase)!!
            val price = confirmation.findViewById<TextView>(R.id.purchase_details_price)!!
            assertTrue("no price: ${price.text}", idleUntil { pay.isEnabled && price.text.contains("5.99") })
            screenshot(confirmation.window.decorView, "purchase-confirmation")

            // Paying asks Braintree to verify the card (3-D Secure), which does not answer here: nothing is ordered, and the failed purchase says so.
            pay.performClick()
            val error = ShadowDialog.getLatestDialog() as AlertDialog
            assertEquals(confirmation.getString(R.string.generic_error_title), error.findViewById<TextView>(android.R.id.message)!!.text.toString())
            assertNull(shadowOf(app).nextStartedActivity)
            singleIssueButton(issue, R.string.buy_button)

            // Braintree's nonce (the test plays Braintree's part) places the order; the backend records the issue for the reader.
            val presenter = PurchaseConfirmationActivity::class.java.getDeclaredMethod("getPresenter").apply { isAccessible = true }
            (presenter.invoke(confirmation) as PurchaseConfirmationContract).doPurchase("nonce-from-braintree")
            assertEquals(ThankYouActivity::class.java.name, nextStarted().component!!.className)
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
            Accounts.addCard("dan@example.com", "FR")
            singleIssueButton(MagazineProfileActivity.getCallingIntent(app, 20, "test", false), R.string.buy_button).performClick()
            val confirmation = launch(nextStarted())
            val restricted = confirmation.findViewById<TextView>(R.id.purchase_details_restricted)!!
            val price = confirmation.findViewById<TextView>(R.id.purchase_details_price)!!
            assertTrue("no restriction shown", idleUntil { restricted.isShown && price.text.contains("7.50") })
            assertFalse(confirmation.findViewById<TextView>(R.id.btn_purchase)!!.isEnabled)
        } finally {
            backend.stop()
        }
    }
}
