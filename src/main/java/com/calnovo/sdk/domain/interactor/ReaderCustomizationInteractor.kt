/*
 * Reads the reader's look and help options on demand from the user's preferences and the reader
 * configuration. Nothing is cached, so each property read reflects the current settings.
 */
package com.calnovo.sdk.domain.interactor

import com.calnovo.sdk.domain.repository.ReaderConfigurationRepository
import com.calnovo.sdk.domain.repository.UserRepository
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme
import com.calnovo.sdk.presentation.reader.view.custom.getReaderTheme
import javax.inject.Inject

/**
 * The reader's look and the how-to-navigate help, limited to the reading modes the host app
 * enabled.
 */
class ReaderCustomizationInteractor @Inject constructor(
    private val userRepository: UserRepository,
    private val readerConfigurationRepository: ReaderConfigurationRepository
) {

    enum class HowToNavigateOption {
        TAP_ON, SWIPE, PDF_MODE, TEXT_MODE, TEXT_TOOLS, BOOKMARK, CONTENT_OVERVIEW
    }

    /**
     * Converts the stored preference into a ReaderTheme on every access.
     */
    val currentTheme: ReaderTheme
        get() = getReaderTheme(userRepository.getReaderTheme())

    /**
     * The PDF and text help only shows when that mode is enabled; text tools belong to the text
     * mode.
     */
    val howToNavigateOptions: List<HowToNavigateOption>
        get() = HowToNavigateOption.values().filter {
            // Options keep the enum's order. With PDF off and text on, the list is TAP_ON, SWIPE,
            // TEXT_MODE, TEXT_TOOLS, BOOKMARK, CONTENT_OVERVIEW.
            when (it) {
                HowToNavigateOption.PDF_MODE -> readerConfigurationRepository.isPdfReadingModeEnabled
                HowToNavigateOption.TEXT_MODE, HowToNavigateOption.TEXT_TOOLS ->
                    readerConfigurationRepository.isTextReadingModeEnabled
                else -> true
            }
        }
}
