/*
 * Checks that HtmlReaderInteractor keeps the reader's theme and font size in preferences and
 * records the last reading position in the issue table. It is built over a real SDK database, a
 * user repository on a private preferences file and a reader configuration; the database helper is
 * closed after each test. information() builds issue information with PDF as the read mode, so the
 * stored mode shows what saveCurrentPageAndMode itself writes.
 */
package com.calnovo.sdk.domain.interactor

import android.app.Application
import android.content.Context
import com.calnovo.sdk.CalnovoConfiguration
import com.calnovo.sdk.data.configuration.ReaderConfigurationRepositoryImpl
import com.calnovo.sdk.data.database.DatabaseHelper
import com.calnovo.sdk.data.database.DatabaseRepositoryImpl
import com.calnovo.sdk.data.database.entity.IssuesTable
import com.calnovo.sdk.data.filesystem.UserRepositoryImpl
import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode
import com.calnovo.sdk.presentation.reader.view.custom.ReaderFontSize
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Reading an issue (job 13): the reader's theme and font size, and where reading stopped. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HtmlReaderInteractorTest {

    private val app = RuntimeEnvironment.getApplication()
    private val helper = DatabaseHelper(app, 1)
    private val database = DatabaseRepositoryImpl(helper)
    private val interactor = HtmlReaderInteractor(
        database,
        UserRepositoryImpl(app.getSharedPreferences("reader", Context.MODE_PRIVATE), CalnovoConfiguration.Builder(app).build()),
        ReaderConfigurationRepositoryImpl(),
    )

    @After
    fun close() = helper.close()

    @Test
    fun themeAndFontSizeAreKeptWithLightAndMiddleSizeByDefault() {
        // Before any save, LIGHT and S6 are the defaults.
        assertEquals(ReaderTheme.LIGHT, interactor.getReaderThemeFromPreferences())
        assertEquals(ReaderFontSize.S6, interactor.getFontSizeFromPreferences())

        interactor.saveReaderThemeOnPreferences(ReaderTheme.SEPIA)
        interactor.saveFontSizeOnPreferences(ReaderFontSize.S10)

        assertEquals(ReaderTheme.SEPIA, interactor.getReaderThemeFromPreferences())
        assertEquals(ReaderFontSize.S10, interactor.getFontSizeFromPreferences())
    }

    @Test
    fun readingPositionIsSavedInTextModeForAStoredIssueOnly() {
        // Only issue 7 is stored; issue 8 is never created.
        database.createOrUpdateIssue(
            IssuesTable(7, 70, null, "Issue", null, null, true, true, true, true, false, "dir", 1, 0)
        )
        // With false as the last argument, TEXT is stored as the last mode even though the
        // information carries PDF.
        interactor.saveCurrentPageAndMode(information(7), 12, false)
        // Issue 8 has no row, so this save creates nothing.
        interactor.saveCurrentPageAndMode(information(8), 3, false)

        val issue = database.getIssue(7)!!
        assertEquals(12, issue.lastReadPosition)
        assertEquals(ReadMode.TEXT, issue.lastReaderMode)
        assertEquals(null, database.getIssue(8))
    }

    /**
     * The second id is issueId * 10, for example 70 for issue 7, which equals the stored row's
     * second value.
     */
    private fun information(issueId: Int) = IssueInformation(
        1, issueId, issueId * 10, 0, 0, "Publication", null, "Issue", null,
        true, false, true, true, null, false, ReadMode.PDF, "dir", false, 0, 1L,
    )
}
