/*
 * Adds a user payment profile through the payment service, logs an analytics event for the result,
 * and then matches the profile's country and province through
 * PaymentProfileMatchCountryInteractor. It extends BasePaymentInteractor and uses that class's
 * protected commerceService for the network call. In addPaymentProfile the steps run in a fixed
 * order: add, log, check the country code, then match. trackPaymentAction sends a separate event
 * that carries the same two attribute keys.
 */
package com.calnovo.payments.domain.interactors

import app.network.api.PaymentService
import configuration.ConfigurationRepository
import configuration.CountriesRepository
import com.calnovo.services.model.response.UserPaymentProfileBodyDto
import com.calnovo.services.model.response.UserPaymentProfileDto
import javax.inject.Inject
import javax.inject.Named
import app.database.repository.AuthenticationDatabaseRepository
import analytics.CalnovoAnalyticsRepository

class AddPaymentMethodInteractor @Inject constructor(
    commerceService: PaymentService,
    authenticationDatabaseRepository: AuthenticationDatabaseRepository,
    calnovoAnalyticsRepository: CalnovoAnalyticsRepository,
    paymentProfileMatchCountryInteractor: PaymentProfileMatchCountryInteractor,
    paymentMethodsInteractor: ConfigurationInteractor,
    configurationRepository: ConfigurationRepository,
    regionsRepository: CountriesRepository,
    @Named("projectId") projectId: Int
) : BasePaymentInteractor(
    commerceService,
    authenticationDatabaseRepository,
    configurationRepository,
    paymentMethodsInteractor,
    regionsRepository,
    projectId
) {

    private val analyticsRepository: CalnovoAnalyticsRepository =
        calnovoAnalyticsRepository

    private val profileMatchCountryInteractor: PaymentProfileMatchCountryInteractor =
        paymentProfileMatchCountryInteractor

    private fun logPaymentProfileEvent(
        dto: UserPaymentProfileDto,
        paymentProfileAction: String,
        sourceScreen: String
    ) {
        // Type takes priority over provider, and when both are null the event still carries an
        // empty payment type.
        val paymentType = dto.type ?: dto.provider ?: ""
        val attributes = mutableMapOf<String, String>()
        attributes[ATTR_KEY_PAYMENT_TYPE] = paymentType
        attributes[ATTR_KEY_SOURCE_SCREEN] = sourceScreen
        analyticsRepository.logEvent(paymentProfileAction, attributes)
    }

    suspend fun addPaymentProfile(
        dto: UserPaymentProfileBodyDto,
        paymentProfileAction: String,
        sourceScreen: String
    ): UserPaymentProfileDto {
        val profile = commerceService.addUserPaymentProfile(dto)
        // Logging happens before the country check, so a profile that comes back without a country
        // code is still logged even though the call then throws.
        logPaymentProfileEvent(profile, paymentProfileAction, sourceScreen)
        // If the country code is null, the call throws a plain Throwable after the service has
        // already returned the profile, so the caller never receives that profile.
        val countryCode = profile.countryCode ?: throw Throwable("Unexpected error when adding payment profile. CountryCode is null")

        // Matching runs only after the null check, so matchCountry always gets a non-null country
        // code, while the province code may be null.
        profileMatchCountryInteractor.matchCountry(
            countryCode = countryCode,
            provinceCode = profile.provinceCode
        )

        return profile
    }

    fun trackPaymentAction(
        paymentProfileAction: String,
        sourceScreen: String,
        paymentProfileType: String
    ) {
        val eventData = mutableMapOf<String, String>()
        eventData[ATTR_KEY_PAYMENT_TYPE] = paymentProfileType
        eventData[ATTR_KEY_SOURCE_SCREEN] = sourceScreen
        // This uses trackEvent with a type given by the caller, whereas logPaymentProfileEvent
        // uses logEvent and takes the type from the profile.
        analyticsRepository.trackEvent(paymentProfileAction, eventData)
    }

    companion object {
        const val ATTR_KEY_SOURCE_SCREEN = "SourceScreen"
        const val ATTR_KEY_PAYMENT_TYPE = "PaymentMethodType"
    }
}
