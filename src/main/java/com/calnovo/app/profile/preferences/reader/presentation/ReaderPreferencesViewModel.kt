/*
 * Holds the reader preference state shown on the reader preferences screen. Initial values come
 * from the reader configuration repository. Each handler saves the new value there first and then
 * updates the Compose state that drives recomposition. Opening the screen fires an analytics event
 * once per view model instance.
 */
package com.calnovo.app.profile.preferences.reader.presentation

import preferences.analytics.PreferencesAnalytics
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import com.ten.stereophilemag.R
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode
import configuration.ConfigurationRepository
import javax.inject.Inject
import com.calnovo.app.reader.domain.repository.ReaderConfigurationRepository2
import resources.ResourcesRepository

class ReaderPreferencesViewModel @Inject constructor(
    private val resources: ResourcesRepository,
    private val configuration: ConfigurationRepository,
    private val readerConfiguration: ReaderConfigurationRepository2,
    private val analytics: PreferencesAnalytics,
) : ViewModel() {

    var thumbnailNavigation: Boolean by mutableStateOf(readerConfiguration.shouldEnableThumbnailNavigation())
        private set

    var readMode: Int by mutableStateOf(readerConfiguration.getDefaultReadingMode())

    /**
     * Built once at construction from the configured mode names. For example, ["html", "pdf"]
     * gives TEXT's value, then PDF's value, each with its localized label, in that order. Any
     * other name throws IllegalStateException, so construction fails.
     */
    val readModeOptions: Map<Int, String> = configuration.readingModes.associate { mode ->
        when (mode) {
            PDF -> ReadMode.PDF.value to resources.getString(R.string.pdf_reading_mode)
            TEXT -> ReadMode.TEXT.value to resources.getString(R.string.text_reading_mode)
            else -> error("Invalid reading mode option")
        }
    }

    init {
        analytics.trackReaderPreferencesScreen()
    }

    fun onThumbnailNavigationChange(enabled: Boolean) {
        readerConfiguration.saveEnableThumbnailNavigation(enabled)
        thumbnailNavigation = enabled
        analytics.trackThumbnailNavigationChange(enabled)
    }

    fun onReadModeOptionSelected(mode: Int) {
        readerConfiguration.saveDefaultReadingMode(mode)
        readMode = mode
    }

    private companion object {
        /**
         * Configuration names for the two supported modes; note that the text mode is named
         * "html".
         */
        private const val PDF = "pdf"
        private const val TEXT = "html"
    }
}
