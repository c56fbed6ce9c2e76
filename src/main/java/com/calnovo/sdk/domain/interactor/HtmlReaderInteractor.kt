package com.calnovo.sdk.domain.interactor

import android.util.Log

import app.analytics2.Analytics

import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.domain.repository.DatabaseRepository
import com.calnovo.sdk.domain.repository.ReaderConfigurationRepository
import com.calnovo.sdk.domain.repository.UserRepository
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode
import com.calnovo.sdk.presentation.reader.view.custom.ReaderFontSize
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme
import com.calnovo.sdk.presentation.reader.view.custom.getReaderFontSize
import com.calnovo.sdk.presentation.reader.view.custom.getReaderTheme

import java.sql.SQLException

import javax.inject.Inject

class HtmlReaderInteractor @Inject constructor(
    repository: DatabaseRepository,
    private val userRepository: UserRepository,
    private val readerConfigurationRepository: ReaderConfigurationRepository
) : BaseStoryInteractor(repository) {

    companion object {
        /** Class tag.  */
        private val TAG: String = HtmlReaderInteractor::class.java.simpleName
    }

    /**
     * Returns the story title, or an empty string when the story is missing or the query throws;
     * callers cannot tell those two cases apart from a real empty title.
     */
    fun getArticleNameByStoryId(issueId: Int, storyId: Int): String {
        try {
            val stories = databaseRepository.getStoryById(issueId, storyId)
            when (stories) {
                // A missing story is reported to analytics as an error rather than thrown, so the
                // reader keeps running.
                null -> {
                    val exception =
                            NullPointerException("Issue id $issueId with story id $storyId was not found")
                    Analytics.logError(TAG, exception.message!!, exception)
                }
                else -> return stories.title!!
            }
        } catch (e: SQLException) {
            // SQL failures are only logged locally and fall through to the empty-string result.
            Log.e(TAG, e.message, e)
        }

        return ""
    }

    /**
     * Get the font size saved in preferences.
     *
     * @return [ReaderFontSize] selected.
     */
    fun getFontSizeFromPreferences(): ReaderFontSize = getReaderFontSize(
            userRepository.getReaderFontSize())

    /**
     * Get the selected reader theme.
     *
     * @return [ReaderTheme] selected.
     */
    fun getReaderThemeFromPreferences(): ReaderTheme = getReaderTheme(
            userRepository.getReaderTheme())

    /**
     * Get reader screen brightness from preferences.
     *
     * @return screen brightness value.
     */
    fun getScreenBrightnessFromPreferences(): Int = userRepository.getReaderScreenBrightness()

    /**
     * Get if is available the pdf reading mode from sdk configuration.
     *
     * @return boolean value.
     */
    fun isPdfModeEnable(): Boolean = readerConfigurationRepository.isPdfReadingModeEnabled

    /**
     * when the user is going to read a individual story, the current page and current reading mode
     * should be saved.
     *
     * @param issueInformation [IssueInformation].
     * @param currentPlace Current page or current story.
     * @param isPlainReaderMode Reader mode flag; not used, the mode saved is always text.
     */
    fun saveCurrentPageAndMode(
            issueInformation: IssueInformation,
            currentPlace: Int,
            isPlainReaderMode: Boolean
    ) {
        // A database failure here drops the save silently; the reader does not find out.
        try {
            val issue = databaseRepository.getIssue(issueInformation.issueId)

            // When the issue is not in the database nothing is saved, not even the position.
            issue?.let {
                issue.lastReadPosition = currentPlace
                // the last reading mode will be HTML mode because we are in a HTML reader.
                issue.lastReaderMode = ReadMode.TEXT
                // Both fields are written in one call, so position and mode stay consistent with
                // each other.
                databaseRepository.createOrUpdateIssue(it)
            }
        } catch (e: SQLException) {
            Log.e(TAG, e.message, e)
        }
    }

    /**
     * Save the desired font size in preferences.
     *
     * @param fontSize The size to save.
     */
    fun saveFontSizeOnPreferences(fontSize: ReaderFontSize) =
            userRepository.setReaderFontSize(fontSize.value)

    /**
     * Save the reader theme selected.
     *
     * @param theme The theme selected.
     */
    fun saveReaderThemeOnPreferences(theme: ReaderTheme) =
            userRepository.setReaderTheme(theme.value)

    /**
     * Save reader screen brightness in preferences.
     *
     * @param brightness brightness value.
     */
    fun saveScreenBrightnessOnPreferences(brightness: Int) =
            userRepository.setReaderScreenBrightness(brightness)
}
