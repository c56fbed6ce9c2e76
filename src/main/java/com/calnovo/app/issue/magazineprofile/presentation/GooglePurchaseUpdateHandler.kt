/*
 * Adapts a two-argument callback, a Google purchase and its order date, onto
 * onGooglePurchaseUpdated and passes both values through unchanged.
 */
package com.calnovo.app.issue.magazineprofile.presentation

import com.calnovo.services.model.request.GooglePurchase
import java.util.Date

private class GooglePurchaseUpdateHandler(
    private val receiver: MagazineProfilePresenter
) : (@JvmSuppressWildcards GooglePurchase, @JvmSuppressWildcards Date) -> @JvmSuppressWildcards Unit {
    override fun invoke(purchase: GooglePurchase, orderDate: Date) {
        receiver.onGooglePurchaseUpdated(purchase, orderDate)
    }
}
