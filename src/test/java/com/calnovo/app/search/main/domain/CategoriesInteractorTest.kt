/*
 * Checks that CategoriesInteractor asks the newsstand service for categories only on the first
 * call and answers later calls from the local database until refreshCategories fetches again. A
 * real database helper on the Robolectric application backs the repository and is closed after
 * each test. The fake service records each argument it receives in asked and returns whatever list
 * remote holds at that moment.
 */
package com.calnovo.app.search.main.domain

import android.app.Application
import app.database.LibraryDatabaseRepository
import app.database.migration2.AppDatabaseHelper
import app.network.api.CydenexService
import com.calnovo.database_app.mapper.CategoriesMapper
import com.calnovo.database_app.mapper.CydenexDatabaseConverter
import com.calnovo.database_app.model.ddo.CategoryDdo
import com.calnovo.database_app.model.ddo.CydenexInfoResponse
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testing.fake

/** Search and categories (job 7): categories of the reader's newsstand, fetched once and kept. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CategoriesInteractorTest {

    private val helper = AppDatabaseHelper(RuntimeEnvironment.getApplication())
    private val database = LibraryDatabaseRepository(helper, CydenexDatabaseConverter())
    private val asked = mutableListOf<Any?>()
    /**
     * This list is swapped during the test, which shows whether a later call reached the service
     * or read the stored copy.
     */
    private var remote = listOf(CategoryDdo(1, "Music", "m.png"), CategoryDdo(2, "Audio", "a.png"))
    private val interactor = CategoriesInteractor(
        fake<CydenexService>("getCategories" to { args -> asked += args[0]; remote }),
        database,
        CategoriesMapper(),
    )

    @After
    fun close() = helper.close()

    @Test
    fun categoriesComeFromTheNewsstandOnceAndThenFromTheStore() = runBlocking {
        // The first field, 4, is the id the service is expected to receive, as the check on asked
        // shows.
        database.saveCydenexInfo(CydenexInfoResponse(4, 1, 1, "US", "us", 1, "USD", "en_US", "en"))

        assertEquals(listOf("Music", "Audio"), interactor.getCategories().map { it.name })
        remote = listOf(CategoryDdo(3, "Tech", "t.png"))
        // remote has changed but the names have not, so this second call read the stored
        // categories.
        assertEquals(listOf("Music", "Audio"), interactor.getCategories().map { it.name })
        // Only one service call was made, and it carried the stored id 4.
        assertEquals(listOf<Any?>(4), asked)

        // Refreshing fetches the current remote list and replaces the stored one, so only id 3
        // remains.
        interactor.refreshCategories()
        assertEquals(listOf(3), interactor.getCategories().map { it.id })
    }
}
