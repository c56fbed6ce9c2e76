/*
 * Declares the stored reader preferences. Reading mode comes in two forms: a raw Int from
 * getDefaultReadingMode and the SDK's ReadMode from getDefaultReadingModeForReaderSDK. Each getter
 * has a matching save method.
 */
package com.calnovo.app.reader.domain.repository

import com.calnovo.sdk.presentation.reader.view.custom.AutoDeleteMode
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode

/**
 * The app's stored reader preferences (reading mode, auto delete, thumbnails, cellular downloads),
 * kept in step with the reader SDK.
 */
interface ReaderConfigurationRepository2 {
    fun canDownloadUsingCellular(): Boolean
    fun cleanUpPreferences(): Boolean
    fun getAutoDeleteMode(): AutoDeleteMode
    fun getDefaultReadingMode(): Int
    fun getDefaultReadingModeForReaderSDK(): ReadMode
    fun saveDefaultAutoDeleteMode(autoDeleteMode: AutoDeleteMode)
    fun saveDefaultReadingMode(readingMode: Int)
    fun saveDownloadUsingCellular(allow: Boolean)
    fun saveEnableThumbnailNavigation(enable: Boolean)
    fun shouldEnableThumbnailNavigation(): Boolean
}
