/*
 * Both switches are getters over CalnovoPro's static configuration, so a configuration set after
 * this object is built is picked up on the next read.
 */
package com.calnovo.sdk.data.configuration

import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.domain.repository.ReaderConfigurationRepository
import javax.inject.Inject

/**
 * Reads the reading modes from the configuration the host app gave CalnovoPro; before the SDK
 * is initialized both modes count as enabled.
 */
class ReaderConfigurationRepositoryImpl @Inject constructor() : ReaderConfigurationRepository {
    /**
     * Because of the true fallback, a reader built before initialization offers PDF mode.
     */
    override val isPdfReadingModeEnabled: Boolean
        get() = CalnovoPro.configuration?.isPdfModeEnabled ?: true

    override val isTextReadingModeEnabled: Boolean
        get() = CalnovoPro.configuration?.isTextModeEnabled ?: true
}
