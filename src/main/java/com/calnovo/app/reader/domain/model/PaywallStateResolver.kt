/*
 * Maps one configuration value to a PaywallState. The resolver keeps no state and reads the
 * repository again on every resolve call.
 */
package com.calnovo.app.reader.domain.model

import configuration.ConfigurationRepository

/**
 * Picks the metered paywall destination from the configured CTA target: "aycr" leads to the
 * all-you-can-read subscription page, any other value to the magazine profile.
 */
class PaywallStateResolver {

    fun resolve(configurationRepository: ConfigurationRepository): PaywallState =
        if (configurationRepository.getMeteredPaywallCtaTarget().equals(AYCR_TARGET, ignoreCase = true)) {
            PaywallState.AycrSubscriptionState
        } else {
            PaywallState.MeteredPaywallState
        }

    private companion object {
        /**
         * Compared ignoring case, so "AYCR" or "Aycr" also select the subscription page.
         */
        const val AYCR_TARGET = "aycr"
    }
}
