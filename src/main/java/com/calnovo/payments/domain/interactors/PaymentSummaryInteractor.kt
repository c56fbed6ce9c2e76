/*
 * Builds on the shared payment interactor, passing the base's dependencies up and keeping only
 * analytics and storage for itself. It adds deletion of a payment profile and click tracking.
 * Deletion returns the backend's boolean unchanged. Tracking builds a string map of event
 * attributes and hands it to the analytics repository under whatever action name the caller gives.
 */
package com.calnovo.payments.domain.interactors

import analytics.CalnovoAnalyticsRepository
import app.database.repository.AuthenticationDatabaseRepository
import app.network.api.PaymentService
import com.calnovo.payments.domain.interactors.AddPaymentMethodInteractor.Companion.ATTR_KEY_PAYMENT_TYPE
import com.calnovo.payments.domain.interactors.AddPaymentMethodInteractor.Companion.ATTR_KEY_SOURCE_SCREEN
import configuration.ConfigurationRepository
import configuration.CountriesRepository
import javax.inject.Inject
import javax.inject.Named

/**
 * The payment summary screen's work: the user's stored payment profile (from the base
 * interactor), deleting it, and the click events of the screen.
 */
class PaymentSummaryInteractor @Inject constructor(
    commerceService: PaymentService,
    authenticationDatabaseRepository: AuthenticationDatabaseRepository,
    private val calnovoAnalyticsRepository: CalnovoAnalyticsRepository,
    private val paymentInfoStorageInteractor: UserManagerInteractor,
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

    /** True when the backend deleted the profile. */
    suspend fun deletePaymentMethod(paymentMethodId: Long, paymentProfileType: String): Boolean =
        commerceService.deletePaymentProfile(paymentMethodId)

    /** The payment method type is sent only when known. */
    fun trackClickPaymentMethod(
        paymentProfileAction: String,
        sourceScreen: String,
        paymentMethodType: String?
    ) {
        // The map is mutable so the optional payment type can be added after the fixed attribute.
        val eventData = mutableMapOf<String, String>()
        // The source screen is always recorded.
        eventData[ATTR_KEY_SOURCE_SCREEN] = sourceScreen
        // For example, a null type yields a one-entry map holding only the source screen, while a
        // type of card yields two entries.
        paymentMethodType?.let { eventData[ATTR_KEY_PAYMENT_TYPE] = it }
        // The caller's action string becomes the event name, so one method serves every click on
        // the screen.
        calnovoAnalyticsRepository.trackEvent(paymentProfileAction, eventData)
    }
}
