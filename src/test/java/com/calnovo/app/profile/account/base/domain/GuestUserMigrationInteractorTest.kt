/*
 * Checks the guest merge against fakes that each append a short line to one shared list, so a test
 * can compare the order of calls with a plain list. The second test runs the real bookmark
 * migration over in-memory bookmarks and reads their owners back.
 */
package com.calnovo.app.profile.account.base.domain

import analytics.CalnovoAnalyticsRepository
import android.app.Application
import app.network.api.AuthenticationService
import app.session.prefs.UserPreferences
import com.calnovo.sdk.data.database.ContentOwnerMigrationRepositoryImpl
import com.calnovo.sdk.domain.model.external.PdfBookmark
import com.calnovo.sdk.domain.model.external.StoryBookmark
import com.calnovo.sdk.domain.repository.ContentOwnerMigrationRepository
import com.calnovo.sdk.domain.repository.DatabaseRepository
import com.ten.stereophilemag.R
import configuration.ConfigurationRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.fake
import java.util.concurrent.Callable

/**
 * Guest entitlement merge (job 27): with the 90-day hold on, a guest session's entitlements are
 * merged on the backend as the device's, its issues and bookmarks move to the user, the guest
 * session is dropped and the merge is tracked, in that order; with the hold off nothing happens.
 * Bookmarks of another registered user on the device stay theirs.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GuestUserMigrationInteractorTest {

    /**
     * JUnit makes a new instance for each test, so this list starts empty in each one. Within a
     * test it collects the calls from every merge run.
     */
    private val steps = mutableListOf<String>()

    /**
     * Each call builds a new interactor whose fakes append to the same list. The result of
     * shouldMergeGuestUserEntitlements is discarded; only the recorded calls are checked.
     */
    private fun merge(holdEnabled: Boolean) = runBlocking {
        GuestUserMigrationInteractor(
            fake<UserPreferences>("getUserId" to { 7L }, "getSessionExpiration" to { 1234L }, "resetSettings" to { steps += "reset" }),
            fake<ConfigurationRepository>("is90DaysHoldEnabled" to { holdEnabled }),
            fake<AuthenticationService>("checkEntitlement" to { a -> steps += "merge ${a[0]} ${a[1]} ${a[2]}" }),
            fake<CalnovoAnalyticsRepository>("logEvent" to { a -> steps += "event ${a[0] == R.string.an_event_merge_entitlements}" }),
            fake<ContentOwnerMigrationRepository>("updateIssues" to { a -> steps += "issues ${a[0]}" }, "updateBookmarks" to { a -> steps += "bookmarks ${a[0]}" }),
        ).shouldMergeGuestUserEntitlements("Splash")
    }

    @Test
    fun guestEntitlementsMergeOnlyWithTheHoldOn() {
        // The run with the hold off adds nothing to the list. That lets the next assertion expect
        // exactly the five lines from the later run.
        merge(holdEnabled = false)
        assertEquals(emptyList<String>(), steps)
        merge(holdEnabled = true)
        // "merge 1234 7 2" is the session expiration, then the user id, then the third argument as
        // passed. "event true" means logEvent got the merge-entitlements event id as its first
        // argument.
        assertEquals(listOf("merge 1234 7 2", "issues 7", "bookmarks 7", "reset", "event true"), steps)
    }

    @Test
    fun onlyBookmarksWithoutARegisteredOwnerMoveToTheUser() = runBlocking {
        // The owners 0 and -1 are expected to move to user 7, and owner 9 is expected to stay.
        val stories = listOf(0L, -1L, 9L).map { StoryBookmark().apply { ownerId = it } }
        val pages = listOf(-1L, 9L).map { PdfBookmark().apply { ownerId = it } }
        // callInTransaction runs the given Callable at once, so the updates happen inside this
        // call. The getters return these same lists, so changes made to the bookmarks are visible
        // when the lists are read afterwards.
        ContentOwnerMigrationRepositoryImpl(fake<DatabaseRepository>(
            "callInTransaction" to { a -> (a[0] as Callable<*>).call() },
            "getStoryBookmarks" to { stories }, "getPdfBookmarks" to { pages },
            "createOrUpdateStoryBookmark" to { }, "createOrUpdatePdfBookmark" to { },
        )).updateBookmarks(7)
        assertEquals(listOf(7L, 7L, 9L), stories.map { it.ownerId })
        assertEquals(listOf(7L, 9L), pages.map { it.ownerId })
    }
}
