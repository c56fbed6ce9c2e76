/*
 * Writes rows through a real repository backed by a database helper on the test application, and
 * reads them back through its queries. Rows are matched by publication and issue id together, and
 * entitlement and status are saved as enum ordinals. JUnit builds a new instance, and so a new
 * helper, for each test, and the helper is closed after it.
 */
package app.database

import android.app.Application
import app.database.migration2.AppDatabaseHelper
import com.calnovo.database_app.mapper.CydenexDatabaseConverter
import com.calnovo.database_app.model.EntitlementStatus
import com.calnovo.database_app.model.LibraryIssueStatus
import com.calnovo.database_app.model.dao.LibraryIssueTable
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The library's local store (job 12): visible, revoked and archived issues, and deletion. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LibraryDatabaseRepositoryTest {

    private val helper = AppDatabaseHelper(RuntimeEnvironment.getApplication())
    private val repository = LibraryDatabaseRepository(helper, CydenexDatabaseConverter())

    @After
    fun close() = helper.close()

    /**
     * Every row is published; only the ids, the entitlement and the cover date vary, and the cover
     * date in milliseconds sets the newest-first order.
     */
    private fun issue(publicationId: Int, issueId: Int, entitlement: EntitlementStatus, cover: Long) =
        LibraryIssueTable().apply {
            setPublicationId(publicationId)
            setIssueId(issueId)
            // Saved as the ordinal, so reordering the enum's constants would change what stored
            // rows read back as.
            setEntitlementStatus(entitlement.ordinal)
            setStatus(LibraryIssueStatus.PUBLISHED.ordinal)
            setCoverDate(Date(cover))
        }

    @Test
    fun visibleIssuesLeaveOutRevokedAndArchivedNewestFirst() = runBlocking {
        repository.saveLibraryIssue(issue(1, 10, EntitlementStatus.ACTIVE, 1_000))
        repository.saveLibraryIssue(issue(1, 11, EntitlementStatus.ACTIVE, 2_000))
        repository.saveLibraryIssue(issue(2, 20, EntitlementStatus.REVOKED, 3_000))
        repository.saveLibraryIssue(issue(3, 30, EntitlementStatus.ARCHIVED, 4_000))

        // Cover 2_000 comes before 1_000; the revoked and archived rows appear only in their own
        // queries.
        assertEquals(listOf(11, 10), repository.getVisibleLibraryIssues().map { it.issueId })
        assertEquals(listOf(20), repository.getRevokedLibraryIssues().map { it.issueId })
        assertEquals(listOf(30), repository.getArchivedLibraryIssues().map { it.issueId })
    }

    @Test
    fun savingTheSameIssueAgainUpdatesIt() = runBlocking {
        repository.saveLibraryIssue(issue(1, 10, EntitlementStatus.ACTIVE, 1_000))
        // Same pair of ids: the save returns true and replaces the row, so one row remains and it
        // is now revoked.
        assertTrue(repository.saveLibraryIssue(issue(1, 10, EntitlementStatus.REVOKED, 1_000)))

        assertEquals(1, repository.getLibraryIssuesByDate().size)
        assertEquals(listOf(10), repository.getRevokedLibraryIssues().map { it.issueId })
    }

    @Test
    fun deletingAnIssueKeepsTheSameIssueIdOfAnotherPublication() = runBlocking {
        repository.saveLibraryIssue(issue(1, 10, EntitlementStatus.ACTIVE, 1_000))
        repository.saveLibraryIssue(issue(2, 10, EntitlementStatus.ACTIVE, 2_000))

        // Deletion needs both ids, so issue 10 of publication 2 survives.
        assertTrue(repository.deleteLibraryIssue(1, 10))

        assertNull(repository.getLibraryIssue(1, 10))
        assertEquals(listOf(2), repository.getLibraryIssuesByDate().map { it.publicationId })
    }
}
