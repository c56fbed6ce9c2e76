/*
 * Resolves country and currency codes for the current user from the Cydenex service, stored user
 * preferences and project configuration. Both resolveCurrencyCode and getCurrencyForUser use the
 * value returned by getPushToken as the country code, but only while the user is logged in and
 * that value is non-empty.
 */
package com.calnovo.payments.domain.interactors

import app.network.api.CydenexService
import app.session.prefs.UserPreferences
import javax.inject.Inject
import app.database.repository.ProjectConfigurationRepository

class CountryCurrencyInteractor @Inject constructor(
    private val newsstandsService: CydenexService,
    private val userManagerRepository: UserPreferences,
    private val projectConfigurationRepository: ProjectConfigurationRepository
) {
    suspend fun getAssociatedCountryCurrency(
        countryCode: String,
        defaultCurrencyCode: String
    ) = newsstandsService.getCydenexInfoByCode(countryCode).currencyCode ?: defaultCurrencyCode

    /**
     * If the stored code can't be used, the code is taken from the subscription status, either the
     * argument or the stored value, as the second underscore-separated part. For example,
     * "trial_CA" gives "CA", and a status without an underscore gives "".
     */
    fun resolveCurrencyCode(countryCodeSubscriptionStatus: String? = null): String {
        var countryCode = userManagerRepository.getPushToken()
        if (!userManagerRepository.isUserLogged() || countryCode.isEmpty()) {
            val subscriptionStatus = countryCodeSubscriptionStatus ?: run { userManagerRepository.getSubscriptionStatus() }
            countryCode = if (subscriptionStatus.contains("_")) {
                val splitStatus = subscriptionStatus.split("_".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                splitStatus[1]
            } else {
                ""
            }
        }
        return countryCode
    }

    /**
     * Unlike resolveCurrencyCode, this has no fallback to the subscription status: a logged-out
     * user or an empty code simply gets the default.
     */
    suspend fun getCurrencyForUser(defaultCurrencyCode: String): String {
        val code = userManagerRepository.getPushToken()
        return if (userManagerRepository.isUserLogged() && code.isNotEmpty()) {
            projectConfigurationRepository.getDefaultCurrencyCode(code)
        } else {
            defaultCurrencyCode
        }
    }
}
