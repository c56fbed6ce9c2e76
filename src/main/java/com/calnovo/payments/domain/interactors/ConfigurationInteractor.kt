package com.calnovo.payments.domain.interactors

import configuration.ConfigurationRepository
import javax.inject.Inject

/**
 * Each call reads the repository again, so changed configuration is seen without caching.
 */
class ConfigurationInteractor @Inject constructor(
    private val configurationRepository: ConfigurationRepository
) {

    fun isTrialOfferEnabled() = configurationRepository.isTrialOfferEnabled()

    fun isFreeTrialEnabled() = configurationRepository.isFreeTrialEnabled()

    fun isPriceConversionEnabled() = configurationRepository.isPriceConversionEnabled()
}
