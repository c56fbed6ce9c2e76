/*
 * Looks up a backend account id for a Google e-mail and creates one only when the lookup returns
 * nothing. Separately, it sends the Play purchase history to the payment service. Restoring does
 * not use the id that login returns, so the session must already belong to the right user before
 * restorePurchases runs.
 */
package com.calnovo.payments.domain.interactors

import app.network.api.AuthenticationService
import app.network.api.PaymentService
import app.session.prefs.UserPreferences
import billing.GoogleIapRepository
import com.calnovo.services.model.request.GoogleRestorePurchasesDto
import javax.inject.Inject

/**
 * Google Play purchases tied to a Google account: finds (or registers) the account for a Google
 * e-mail, and restores the account's Play purchase history on the backend.
 */
class GoogleInAppPurchaseInteractor @Inject constructor(
    private val countryCurrencyInteractor: CountryCurrencyInteractor,
    private val authenticationService: AuthenticationService,
    private val googleIapRepository: GoogleIapRepository,
    private val userManagerRepository: UserPreferences,
    private val commerceService: PaymentService
) {

    /**
     * The account id registered for the Google e-mail; an e-mail without one gets a new account,
     * registered under that e-mail.
     */
    suspend fun loginWithGoogleAccount(email: String): Long =
        authenticationService.getZenithAccountId(email).firstOrNull()?.id
            ?: authenticationService.createZenithAccountId(email).id

    /**
     * Sends the Play purchase history (single issues and subscriptions) to the backend, which
     * records the entitlements for the signed-in session; the store's own answer decides what is
     * restored. The request carries no user id: the session identifies the user.
     */
    suspend fun restorePurchases(userId: Long) {
        // Two store queries, one per period name, are joined with the list plus operator, with
        // single issues first; nothing removes duplicates. If either query throws, the backend
        // call below is never made.
        val purchases = googleIapRepository.requestPurchasesList(googleIapRepository.periodNames.singleIssue) +
            googleIapRepository.requestPurchasesList(googleIapRepository.periodNames.subscription)
        // An empty combined list is still sent, so the backend is called even when the store
        // reports no purchases.
        commerceService.restoreGooglePurchases(GoogleRestorePurchasesDto(purchases))
    }
}
