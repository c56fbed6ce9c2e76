/*
 * Checks that the reader preferences repository falls back to the first configured reading mode,
 * keeps the reader's choices in a private preferences file and passes each saved choice on to the
 * SDK repository. Each test builds repositories through repository(). Its fakes record every SDK
 * setter call in toSdk as a name and argument pair, so comparing that list checks both which
 * choices were pushed and in what order.
 */
package com.calnovo.app.reader.data

import android.app.Application
import android.content.Context
import com.calnovo.app.reader.domain.repository.CalnovoSdkRepository
import com.calnovo.sdk.presentation.reader.view.custom.AutoDeleteMode
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode
import configuration.ConfigurationRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testing.fake

/** Preferences (job 18): download, reader and storage settings, kept and handed to the reader. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReaderConfigurationRepositoryImpl2Test {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * The fake SDK setters fill this in call order. Reading a setting adds nothing, so only saves
     * and clean-ups appear here.
     */
    private val toSdk = mutableListOf<Pair<String, Any?>>()
    /**
     * The fake configuration returns firstMode followed by "text", so the first entry decides the
     * default; for example, repository("pdf") gives ReadMode.PDF.
     */
    private fun repository(firstMode: String) = ReaderConfigurationRepositoryImpl2(
        fake<ConfigurationRepository>("getReadingModes" to { arrayOf(firstMode, "text") }),
        app.contentResolver,
        app.getSharedPreferences("reader-settings", Context.MODE_PRIVATE),
        fake<CalnovoSdkRepository>(
            "setDefaultReaderMode" to { args -> toSdk += "mode" to args[0]; Unit },
            "setAllowMobileDataDownloads" to { args -> toSdk += "cellular" to args[0]; Unit },
            "setDefaultAutoDeleteMode" to { args -> toSdk += "autoDelete" to args[0]; Unit },
        ),
    )

    @Test
    fun theReadingModeComesFromTheConfigurationUntilTheReaderPicksOne() {
        assertEquals(ReadMode.PDF, repository("pdf").getDefaultReadingModeForReaderSDK())
        val repository = repository("text")
        assertEquals(ReadMode.TEXT, repository.getDefaultReadingModeForReaderSDK())

        // Saving a mode stores it and pushes it to the SDK, which adds the first "mode" entry to
        // toSdk.
        repository.saveDefaultReadingMode(ReadMode.PDF.value)
        assertEquals(ReadMode.PDF, repository.getDefaultReadingModeForReaderSDK())

        // Cleaning up drops the saved mode, so the default goes back to the configured first
        // entry, "text", and the SDK is told that mode again.
        repository.cleanUpPreferences()
        assertEquals(ReadMode.TEXT, repository.getDefaultReadingModeForReaderSDK())
        assertEquals(listOf<Pair<String, Any?>>("mode" to ReadMode.PDF.value, "mode" to ReadMode.TEXT.value), toSdk)
    }

    @Test
    fun cellularDownloadsAndAutoDeleteStartOffAndAreHandedToTheReader() {
        val repository = repository("pdf")
        // Before anything is saved, cellular downloads are off, auto-delete is NEVER and thumbnail
        // navigation is on.
        assertFalse(repository.canDownloadUsingCellular())
        assertEquals(AutoDeleteMode.NEVER, repository.getAutoDeleteMode())
        assertTrue(repository.shouldEnableThumbnailNavigation())

        repository.saveDownloadUsingCellular(true)
        // The last declared AutoDeleteMode is used so that the test names no particular mode.
        repository.saveDefaultAutoDeleteMode(AutoDeleteMode.values().last())

        assertTrue(repository.canDownloadUsingCellular())
        assertEquals(AutoDeleteMode.values().last(), repository.getAutoDeleteMode())
        // Each save reaches the SDK exactly once, in the order the saves were made, and the
        // getters around them add no entries.
        assertEquals(listOf<Pair<String, Any?>>("cellular" to true, "autoDelete" to AutoDeleteMode.values().last()), toSdk)
    }
}
