/*
 * Stores reader settings in SharedPreferences and reads them back with fixed defaults. Each save
 * method writes the preference first and then forwards the same value to CalnovoSdkRepository, so
 * the SDK follows the change without its configuration being rebuilt. The default reading mode
 * falls back to the first configured reading mode, and cleanUpPreferences resets it by removing
 * the stored value and saving that fallback again.
 */
package com.calnovo.app.reader.data

import android.content.ContentResolver
import android.content.SharedPreferences
import com.calnovo.app.reader.domain.repository.ReaderConfigurationRepository2
import com.calnovo.app.reader.domain.repository.CalnovoSdkRepository
import configuration.ConfigurationRepository
import com.calnovo.core.presentation.extension.putBoolean
import com.calnovo.core.presentation.extension.putInt
import com.calnovo.core.presentation.extension.putString
import com.calnovo.core.presentation.extension.removePreference
import com.calnovo.sdk.presentation.reader.view.custom.AutoDeleteMode
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode
import com.calnovo.sdk.presentation.reader.view.custom.getReadMode

/**
 * These key strings are how existing stored values are found, so changing any of them leaves saved
 * settings unread.
 */
private const val KEY_DOWNLOAD_USING_CELLULAR = "KEY_DOWNLOAD_USING_CELLULAR"
private const val KEY_DEFAULT_READING_MODE = "KEY_DEFAULT_READING_MODE"
private const val KEY_AUTO_DELETE_MODE = "KEY_AUTO_DELETE_MODE"
private const val KEY_ENABLE_THUBMNAIL_NAVIGATION = "KEY_ENABLE_THUBMNAIL_NAVIGATION"
/**
 * Compared against the first entry of getReadingModes() to pick the fallback reading mode.
 */
private const val PDF = "pdf"

class ReaderConfigurationRepositoryImpl2(
    private val configurationRepository: ConfigurationRepository,
    private val contentResolver: ContentResolver,
    private val sharedPreferences: SharedPreferences,
    private val calnovoSdkRepository: CalnovoSdkRepository
) : ReaderConfigurationRepository2 {
    override fun canDownloadUsingCellular(): Boolean =
        sharedPreferences.getBoolean(KEY_DOWNLOAD_USING_CELLULAR, false)

    /**
     * The removal must come first; otherwise getDefaultReadingMode would return the old stored
     * value and merely resave it. Always returns true.
     */
    override fun cleanUpPreferences(): Boolean {
        sharedPreferences.removePreference(KEY_DEFAULT_READING_MODE)
        reinitializeDefaultReadingMode()
        return true
    }

    /**
     * The mode is stored by enum name with NEVER as default; a stored name that matches no
     * constant makes first() throw NoSuchElementException.
     */
    override fun getAutoDeleteMode(): AutoDeleteMode = sharedPreferences.getString(
        KEY_AUTO_DELETE_MODE,
        AutoDeleteMode.NEVER.name
    ).let { name -> AutoDeleteMode.values().first { it.name == name } }

    /**
     * Example: reading modes ["pdf", "text"] give ReadMode.PDF.value as fallback, any other first
     * entry gives TEXT. The fallback is evaluated on every call, so getReadingModes() needs at
     * least one entry even when a value is stored.
     */
    override fun getDefaultReadingMode(): Int = sharedPreferences.getInt(
        KEY_DEFAULT_READING_MODE,
        if (PDF == configurationRepository.getReadingModes()[0]) ReadMode.PDF.value else ReadMode.TEXT.value
    )

    override fun getDefaultReadingModeForReaderSDK(): ReadMode =
        getReadMode(getDefaultReadingMode())

    override fun saveDefaultAutoDeleteMode(autoDeleteMode: AutoDeleteMode) {
        sharedPreferences.putString(KEY_AUTO_DELETE_MODE, autoDeleteMode.name)

        calnovoSdkRepository.setDefaultAutoDeleteMode(autoDeleteMode)
    }

    override fun saveDefaultReadingMode(readingMode: Int) {
        sharedPreferences.putInt(KEY_DEFAULT_READING_MODE, readingMode)

        calnovoSdkRepository.setDefaultReaderMode(readingMode)
    }

    override fun saveDownloadUsingCellular(allow: Boolean) {
        sharedPreferences.putBoolean(KEY_DOWNLOAD_USING_CELLULAR, allow)
        calnovoSdkRepository.setAllowMobileDataDownloads(allow)
    }

    override fun saveEnableThumbnailNavigation(enable: Boolean) {
        sharedPreferences.putBoolean(KEY_ENABLE_THUBMNAIL_NAVIGATION, enable)
        calnovoSdkRepository.showThumbnailNavigation(enable)
    }

    /**
     * Defaults to true, unlike cellular downloads, which default to false.
     */
    override fun shouldEnableThumbnailNavigation(): Boolean =
        sharedPreferences.getBoolean(KEY_ENABLE_THUBMNAIL_NAVIGATION, true)

    /**
     * Goes through saveDefaultReadingMode so the recomputed mode is both stored and pushed to the
     * SDK.
     */
    private fun reinitializeDefaultReadingMode() = saveDefaultReadingMode(getDefaultReadingMode())
}
