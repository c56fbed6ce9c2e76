/*
 * Builds an Intent for each purchase screen from the application context and starts it through the
 * dispatcher with a fixed request code. The result handler tells the screens apart by those codes:
 * 1001 summary, 1003 payment method, 1005 restore, 1007 confirmation. Both thank-you pages share
 * 1010, so their results cannot be told apart by request code alone.
 */
package app.navigation

import android.app.Application
import com.ten.stereophilemag.R
import com.calnovo.app.base.navigator.NavigationDispatcher
import com.calnovo.app.base.navigator.NavigationFacade
import com.calnovo.app.purchases.addpaymentmethod.presentation.view.AddPaymentMethodActivity
import com.calnovo.app.purchases.confirmation.presentation.view.PurchaseConfirmationActivity
import com.calnovo.app.purchases.restore.presentation.RestorePurchaseActivity
import com.calnovo.app.purchases.summary.presentation.PaymentSummaryActivity
import com.calnovo.app.purchases.thankyou.presentation.BundleThankYouActivity
import com.calnovo.app.purchases.thankyou.presentation.ThankYouActivity
import com.calnovo.services.model.PromotionType
import app.purchase.BundleOrderResult
import app.purchase.OrderResult
import app.purchase.ProductPurchase
import javax.inject.Inject

class PurchaseNavigator @Inject constructor(
    private val application: Application,
    private val dispatcher: NavigationDispatcher
) : NavigationFacade(dispatcher) {

    fun navigateToAycrThankYouPage(
        bundleOrderResult: BundleOrderResult,
        promotionType: PromotionType?
    ) {
        // The promotion type may be null and is passed on as is.
        val intent = BundleThankYouActivity.getCallingIntent(application, bundleOrderResult, promotionType)
        dispatcher.startActivityForResult(
            intent, 1010
        )
    }

    /*
    Startet die Activity zur Eingabe der Zahlungsinformationen.
    */
    fun navigateToPaymentInformationForResult(paymentProfileAction: String, sourceScreen: String) {
        val intent = AddPaymentMethodActivity.getCallingIntent(application, paymentProfileAction, sourceScreen)
        // Request code 1003 identifies the result of adding a payment method.
        dispatcher.startActivityForResult(intent, 1003)
    }

    /*
    Startet die Zahlungsuebersicht.
    Ohne sourceScreen wird der Einstellungs-Screen als Quelle uebergeben.
    */
    fun navigateToPaymentSummary(sourceScreen: String? = null) {
        // A null source is replaced by the localized settings source string, so the summary screen
        // always receives a value.
        val screen = sourceScreen
            ?: application.getString(R.string.an_value_payment_info_source_screen_settings)

        val intent = PaymentSummaryActivity.getCallingIntent(application, screen)
        dispatcher.startActivityForResult(intent, 1001)
    }

    /*
    Navigiert zur Kaufbestaetigungsseite.
    */
    fun navigateToPurchaseSummary(productPurchase: ProductPurchase) {
        val intent = PurchaseConfirmationActivity.getCallingIntent(application, productPurchase)
        // Request code 1007 identifies the result of the purchase confirmation.
        dispatcher.startActivityForResult(
            intent,
            1007
        )
    }

    /*
    Navigiert zur Wiederherstellung von Kaeufen.
     */
    fun navigateToRestorePurchases() {
        val intent = RestorePurchaseActivity.getCallingIntent(application)
        dispatcher.startActivityForResult(
            intent,
            1005
        )
    }

    /*
    Navigiert zur "Danke"-Seite nach dem Kauf.
    */
    fun navigateToThankYouPage(
        orderResult: OrderResult,
        sourceScreen: String? = null,
        promotionType: PromotionType?
    ) {
        // sourceScreen has a default but promotionType does not, so a caller that leaves out
        // sourceScreen must pass promotionType by name.
        val intent = ThankYouActivity.getCallingIntent(application, orderResult, sourceScreen, promotionType)
        dispatcher.startActivityForResult(
            intent,1010
        )
    }
}
