/*
 * Receives country, state and currency codes, then updates the presenter's purchase and country,
 * optionally reprices, shows product info and requests the payment token.
 */
package com.calnovo.app.purchases.confirmation.presentation

internal class FetchPaymentProfileCallback(
    private val presenter: PurchaseConfirmationPresenter,
    private val updatePrice: Boolean
) : (String, String, String) -> Unit {

    override fun invoke(countryCode: String, stateCode: String, currencyCode: String) {
        presenter.productPurchase = presenter.view.productPurchase
        presenter.countryCode = countryCode
        // The state code is used only for repricing, so it is ignored when updatePrice is false.
        if (updatePrice) {
            presenter.updatePrice(countryCode, stateCode)
        }
        presenter.showProductInfo(countryCode)
        presenter.getUserPaymentToken(currencyCode)
    }
}
