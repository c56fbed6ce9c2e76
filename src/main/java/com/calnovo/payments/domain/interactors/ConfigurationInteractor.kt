package com.calnovo.payments.domain.interactors

import bi.ConfigurationRepository
import javax.inject.Inject

/**
 * Each property reads the repository on every access, so changed configuration is seen without
 * caching.
 */
class ConfigurationInteractor @Inject constructor(
    private val configurationRepository: ConfigurationRepository
) {

    val isTrialOfferEnabled
        get() = configurationRepository.isTrialOfferEnabled()

    val isFreeTrialEnabled
        get() = configurationRepository.isFreeTrialEnabled()

    val isPriceConversionEnabled
        get() = configurationRepository.isPriceConversionEnabled()
}
