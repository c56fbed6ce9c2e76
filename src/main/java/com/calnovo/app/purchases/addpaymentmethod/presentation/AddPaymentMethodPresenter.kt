/*
 * Drives the add-payment-method screen. It loads the user's saved payment profile and a Braintree
 * client token, fills the country, province and card-expiry selectors, and submits a new Braintree
 * payment method to the payment backend. Every background step goes through runTask with the
 * injected dispatchers, and the task's success or error callback pushes the result back into the
 * view. Loading the profile stores the existing profile id and starts device-data collection; both
 * values are read later when a payment method is submitted.
 */
package com.calnovo.app.purchases.addpaymentmethod.presentation

import app.environment.toPaymentInfoForm
import app.environment.toUserPaymentProfileView
import app.network.api.PaymentService
import com.braintreepayments.api.BraintreeFragment
import com.braintreepayments.api.DataCollector
import com.braintreepayments.api.models.CardNonce
import com.braintreepayments.api.models.PayPalAccountNonce
import com.braintreepayments.api.models.PaymentMethodNonce
import com.calnovo.app.profile.newsstandselector.domain.NewsstandsSelectorInteractor
import com.calnovo.app.purchases.addpaymentmethod.domain.RegionsInteractor
import com.calnovo.app.purchases.addpaymentmethod.domain.TimeInteractor
import app.payment.profile.UserPaymentProfileView
import com.calnovo.core.domain.exception.CalnovoException
import region.Region
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.coroutine.isNetworkError
import com.calnovo.core.presentation.extension.isNullOrEmpty
import errors.ZinioErrorHandler
import com.calnovo.core.presentation.presenter.TaskPresenter
import app.database.repository.ProjectConfigurationRepository
import com.calnovo.payments.domain.interactors.AddPaymentMethodInteractor
import com.calnovo.payments.domain.interactors.ConfigurationInteractor
import com.calnovo.payments.domain.interactors.CountryCurrencyInteractor
import com.calnovo.payments.domain.interactors.UserManagerInteractor
import com.calnovo.services.model.response.UserPaymentProfileBodyDto
import java.util.Locale
import javax.inject.Inject
import javax.inject.Named
import payment.form.PaymentFormData
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class AddPaymentMethodPresenter @Inject constructor(
    private val paymentInfoView: AddPaymentMethodView,
    private val paymentInfoInteractor: AddPaymentMethodInteractor,
    private val newsstandsSelectorInteractor: NewsstandsSelectorInteractor,
    private val projectConfigurationRepository: ProjectConfigurationRepository,
    private val countryCurrencyInteractor: CountryCurrencyInteractor,
    private val regionsInteractor: RegionsInteractor,
    private val commerceService: PaymentService,
    private val paymentInfoStorageInteractor: UserManagerInteractor,
    private val timeInteractor: TimeInteractor,
    private val paymentMethodsInteractor: ConfigurationInteractor,
    @param:Named("projectId") private val projectId: Int,
    private val calnovoCoroutineDispatchers: CoroutineDispatchers
) : TaskPresenter(), AddPaymentMethodPresenterContract {

    /**
     * Set once the Braintree data collector answers in getDeviceData. Until then it stays null,
     * and a profile submitted in the meantime is built without device data.
     */
    private var deviceData: String? = null
    /**
     * Set only when a loaded profile is valid. While it is set, addPaymentMethod deletes that
     * profile before adding the new one.
     */
    private var paymentProfileId: Long? = null

    /**
     * Written when a saved profile's country is preselected and whenever the user picks a country
     * through updateProvinceSelector; it becomes null when the picked region is null.
     */
    override var selectedCountryCode: String? = null

    /**
     * Copies the user id and email from the locally stored user table into the given body. It
     * changes that instance in place and returns the same object.
     */
    private fun constructAddPaymentProfileBodyDtoWith(
        paymentProfileBodyDto: UserPaymentProfileBodyDto
    ): UserPaymentProfileBodyDto {
        val paymentInfoProfile = paymentInfoInteractor.getUserTable()
        paymentProfileBodyDto.userId = paymentInfoProfile.id
        paymentProfileBodyDto.email = paymentInfoProfile.email
        return paymentProfileBodyDto
    }

    private fun constructPaymentProfileBodyDto(
        nonce: String?,
        paymentForm: PaymentFormData
    ): UserPaymentProfileBodyDto {
        // Combines the form fields with the nonce and whatever device data has been collected so
        // far. The handler name and project id are fixed here for every request.
        val userPaymentProfileDto = UserPaymentProfileBodyDto(
            paymentForm.toPaymentInfoForm(), nonce, deviceData
        )
        userPaymentProfileDto.paymentHandler = "braintree"
        userPaymentProfileDto.projectId = projectId
        return userPaymentProfileDto
    }

    /**
     * Removes the profile on the backend. Only when the service reports the deletion does the user
     * manager's logout run; a false result returns without it.
     */
    private suspend fun deletePaymentInformation(paymentProfileId: Long) {
        val deleted = commerceService.deletePaymentProfile(paymentProfileId)
        if (!deleted) return
        paymentInfoStorageInteractor.logout()
    }

    /**
     * Shows and fills the province selector only for US or Canada, and hides it for any other
     * country. The province list loads in the background, and the given province code is selected
     * once the list arrives.
     */
    private fun fetchProvincesAndSelect(region: Region, provinceCodeToSelect: String?) {
        val countryCode = region.code
        if (isUSOrCanada(countryCode)) {
            paymentInfoView.setProvinceSelectorVisibility(true)
            runTask(
                { getCanadaOrUSStates(countryCode) },
                onSuccess = { regions -> fillAndSelectProvinceBy(regions, provinceCodeToSelect) },
                onError = { throwable ->
                    if (throwable.isNetworkError()) {
                        paymentInfoView.onNetworkError()
                    } else {
                        paymentInfoView.onUnexpectedError()
                    }
                },
                coroutineDispatchers = calnovoCoroutineDispatchers
            )
        } else {
            paymentInfoView.setProvinceSelectorVisibility(false)
        }
    }

    /**
     * The loading indicator stays up past this task's success when the view returns a Braintree
     * fragment, because getDeviceData hides it only after device data is collected.
     */
    private fun fetchUserPaymentProfile() {
        paymentInfoView.showLoading()
        runTask(
            task = {
                val transId = paymentInfoInteractor.getUserTable().id
                val userPaymentProfile = paymentInfoInteractor.getUserPaymentProfile(transId)
                val currencyCode = if (userPaymentProfile.countryCode.isNullOrEmpty()) {
                    // With no saved country, the currency for the token request comes from the
                    // current newsstand selection.
                    newsstandsSelectorInteractor.getCurrentCydenex().currencyCode
                } else {
                    // Otherwise the country's configured default currency is mapped through the
                    // country-currency interactor, and the result decides which currency the
                    // Braintree token is requested for.
                    getDefaultCurrencyForCountry(userPaymentProfile.countryCode ?: "")
                }
                val braintreeToken = paymentInfoInteractor
                    .getBrainTreeToken(transId, "braintree", currencyCode)
                PaymentWrapper(braintreeToken, userPaymentProfile.toUserPaymentProfileView())
            },
            onSuccess = {
                val userPaymentProfileView = it.userPaymentProfileView
                if (userPaymentProfileView.isValid()) {
                    // Remembering the id marks this profile for deletion on the next submit. The
                    // saved country and province are then preselected in the background.
                    paymentProfileId = userPaymentProfileView.id.toLong()
                    setRegionsAsSelected(
                        userPaymentProfileView.countryCode ?: "",
                        userPaymentProfileView.provinceCode
                    )
                }
                paymentInfoView.onPaymentProfileReceived(userPaymentProfileView)
                val braintreeFragment = paymentInfoView.onBrainTreeTokenReceived(it.braintreeToken)
                braintreeFragment?.let(this::getDeviceData)
                    ?: paymentInfoView.hideLoading()
            },
            onError = { error ->
                paymentInfoView.hideLoading()
                if (error.isNetworkError()) {
                    paymentInfoView.onNetworkError()
                } else {
                    paymentInfoView.onUnexpectedError()
                }
            },
            coroutineDispatchers = calnovoCoroutineDispatchers
        )
    }

    /**
     * Shows the province list first and then selects by code, so the selection applies to the list
     * just shown.
     */
    private fun fillAndSelectProvinceBy(regions: Array<Region>, provinceCode: String?) {
        paymentInfoView.showProvincesSelector(regions)
        setProvinceSpinnerByProvinceCode(regions, provinceCode)
    }

    /**
     * Any code other than Canada, including null, gets the US state list, so callers check
     * isUSOrCanada first.
     */
    private fun getCanadaOrUSStates(countryCode: String?): Array<Region> {
        return if (isCanada(countryCode)) regionsInteractor.canadaStates() else regionsInteractor.uSStates()
    }

    /**
     * Matches the country code against the region codes, ignoring case. No match or a null code
     * gives position 0: "us" in [CA, US] gives 1, and "fr" gives 0.
     */
    private fun getCountrySelectedPositionByLocale(regions: Array<Region>, countryCode: String?): Int {
        return regions.indexOfFirst { it.code.equals(countryCode, true) }
            .takeIf { it != -1 }
            ?: 0
    }

    /**
     * Looks up the project's configured default currency for the country, then lets the
     * country-currency interactor choose the associated currency given that default.
     */
    private suspend fun getDefaultCurrencyForCountry(countryCode: String): String {
        val defaultCurrency = projectConfigurationRepository.getDefaultCurrencyCode(countryCode)
        return countryCurrencyInteractor.getAssociatedCountryCurrency(countryCode, defaultCurrency)
    }

    /**
     * suspendCoroutine turns the collector's callback into a suspending result, so the task ends
     * when the callback resumes it with the device data string. On error, loading is hidden and
     * deviceData stays null.
     */
    private fun getDeviceData(braintreeFragment: BraintreeFragment) {
        runTask(
            task = {
                suspendCoroutine<String> { continuation ->
                    DataCollector.collectDeviceData(
                        braintreeFragment
                    ) { deviceData -> continuation.resume(deviceData) }
                }
            },
            onSuccess = {
                this.deviceData = it
                paymentInfoView.hideLoading()
            },
            onError = { paymentInfoView.hideLoading() },
            coroutineDispatchers = calnovoCoroutineDispatchers
        )
    }

    /**
     * Tries the device's country codes in order and returns the index of the first region matching
     * any of them, ignoring case, or -1 when none match. For device codes ["fr", "US"] and regions
     * [CA, US, MX], "fr" matches nothing and "US" matches at index 1, so 1 is returned.
     */
    private fun getPositionOfSelectedCountry(
        regions: Array<Region>,
        countryCodesFromDevice: Array<String>
    ): Int {
        var position: Int
        // The position is reset to 0 for each device code, so counting restarts at the first
        // region for every attempt.
        countryCodesFromDevice.forEach { code ->
            position = 0
            regions.forEach { region ->
                if (code.equals(region.code, true)) {
                    // This non-local return leaves the whole function at the first match, skipping
                    // any remaining device codes.
                    return position
                }
                ++position
            }
        }
        return -1
    }

    private fun isCanada(countryCode: String?): Boolean {
        // Compares against the Canada locale's country code "CA", ignoring case; null never
        // matches.
        return Locale.CANADA.country.equals(countryCode, ignoreCase = true)
    }

    /**
     * Compares the card's alpha-three issuing country with the country chosen in the selector. A
     * missing map, an unknown issuing country or a negative position each count as a mismatch.
     */
    private fun isCorrectCountryOfIssuance(cardInfo: CardNonce): Boolean {
        val countryOfIssuance = cardInfo.binData.countryOfIssuance
        val selectedPosition = paymentInfoView.countrySpinnerPositionSelected
        val selectedCountryCode = paymentInfoView.getRegionByPosition(selectedPosition)?.code
        val alphaThreeCodesMap = paymentInfoView.alphaThreeCountryCodes
        if (alphaThreeCodesMap == null || selectedPosition >= alphaThreeCodesMap.size) return false
        val alphaThreeCountryCodePosition = alphaThreeCodesMap[countryOfIssuance] ?: return false
        if (alphaThreeCountryCodePosition < 0) return false
        // The alpha three map holds positions in the regions list,
        // so the region at that position gives the alpha two country code to compare
        val isCorrectCountryOfIssuance = paymentInfoView.getRegionByPosition(alphaThreeCountryCodePosition)?.code == selectedCountryCode
        if (!isCorrectCountryOfIssuance) {
            // if issuer country is incorrect, we update the selector at the correct position
            paymentInfoView.setCountrySelectorAtPosition(alphaThreeCountryCodePosition)
        }
        // A false result makes addPaymentMethod show the different-country dialog instead of
        // submitting, unless trial offers are enabled.
        return isCorrectCountryOfIssuance
    }

    /**
     * Carries both results of the profile load task, so onSuccess receives the token and the
     * converted profile together.
     */
    private data class PaymentWrapper(
        val braintreeToken: String,
        val userPaymentProfileView: UserPaymentProfileView
    )

    /**
     * True for "US" or "CA" ignoring case; null gives false.
     */
    private fun isUSOrCanada(countryCode: String?): Boolean {
        return isCanada(countryCode) || Locale.US.country.equals(
            countryCode,
            ignoreCase = true
        )
    }

    private fun setProvinceSpinnerByProvinceCode(
        regions: Array<Region>,
        provinceCode: String?
    ) {
        // Selects the first region whose code equals the province code, ignoring case, and stops
        // there. A null or unknown code leaves the selection unchanged.
        regions.forEachIndexed { idx, region ->
            if (region.code.equals(provinceCode, ignoreCase = true)) {
                paymentInfoView.setProvinceSelectorAtPosition(idx)
                return
            }
        }
    }

    /**
     * Loads the full country list, records the saved country, shows the list and selects that
     * country, then hands it on so its provinces load and are selected. An unknown code falls back
     * to the first country, and that country's provinces are loaded instead.
     */
    private fun setRegionsAsSelected(countryCode: String, provinceCode: String?) {
        runTask(
            task = { regionsInteractor.countries() },
            onSuccess = { regions ->
                selectedCountryCode = countryCode
                val position = getCountrySelectedPositionByLocale(regions, countryCode)
                paymentInfoView.showCountrySelector(regions)
                paymentInfoView.setCountrySelectorAtPosition(position)
                val selectedCountry = regions[position]
                fetchProvincesAndSelect(selectedCountry, provinceCode)
            },
            coroutineDispatchers = calnovoCoroutineDispatchers
        )
    }

    private fun setSelectors(countries: Array<Region>) {
        // The country list is shown at once; the device-based preselection follows when the device
        // country codes arrive.
        paymentInfoView.showCountrySelector(countries)
        runTask(
            task = {
                getPositionOfSelectedCountry(
                    countries,
                    regionsInteractor.getCountryCodesFromDevice()
                )
            },
            onSuccess = paymentInfoView::setCountrySelectorAtPosition,
            onError = { paymentInfoView.onUnexpectedError() },
            coroutineDispatchers = calnovoCoroutineDispatchers
        )
    }

    /**
     * PayPal nonces only update the PayPal info in the view and are not submitted here. Card
     * nonces are submitted when trial offers are enabled or the issuing country matches. Any other
     * nonce, including null, is submitted as it is, and each submission re-reads the form from the
     * view.
     */
    override fun addPaymentMethod(
        paymentMethod: PaymentMethodNonce?,
        paymentInfoFormView: PaymentFormData,
        paymentProfileAction: String
    ) {
        when (paymentMethod) {
            is PayPalAccountNonce -> paymentInfoView.updatePaypalInfo(paymentMethod)
            is CardNonce -> {
                if (paymentMethodsInteractor.isTrialOfferEnabled() || isCorrectCountryOfIssuance(paymentMethod)) {
                    addPaymentMethod(
                        paymentMethod.nonce,
                        paymentInfoView.getPaymentInfoFormView(false),
                        paymentProfileAction,
                        paymentInfoView.sourceScreen
                    )
                } else {
                    paymentInfoView.showDifferentCountryOfIssuanceDialog()
                }
            }
            else -> {
                addPaymentMethod(
                    paymentMethod?.nonce,
                    paymentInfoView.getPaymentInfoFormView(false),
                    paymentProfileAction,
                    paymentInfoView.sourceScreen
                )
            }
        }
    }

    /**
     * The year string is parsed inside the task, so a non-numeric year fails there. The month
     * equal to selectedMonth, ignoring case, is preselected, and no match selects the first month:
     * for ["01","02","03"] and "03" the position is 2.
     */
    override fun fetchExpirationMonths(selectedYear: String, selectedMonth: String?) {
        runTask(
            task = { timeInteractor.getExpirationCreditCardMonths(selectedYear.toInt()) },
            onSuccess = {
                val position = it.indexOfFirst { month -> month.equals(selectedMonth, true) }
                    .takeIf { index -> index != -1 }
                    ?: 0
                paymentInfoView.showExpirationMonthSelector(it, position)
            },
            onError = { paymentInfoView.onUnexpectedError() },
            coroutineDispatchers = calnovoCoroutineDispatchers
        )
    }

    override fun fetchExpirationYears() {
        runTask(
            task = { timeInteractor.getExpirationCreditCardYears() },
            onSuccess = paymentInfoView::showExpirationYearSelector,
            onError = { paymentInfoView.onUnexpectedError() },
            coroutineDispatchers = calnovoCoroutineDispatchers
        )
    }

    /**
     * Chains into setSelectors with the loaded countries, which shows them and then preselects by
     * device country.
     */
    override fun fetchRegions() {
        runTask(
            task = regionsInteractor::countries,
            onSuccess = this::setSelectors,
            onError = { paymentInfoView.onUnexpectedError() },
            coroutineDispatchers = calnovoCoroutineDispatchers
        )
    }

    /**
     * The alpha-three codes handed to the view are what isCorrectCountryOfIssuance reads back, so
     * card checks fail until this call has delivered them.
     */
    override fun fetchRegionsAlphaThree() {
        runTask(
            task = regionsInteractor::countriesAlphaThree,
            onSuccess = paymentInfoView::onCountryAlphaThreeCodesReceived,
            onError = { paymentInfoView.onUnexpectedError() },
            coroutineDispatchers = calnovoCoroutineDispatchers
        )
    }

    /**
     * When isFreeTrialEnabled is true, the Braintree section is shown and both the profile load
     * and the expiry-year load are started.
     */
    override fun isPaymentMethodBraintreeSupported() {
        if (paymentMethodsInteractor.isFreeTrialEnabled()) {
            paymentInfoView.showPaymentMethodBraintree()
            fetchUserPaymentProfile()
            fetchExpirationYears()
        } else {
            paymentInfoView.hidePaymentMethodBraintree()
        }
    }

    override fun isPaymentMethodPaypalSupported() {
        // Only toggles PayPal visibility on isPriceConversionEnabled; nothing is loaded here.
        if (paymentMethodsInteractor.isPriceConversionEnabled()) {
            paymentInfoView.showPaymentMethodPaypal()
        } else {
            paymentInfoView.hidePaymentMethodPaypal()
        }
    }

    override fun trackClickPaymentMethod(
        paymentProfileAction: String,
        sourceScreen: String,
        paymentProfileType: String
    ) {
        // Forwards the action, source screen and profile type unchanged to the interactor's
        // tracking.
        paymentInfoInteractor.trackPaymentAction(paymentProfileAction, sourceScreen, paymentProfileType)
    }

    /**
     * Unlike fetchProvincesAndSelect, no province is preselected, and every failure is reported as
     * unexpected, whether network or not.
     */
    override fun updateProvinceSelector(region: Region?) {
        selectedCountryCode = region?.code
        if (isUSOrCanada(selectedCountryCode)) {
            paymentInfoView.setProvinceSelectorVisibility(true)
            runTask(
                task = { getCanadaOrUSStates(selectedCountryCode) },
                onSuccess = {
                    paymentInfoView.showProvincesSelector(it)
                },
                onError = { paymentInfoView.onUnexpectedError() },
                coroutineDispatchers = calnovoCoroutineDispatchers
            )
        } else {
            paymentInfoView.setProvinceSelectorVisibility(false)
        }
    }

    /**
     * Runs the whole submission in one task: a previously loaded profile is deleted first, then
     * the body is built and added. If the deletion throws, the add is not attempted and the error
     * path runs.
     */
    override fun addPaymentMethod(
        paymentMethodNonce: String?,
        paymentInfoFormView: PaymentFormData,
        paymentProfileAction: String,
        sourceScreen: String
    ) {
        paymentInfoView.showLoading()
        runTask(
            task = {
                this.paymentProfileId?.let {
                    deletePaymentInformation(it)
                }
                val paymentProfileInfoSdk =
                    constructPaymentProfileBodyDto(paymentMethodNonce, paymentInfoFormView)
                val userPaymentProfileDto = constructAddPaymentProfileBodyDtoWith(paymentProfileInfoSdk)
                paymentInfoInteractor.addPaymentProfile(
                    userPaymentProfileDto,
                    paymentProfileAction,
                    sourceScreen
                )
            },
            onSuccess = {
                paymentInfoView.hideLoading()
                paymentInfoView.onPaymentMethodUpdated(convertUserPaymentProfileDtoToView(it))
            },
            onError = { throwable ->
                paymentInfoView.hideLoading()

                if (throwable !is CalnovoException) {
                    // Only domain exceptions reach the shared handler, which routes them to the
                    // view's error, unexpected-error or network-error callback; anything else is
                    // reported as unexpected.
                    paymentInfoView.onUnexpectedError()
                    return@runTask
                }

                ZinioErrorHandler.handle(
                    calnovoException = throwable,
                    onError = paymentInfoView::onError,
                    onUnexpectedError = paymentInfoView::onUnexpectedError,
                    onNetworkError = paymentInfoView::onNetworkError
                )
            },
            coroutineDispatchers = calnovoCoroutineDispatchers
        )
    }
}
