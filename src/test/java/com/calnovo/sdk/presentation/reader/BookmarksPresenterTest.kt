/*
 * Runs BookmarksPresenter against a real BookmarkInteractor that stores through the Robolectric
 * app's shared preferences, a DatabaseHelper and the file system. The network and pro-preferences
 * dependencies are proxies that fail on any call. Each test creates bookmarks through the
 * presenter and reads them back through its lookup methods, so a pass shows that writes and reads
 * agree on the stored keys. All of the presenter's dispatchers are Unconfined, so each call starts
 * its work at once on the test thread, before the next assertion runs.
 */
package com.calnovo.sdk.presentation.reader

import android.app.Application
import android.content.Context
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.sdk.CalnovoConfiguration
import com.calnovo.sdk.CalnovoProPreferences
import com.calnovo.sdk.data.database.DatabaseHelper
import com.calnovo.sdk.data.database.DatabaseRepositoryImpl
import com.calnovo.sdk.data.filesystem.FileSystemRepositoryImpl
import com.calnovo.sdk.data.filesystem.UserRepositoryImpl
import com.calnovo.sdk.domain.interactor.BookmarkInteractor
import com.calnovo.sdk.domain.model.external.PdfBookmark
import com.calnovo.sdk.domain.model.external.StoryBookmark
import com.calnovo.sdk.domain.repository.BookmarkNetworkRepository
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/** Bookmarks in the reader (job 13): PDF pages are looked up one below the shown page, removal flags. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BookmarksPresenterTest {

    private val app = RuntimeEnvironment.getApplication()
    private val helper = DatabaseHelper(app, 1)
    private val interactor = BookmarkInteractor(
        UserRepositoryImpl(app.getSharedPreferences("reader", Context.MODE_PRIVATE), CalnovoConfiguration.Builder(app).build()),
        DatabaseRepositoryImpl(helper),
        unused(BookmarkNetworkRepository::class.java),
        FileSystemRepositoryImpl(app),
        unused(CalnovoProPreferences::class.java),
        1,
    )
    /**
     * An empty anonymous subclass gives the test its own instance of the presenter.
     */
    private val presenter = object : BookmarksPresenter(
        interactor,
        CoroutineDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined),
    ) {}

    /**
     * JUnit builds a new test instance, and so a new DatabaseHelper, for each test; closing it
     * here releases the database before the next test.
     */
    @After
    fun close() = helper.close()

    @Test
    fun pdfBookmarksAreFoundOnePageBelowAndRemovedByFlag() {
        val bookmark = PdfBookmark().apply { publicationId = 5; issueId = 50; pdfIndex = 2 }
        presenter.createPdfBookmark(bookmark)
        presenter.createPdfBookmark(PdfBookmark().apply { publicationId = 5; issueId = 50; pdfIndex = 0 })

        // Shown page 3 finds the bookmark stored at index 2. Page 2 finds nothing because no index
        // 1 was stored. Page 0 still finds the index-0 bookmark.
        assertTrue(presenter.isPdfBookmark(5, 50, 3))
        assertEquals(2, presenter.getPdfBookmark(5, 50, 3)?.pdfIndex)
        assertFalse(presenter.isPdfBookmark(5, 50, 2))
        assertTrue(presenter.isPdfBookmark(5, 50, 0))

        // Removal is driven by the isDeleted flag set on the bookmark that was looked up; after
        // it, page 3 no longer reports a bookmark.
        presenter.removePdfBookmark(presenter.getPdfBookmark(5, 50, 3)!!.apply { isDeleted = true })
        assertFalse(presenter.isPdfBookmark(5, 50, 3))
    }

    @Test
    fun storyBookmarksAreFoundOnTheirOwnStory() {
        presenter.createStoryBookmark(StoryBookmark().apply { publicationId = 5; issueId = 50; storyId = 7 })

        assertTrue(presenter.isStoryBookmark(5, 50, 7))
        // Story lookups match publication, issue and story exactly, so a different story id or
        // publication id finds nothing.
        assertFalse(presenter.isStoryBookmark(5, 50, 6))
        assertFalse(presenter.isStoryBookmark(6, 50, 7))
    }

    /**
     * Builds a dynamic proxy for an interface type, whose every method throws with the method's
     * name, so a test fails loudly if a bookmark path reaches that dependency.
     */
    private fun <T> unused(type: Class<T>): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ -> error("not used: ${method.name}") })
}
