/*
 * Holds the mobile-data download flag as Compose state, read once from the reader configuration
 * when the view model is built. A change saves to the configuration, then updates the state the
 * switch reads, then reports to analytics. Building the view model records one screen view.
 */
package com.calnovo.app.profile.preferences.download.presentation

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel

import javax.inject.Inject

import com.calnovo.app.reader.domain.repository.ReaderConfigurationRepository2
import preferences.analytics.PreferencesAnalytics

class DownloadPreferencesViewModel @Inject constructor(
    private val readerConfiguration: ReaderConfigurationRepository2,
    private val analytics: PreferencesAnalytics
) : ViewModel() {
    var downloadUsingCellular by mutableStateOf(readerConfiguration.canDownloadUsingCellular())
        private set

    init {
        // init runs once per view model instance, so recompositions and configuration changes do
        // not repeat the screen event.
        analytics.trackDownloadPreferencesScreen()
    }

    fun onDownloadUsingCellularChange(enabled: Boolean) {
        // The value is saved before the state changes, so the switch never shows a value that has
        // not been stored.
        readerConfiguration.saveDownloadUsingCellular(enabled)
        downloadUsingCellular = enabled
        analytics.trackDownloadUsingCellularChange(enabled)
    }
}
