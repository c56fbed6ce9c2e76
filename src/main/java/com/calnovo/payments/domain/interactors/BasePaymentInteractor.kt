/*
 * Holds the payment logic that subclasses share: it reads the stored user, fetches a Braintree
 * client token and loads the user's payment profile. Loading maps the service response, keeps at
 * most the first profile, and fills in localized country and province names for profiles that can
 * be localized. Subclasses call commerceService directly, while the other dependencies stay
 * private to this class. getUserPaymentProfile refuses to run when Google IAP is supported.
 */
package com.calnovo.payments.domain.interactors

import app.network.api.PaymentService
import configuration.ConfigurationRepository
import configuration.CountriesRepository
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.core.presentation.coroutine.retryIO
import app.database.repository.AuthenticationDatabaseRepository
import app.ddo.UserPaymentProfile
import paymentprofile.UserPaymentProfileMapper

abstract class BasePaymentInteractor(
    protected val commerceService: PaymentService,
    private val authenticationDatabaseRepository: AuthenticationDatabaseRepository,
    private val configurationRepository : ConfigurationRepository,
    private val paymentMethodsInteractor: ConfigurationInteractor,
    private val regionsRepository : CountriesRepository,
    private val projectId: Int
) {

    fun getUserTable() = authenticationDatabaseRepository.getFirstUser()

    /**
     * Only the first entry is ever looked at. For example, [PayPal, Card] with price conversion
     * disabled gives an empty UserPaymentProfile rather than the card. A null or empty list also
     * gives an empty profile.
     */
    private fun choosePaymentProfileFromList(
        list: List<UserPaymentProfile>?
    ): UserPaymentProfile =
        if (list == null || list.isEmpty()
            || (
                list[0].provider.equals("PayPal", ignoreCase = true) &&
                    !paymentMethodsInteractor.isPriceConversionEnabled()
                )
        ) {
            UserPaymentProfile()
        } else {
            list[0]
        }

    suspend fun getBrainTreeToken(
        userId: Long,
        countryCode: String,
        region: String
    ): String = let {
        // The region goes out as currencyCode only when the Braintree region flag is on, and null
        // is sent otherwise. The country code is passed as paymentHandler.
        val regionToSend = if (configurationRepository.isBraintreeRegionEnabled())
            region
        else
            null
        commerceService.getBraintreeToken(
            userId = userId,
            projectId = projectId,
            paymentHandler = countryCode,
            currencyCode = regionToSend
        ).token
    }

    private fun localizeProfile(profile: UserPaymentProfile) =
        profile.apply {
            // Country and province names are filled in only for localizable profiles; others keep
            // their existing names. A profile without a province has an empty province name.
            if (isLocalizable()) {
                countryName = regionsRepository.getCountryName(countryCode)
                provinceName = regionsRepository.getProvinceName(provinceCode.orEmpty(), countryCode)
            }
        }

    suspend fun getUserPaymentProfile(userId: Long) =
        if (configurationRepository.isGoogleIapSupported())
            /**
             * This check runs before any network call, so no profiles are requested in that
             * configuration.
             */
            throw CalnovoErrorType.ConfigurationError("Google IAP is supported")
        else {
            // Mapping, choosing and localizing all run inside the retryIO block together with the
            // network call.
            retryIO {
                UserPaymentProfileMapper.toProfiles(commerceService.getUserPaymentProfiles(userId)).let { chooseProfile ->
                    choosePaymentProfileFromList(chooseProfile).apply {
                        localizeProfile(this)
                    }
                }
            }
        }
}
