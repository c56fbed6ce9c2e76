/*
 * Runs `LibraryIssuesInteractor` over a real SQLite library database, with a fake SDK and
 * connectivity reporting offline. `store` writes rows straight into the database. The SDK fake
 * supplies the download state and file size, and records every `deleteIssues` call in `deleted`.
 * The interactor combines stored rows with SDK information to build library items, removes revoked
 * issues together with their files, and keeps the sort choice in SharedPreferences.
 */
package com.calnovo.app.library.domain

import android.app.Application
import android.content.Context
import app.database.LibraryDatabaseRepository
import app.database.migration2.AppDatabaseHelper
import com.calnovo.app.library.data.LibraryPreferencesRepository
import com.calnovo.app.library.presentation.model.DownloadStatus
import com.calnovo.app.library.presentation.model.LibrarySorting
import com.calnovo.app.reader.domain.repository.CalnovoSdkRepository
import com.calnovo.database_app.mapper.CydenexDatabaseConverter
import com.calnovo.database_app.model.EntitlementStatus
import com.calnovo.database_app.model.LibraryIssueStatus
import com.calnovo.database_app.model.dao.LibraryIssueTable
import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.domain.repository.ConnectivityRepository
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode
import java.util.Date
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testing.fake

/** The library (job 12): offline list with download states, sort choice, revoked issues removed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LibraryIssuesInteractorTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * The database helper is closed after each test.
     */
    private val helper = AppDatabaseHelper(app)
    private val database = LibraryDatabaseRepository(helper, CydenexDatabaseConverter())
    private val deleted = mutableListOf<List<Any?>>()
    /**
     * Only issues 10 and 11 have SDK information: 10 is downloaded and 11 is not, while 12 has
     * none.
     */
    private val sdk = fake<CalnovoSdkRepository>(
        "getIssuesInformation" to { listOf(information(10, downloaded = true), information(11, downloaded = false)) },
        "getIssueFileSize" to { 3L * 1024 * 1024 + 1 },
        "deleteIssues" to { args -> deleted += args.take(2); true },
    )
    private val interactor = LibraryIssuesInteractor(
        LibraryIssuesLoaderInteractor(
            LibraryIssuesSyncInteractor(fake(), database, sdk, fake()), ArchiveInteractor(fake(), database, fake(), fake()),
            database, sdk, fake(),
        ),
        LibraryPreferencesRepository(fake(), app.getSharedPreferences("library", Context.MODE_PRIVATE)),
        database,
        fake<ConnectivityRepository>("isConnected" to { false }),
        sdk,
    )

    @After
    fun close() = helper.close()

    @Test
    fun offlineTheStoredIssuesShowWithTheirDownloadState() = runBlocking {
        // The cover dates 2,000, 1,000 and 500 ms lead to the order 10, 11, 12: newest first,
        // under the default publish-date sorting.
        store(10, EntitlementStatus.ACTIVE, 2_000)
        store(11, EntitlementStatus.ACTIVE, 1_000)
        store(12, EntitlementStatus.ACTIVE, 500)

        val items = interactor.fetchIssues().first()

        assertEquals(listOf(10, 11, 12), items.map { it.issueId })
        assertEquals(DownloadStatus.Completed, items[0].downloadStatus)
        // 3,145,729 bytes is reported as 3, so the size comes out in whole mebibytes and the extra
        // byte does not make it 4.
        assertEquals(3L, items[0].size)
        // `downloaded = false` gives `InProgress`, not `Completed`.
        assertEquals(DownloadStatus.InProgress, items[1].downloadStatus)
        // Fetching a single item gives the same state as the list entry for issue 12, which has no
        // SDK information.
        assertEquals(items[2].downloadStatus, interactor.getIssueItem(12, 1)!!.downloadStatus)
    }

    @Test
    fun revokedIssuesLeaveTheLibraryWithTheirFiles() = runBlocking {
        store(10, EntitlementStatus.ACTIVE, 2_000)
        store(20, EntitlementStatus.REVOKED, 1_000)

        // Only the revoked issue 20 is returned.
        assertEquals(listOf(20), interactor.updateRevokedIssues().map { it.issueId })
        // Exactly one delete call was made, with ids `[20]` and `true`.
        assertEquals(listOf<Any?>(listOf(20), true), deleted.single())
        // Only the active issue 10 is left in the database.
        assertEquals(listOf(10), database.getLibraryIssuesByDate().map { it.issueId })
    }

    @Test
    fun theSortChoiceIsKeptAndDefaultsToPublishDate() {
        // With nothing stored yet, the sort defaults to publish date.
        assertEquals(LibrarySorting.ByPublishDate, interactor.getSortTypeFilter())
        interactor.saveSortTypeFilter(LibrarySorting.AlphabeticalSortType)
        assertEquals(LibrarySorting.AlphabeticalSortType, interactor.getSortTypeFilter())
    }

    private suspend fun store(issueId: Int, entitlement: EntitlementStatus, cover: Long) = database.saveLibraryIssue(
        LibraryIssueTable().apply {
            setPublicationId(1)
            setIssueId(issueId)
            setName("Issue $issueId")
            setPublicationName("Publication")
            // Enums are stored by ordinal, so reordering the enum constants changes what the
            // stored rows mean.
            setEntitlementStatus(entitlement.ordinal)
            setStatus(LibraryIssueStatus.PUBLISHED.ordinal)
            setCoverDate(Date(cover))
        }
    )

    /**
     * `downloaded` fills two of the SDK's flags; the other values stay fixed.
     */
    private fun information(issueId: Int, downloaded: Boolean) = IssueInformation(
        1, issueId, issueId, 1, 1, "Publication", null, "Issue", null,
        downloaded, downloaded, true, true, null, false, ReadMode.PDF, "dir", false, 0, 1L,
    )
}
