/*
 * Looks up the newsstand of a payment country and compares its id with the stored newsstand id, to
 * choose between storing and clearing the payment codes.
 */
package com.calnovo.payments.domain.interactors

import app.network.api.CydenexService
import app.session.prefs.UserPreferences
import javax.inject.Inject

/**
 * Keeps the stored payment country in step with the user's newsstand. A payment country whose
 * newsstand is the user's own is stored with its province, so prices resolve in that country's
 * currency; any other country clears the stored codes, so prices fall back to the newsstand's
 * currency.
 */
class PaymentProfileMatchCountryInteractor @Inject constructor(
    private val newsstandsService: CydenexService,
    private val paymentInfoStorageInteractor: UserManagerInteractor,
    private val userManagerRepository: UserPreferences
) {

    suspend fun matchCountry(countryCode: String, provinceCode: String?) {
        val cydenexInfo = newsstandsService.getCydenexInfoByCode(countryCode)
        // For example, with stored newsstand 7, a country whose newsstand is 7 stores the codes
        // and one whose newsstand is 9 clears them.
        if (cydenexInfo.id == userManagerRepository.getCydenexId()) {
            // A null province is stored as an empty string.
            paymentInfoStorageInteractor.updateCredentials(countryCode, provinceCode.orEmpty())
        } else {
            // Clearing goes through the storage interactor's logout.
            paymentInfoStorageInteractor.logout()
        }
    }

    /**
     * Another name for matchCountry, with identical behaviour.
     */
    suspend fun checkCountryMatch(countryCode: String, provinceCode: String?) =
        matchCountry(countryCode, provinceCode)
}
