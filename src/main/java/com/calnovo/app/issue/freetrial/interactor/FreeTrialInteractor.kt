/*
 * A thin facade for the free trial screens with no state of its own: price lookups go to the
 * product price interactor and the login check goes to user preferences.
 */
package com.calnovo.app.issue.freetrial.interactor

import app.issue.model.Price
import app.session.prefs.UserPreferences
import com.calnovo.app.purchases.main.domain.ProductPriceInteractor
import com.calnovo.services.model.request.PurchaseMode
import javax.inject.Inject

/**
 * Price and session lookups of the free trial pages.
 */
class FreeTrialInteractor @Inject constructor(
    private val productPriceInteractor: ProductPriceInteractor,
    private val userManagerRepository: UserPreferences
) {

    /**
     * The price the product costs once its trial ends; a free trial is a subscription product.
     */
    suspend fun getFreeTrialProductPrice(
        productId: Long,
        purchaseMode: PurchaseMode = PurchaseMode.SUBSCRIPTION
    ): Price = productPriceInteractor.getFreeTrialProductPrice(productId, purchaseMode)

    /**
     * Reads user preferences on each call; nothing is cached here.
     */
    fun isUserLogged(): Boolean = userManagerRepository.isUserLogged()
}
