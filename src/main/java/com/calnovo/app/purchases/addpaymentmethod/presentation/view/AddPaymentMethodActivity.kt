/*
 * Collects either card details with a billing address or an approved PayPal account and passes
 * them to the presenter, which answers through the view methods below. onCreate binds the layouts,
 * wires listeners and starts in card mode. It then asks the presenter for regions, alpha-three
 * codes and which methods are supported. The Braintree fragment only exists after
 * onBrainTreeTokenReceived. Card saves go through Card.tokenize and return via its nonce listener,
 * while PayPal saves reuse the nonce kept by updatePaypalInfo. A stored profile ends the screen
 * with RESULT_OK.
 */
package com.calnovo.app.purchases.addpaymentmethod.presentation.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import androidx.appcompat.app.AlertDialog
import app.payment.profile.UserPaymentProfileView
import app.ui.binding.AddPaymentMethodBinding
import app.ui.binding.PaymentButtonsBinding
import com.braintreepayments.api.BraintreeFragment
import com.braintreepayments.api.Card
import com.braintreepayments.api.PayPal
import com.braintreepayments.api.exceptions.InvalidArgumentException
import com.braintreepayments.api.interfaces.BraintreeCancelListener
import com.braintreepayments.api.interfaces.BraintreeErrorListener
import com.braintreepayments.api.interfaces.PaymentMethodNonceCreatedListener
import com.braintreepayments.api.models.CardBuilder
import com.braintreepayments.api.models.PayPalAccountNonce
import com.braintreepayments.api.models.PayPalRequest
import com.braintreepayments.api.models.PaymentMethodNonce
import com.calnovo.app.base.dialog.DialogNavigator
import com.calnovo.app.purchases.addpaymentmethod.presentation.AddPaymentMethodPresenterContract
import com.calnovo.app.purchases.addpaymentmethod.presentation.AddPaymentMethodView
import com.calnovo.core.presentation.extension.hide
import com.calnovo.core.presentation.extension.show
import com.calnovo.core.presentation.view.CalnovoToolbar
import com.ten.stereophilemag.R
import javax.inject.Inject
import payment.form.PaymentFormData
import region.Region

/**
 * Adds or replaces the user's payment method: a card (tokenized by Braintree, with its billing
 * address) or a PayPal account. Returns RESULT_OK once the backend stored the new profile.
 */
class AddPaymentMethodActivity : InjectableAddPaymentMethodActivity(), AddPaymentMethodView {

    companion object {
        private const val EXTRA_PAYMENT_PROFILE_ACTION = "EXTRA_PAYMENT_PROFILE_ACTION"
        private const val EXTRA_SOURCE_SCREEN = "EXTRA_SOURCE_SCREEN"

        /**
         * Both extras are read back on each access, and a missing one becomes empty text rather
         * than null.
         */
        fun getCallingIntent(context: Context, paymentProfileAction: String, sourceScreen: String): Intent =
            Intent(context, AddPaymentMethodActivity::class.java)
                .putExtra(EXTRA_PAYMENT_PROFILE_ACTION, paymentProfileAction)
                .putExtra(EXTRA_SOURCE_SCREEN, sourceScreen)
    }

    @Inject
    lateinit var dialogNavigator: DialogNavigator
    @field:Inject
    override lateinit var presenter: AddPaymentMethodPresenterContract

    /**
     * Null until onCountryAlphaThreeCodesReceived stores the presenter's map; this class only
     * stores it.
     */
    override var alphaThreeCountryCodes: Map<String, Int>? = null

    /**
     * Read live from the spinner on each access; -1 when nothing is selected.
     */
    override val countrySpinnerPositionSelected: Int
        get() = binding.billingInfoForm.countrySpinner.selectedItemPosition

    override val sourceScreen: String
        get() = intent.getStringExtra(EXTRA_SOURCE_SCREEN).orEmpty()

    private val paymentProfileAction: String
        get() = intent.getStringExtra(EXTRA_PAYMENT_PROFILE_ACTION).orEmpty()

    private lateinit var binding: AddPaymentMethodBinding
    private lateinit var buttons: PaymentButtonsBinding
    private lateinit var monthSpinner: Spinner
    private lateinit var yearSpinner: Spinner
    private lateinit var cvvField: EditText
    /**
     * Kept in step with the spinner adapters by the region selector methods, so spinner positions
     * index these arrays. Empty until the presenter delivers regions.
     */
    private var countries: Array<Region> = emptyArray()
    private var provinces: Array<Region> = emptyArray()
    /**
     * Null until a token arrives, or when the token was rejected. Card saves need it, and the
     * PayPal button does nothing without it.
     */
    private var braintreeFragment: BraintreeFragment? = null
    /**
     * Set by updatePaypalInfo and null until then; a non-PayPal nonce resets it to null.
     */
    private var paypalNonce: PayPalAccountNonce? = null
    private var isPaypalMode = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AddPaymentMethodBinding.inflate(layoutInflater)
        setContentView(binding.root)
        findViewById<CalnovoToolbar>(R.id.toolbar).attach(this)
            .setHomeAsUp(true)
            .setTitleVisible(true)
            .setTitle(getString(R.string.add_payment_method_title))
        // The card extra and buttons must be bound before setListeners, which touches yearSpinner
        // and buttons. In the reverse order the lateinit reads would throw.
        bindCardExtra()
        bindButtons()
        setListeners()
        // Card mode is the starting state; hidePaymentMethodBraintree moves to PayPal when cards
        // are not supported.
        selectPaypalMode(false)
        // Presenter requests come only after every view they may update is bound.
        presenter.fetchRegions()
        presenter.fetchRegionsAlphaThree()
        presenter.isPaymentMethodBraintreeSupported()
        presenter.isPaymentMethodPaypalSupported()
    }

    private fun bindCardExtra() {
        // Inflated detached and then added by hand, so extra is the layout's own root and the
        // lookups below search only inside it.
        val extra = layoutInflater.inflate(R.layout.add_payment_method_card_extra, binding.cardFormContainer, false)
        binding.cardFormContainer.addView(extra)
        monthSpinner = extra.findViewById(R.id.add_payment_expiration_month)
        yearSpinner = extra.findViewById(R.id.add_payment_expiration_year)
        cvvField = extra.findViewById(R.id.add_payment_cvv)
    }

    private fun bindButtons() {
        val view = layoutInflater.inflate(R.layout.payment_buttons, binding.paymentInfoFooter, false)
        binding.paymentInfoFooter.addView(view)
        buttons = PaymentButtonsBinding.bind(view)
    }

    private fun setListeners() {
        binding.radioCards.setOnClickListener { selectPaypalMode(false) }
        binding.radioPaypal.setOnClickListener { selectPaypalMode(true) }
        buttons.cancelButton.setOnClickListener { finish() }
        buttons.saveButton.setOnClickListener { onSaveClicked() }
        binding.paypalForm.payPalButton.setOnClickListener {
            // Needs the Braintree fragment; before a token arrives, taps do nothing.
            braintreeFragment?.let { PayPal.requestBillingAgreement(it, PayPalRequest()) }
        }
        // Every country change asks the presenter to rebuild provinces; a position past the end of
        // countries passes null.
        binding.billingInfoForm.countrySpinner.onItemSelectedListener = onItemSelected { position ->
            presenter.updateProvinceSelector(getRegionByPosition(position))
        }
        yearSpinner.onItemSelectedListener = onItemSelected { position ->
            val year = yearSpinner.adapter?.getItem(position)?.toString() ?: return@onItemSelected
            presenter.fetchExpirationMonths(year, monthSpinner.selectedItem?.toString())
        }
    }

    /**
     * Adapts a position lambda to the two-method listener; a cleared selection is ignored.
     */
    private fun onItemSelected(onSelected: (Int) -> Unit) = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) = onSelected(position)
        override fun onNothingSelected(parent: AdapterView<*>?) = Unit
    }

    private fun selectPaypalMode(paypal: Boolean) {
        isPaypalMode = paypal
        // Both radio buttons are set so exactly one stays checked, whichever was clicked.
        binding.radioPaypal.isChecked = paypal
        binding.radioCards.isChecked = !paypal
        if (paypal) {
            binding.paypalFormContainer.show()
            binding.cardFormContainer.hide()
        } else {
            binding.paypalFormContainer.hide()
            binding.cardFormContainer.show()
        }
    }

    /**
     * A card is tokenized first (the nonce then goes through the presenter's country check); a
     * PayPal account is saved with the nonce its approval returned.
     */
    private fun onSaveClicked() {
        // Copied to a local so the null check below also covers its use in Card.tokenize.
        val fragment = braintreeFragment
        if (isPaypalMode) {
            presenter.trackClickPaymentMethod(paymentProfileAction, sourceScreen,
                getString(R.string.an_value_payment_method_type_paypal))
            // Does not need the fragment. If no account was approved yet, a null nonce and a form
            // read only from the typed fields go to the presenter.
            presenter.addPaymentMethod(paypalNonce?.nonce, getPaymentInfoFormView(true, paypalNonce),
                paymentProfileAction, sourceScreen)
        } else if (fragment != null) {
            presenter.trackClickPaymentMethod(paymentProfileAction, sourceScreen,
                getString(R.string.an_value_payment_method_type_creditcard))
            // Built without a nonce, so only typed values are used. The loading state blocks the
            // save button until a fragment listener calls hideLoading.
            val form = getPaymentInfoFormView(true)
            showLoading(false)
            Card.tokenize(fragment, CardBuilder()
                .cardholderName("${form.firstName.orEmpty()} ${form.lastName.orEmpty()}".trim())
                .cardNumber(form.cardNumber)
                .expirationMonth(form.expirationMonth.toString())
                .expirationYear(form.expirationYear.toString())
                .cvv(form.cvv)
                .postalCode(form.zipCode))
        } else {
            // Card mode without a fragment: either no token has arrived or it was rejected.
            onUnexpectedError()
        }
    }

    override fun getPaymentInfoFormView(isNewPaymentMethod: Boolean, nonce: PaymentMethodNonce?): PaymentFormData =
        PaymentFormData().apply {
            // Every field is read fresh from the views on each call; nothing is cached.
            firstName = binding.cardForm.cardFirstNameField.text?.toString()
            lastName = binding.cardForm.cardLastNameField.text?.toString()
            cardNumber = binding.cardForm.cardNumberField.text?.toString()
            cvv = cvvField.text?.toString()
            address = binding.billingInfoForm.addressField.text?.toString()
            city = binding.billingInfoForm.cityField.text?.toString()
            postalCode = binding.billingInfoForm.zipPostCodeField.text?.toString()
            // zipCode copies postalCode; the card builder reads zipCode.
            zipCode = postalCode
            // Null when the spinner's position has no region, for example before countries arrived
            // or with no selection.
            countryCode = getRegionByPosition(countrySpinnerPositionSelected)?.code
            // Sent only while the province spinner is shown; a hidden spinner gives null even if
            // it still holds a selection.
            state = if (binding.billingInfoForm.provinceSpinner.visibility == View.VISIBLE) {
                provinces.getOrNull(binding.billingInfoForm.provinceSpinner.selectedItemPosition)?.code
            } else null
            // Text that is not a whole number, or no selection, becomes 0: 03 gives 3, and an
            // empty spinner gives 0.
            expirationMonth = monthSpinner.selectedItem?.toString()?.toIntOrNull() ?: 0
            expirationYear = yearSpinner.selectedItem?.toString()?.toIntOrNull() ?: 0
            (nonce as? PayPalAccountNonce)?.let {
                paypalEmail = it.email
                // For a PayPal nonce, its non-null names replace the typed ones; a null name keeps
                // what was typed.
                firstName = it.firstName ?: firstName
                lastName = it.lastName ?: lastName
            }
        }

    /**
     * getOrNull turns -1 or any out-of-range position into null instead of throwing.
     */
    override fun getRegionByPosition(position: Int): Region? = countries.getOrNull(position)

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun showLoading(show: Boolean) {
        binding.progressBar.show()
        // Save stays disabled until hideLoading re-enables it, so a pending save cannot be started
        // twice.
        buttons.saveButton.isEnabled = false
    }

    override fun hideLoading() {
        binding.progressBar.hide()
        buttons.saveButton.isEnabled = true
    }

    override fun hidePaymentMethodBraintree() {
        binding.creditCardRl.hide()
        binding.cardFormContainer.hide()
        // Without cards, PayPal becomes the selected mode so a save never takes the card branch.
        selectPaypalMode(true)
    }

    override fun hidePaymentMethodPaypal() {
        binding.paypalRl.hide()
        binding.paypalFormContainer.hide()
    }

    override fun showPaymentMethodBraintree() {
        binding.creditCardRl.show()
    }

    override fun showPaymentMethodPaypal() {
        binding.paypalRl.show()
    }

    override fun onBrainTreeTokenReceived(token: String): BraintreeFragment? {
        braintreeFragment = try {
            // newInstance throws InvalidArgumentException for a token it rejects. The fragment
            // then stays null, so card saves show the unexpected-error dialog.
            BraintreeFragment.newInstance(this, token).also { fragment ->
                fragment.addListener(PaymentMethodNonceCreatedListener { nonce ->
                    hideLoading()
                    // The form is read again now, after tokenizing, and sent with the card nonce.
                    // This call takes no source screen, unlike the PayPal save.
                    presenter.addPaymentMethod(nonce, getPaymentInfoFormView(false), paymentProfileAction)
                })
                fragment.addListener(BraintreeErrorListener {
                    hideLoading()
                    onUnexpectedError()
                })
                fragment.addListener(BraintreeCancelListener { hideLoading() })
            }
        } catch (exception: InvalidArgumentException) {
            null
        }
        return braintreeFragment
    }

    override fun onCountryAlphaThreeCodesReceived(result: Map<String, Int>) {
        alphaThreeCountryCodes = result
    }

    override fun onError(tittle: String, message: String) {
        AlertDialog.Builder(this)
            .setTitle(tittle)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    override fun onNetworkError() {
        dialogNavigator.showErrorDialog(R.string.generic_network_error_message, R.string.generic_network_error_title)
    }

    override fun onUnexpectedError() {
        dialogNavigator.showInfoDialog(R.string.generic_error_title)
    }

    override fun onPaymentMethodUpdated(userPaymentProfile: UserPaymentProfileView) {
        // RESULT_OK carries no data; the new profile is not passed back to the caller.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onPaymentProfileReceived(paymentProfile: UserPaymentProfileView) {
        // An invalid profile leaves the form as it is. Only names and address text are prefilled,
        // never card details.
        if (!paymentProfile.isValid()) return
        binding.cardForm.cardFirstNameField.setText(paymentProfile.firstName)
        binding.cardForm.cardLastNameField.setText(paymentProfile.lastName)
        binding.billingInfoForm.addressField.setText(paymentProfile.address)
        binding.billingInfoForm.cityField.setText(paymentProfile.city)
        binding.billingInfoForm.zipPostCodeField.setText(paymentProfile.postalCode)
    }

    override fun setCountrySelectorAtPosition(position: Int) {
        // Negative positions, such as a not-found index, keep the current selection.
        if (position >= 0) binding.billingInfoForm.countrySpinner.setSelection(position)
    }

    override fun setProvinceSelectorAtPosition(position: Int) {
        if (position >= 0) binding.billingInfoForm.provinceSpinner.setSelection(position)
    }

    override fun setProvinceSelectorVisibility(isVisible: Boolean) {
        if (isVisible) binding.billingInfoForm.provinceSpinner.show()
        else binding.billingInfoForm.provinceSpinner.hide()
    }

    override fun showCountrySelector(countries: Array<Region>) {
        this.countries = countries
        binding.billingInfoForm.countrySpinner.adapter =
            RegionSpinnerAdapter(this, android.R.layout.simple_spinner_dropdown_item, countries.toList())
    }

    override fun showProvincesSelector(provinces: Array<Region>) {
        this.provinces = provinces
        binding.billingInfoForm.provinceSpinner.adapter =
            RegionSpinnerAdapter(this, android.R.layout.simple_spinner_dropdown_item, provinces.toList())
    }

    override fun showExpirationMonthSelector(months: Array<String>, selected: Int) {
        monthSpinner.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, months)
        monthSpinner.setSelection(selected)
    }

    override fun showExpirationYearSelector(years: Array<String>) {
        yearSpinner.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, years)
    }

    override fun showDifferentCountryOfIssuanceDialog() {
        dialogNavigator.showInfoDialog(R.string.add_payment_method_different_country)
    }

    /** The approved PayPal account is kept until the user saves it. */
    override fun updatePaypalInfo(nonce: PaymentMethodNonce) {
        paypalNonce = nonce as? PayPalAccountNonce
        // A non-PayPal nonce blanks the email text, yet the view is still shown.
        binding.paypalForm.emailText.text = paypalNonce?.email
        binding.paypalForm.emailText.show()
    }
}
