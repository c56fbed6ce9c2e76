/*
 * Checks how SearchResultsInteractor turns configured search type names into result tabs and turns
 * service search results into Issue and story models, taking the newsstand id from the stored
 * info. The fake service records the leading arguments of each search call in asked and returns
 * fixed results. These include a story whose fields are nearly all null and one with only an id
 * and title, so the mapping's defaults are visible. interactor() builds a fresh interactor over
 * the same service and database with the given type names.
 */
package com.calnovo.app.search.main.domain

import android.app.Application
import app.database.LibraryDatabaseRepository
import app.database.migration2.AppDatabaseHelper
import app.issue.model.Issue
import app.network.api.CydenexService
import com.calnovo.database_app.mapper.CydenexDatabaseConverter
import com.calnovo.database_app.model.ddo.CydenexInfoResponse
import com.calnovo.services.model.response.ImageDto
import com.calnovo.services.model.response.PublicationDto
import com.calnovo.services.model.response.PublicationIssueDto
import com.calnovo.services.model.response.SearchPublicationDto
import com.calnovo.services.model.response.SearchStoryDto
import configuration.ConfigurationRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testing.fake

/** Search (job 7): the configured result tabs, and publications and stories found in the reader's newsstand. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchResultsInteractorTest {

    private val helper = AppDatabaseHelper(RuntimeEnvironment.getApplication())
    private val database = LibraryDatabaseRepository(helper, CydenexDatabaseConverter())
    /**
     * Each entry holds the first arguments of one search call, so asked.last() shows what the
     * latest search sent.
     */
    private val asked = mutableListOf<List<Any?>>()
    private val service = fake<CydenexService>(
        "searchPublications" to { args ->
            asked += args.take(4)
            listOf(SearchPublicationDto("3", "Hi-Fi Monthly", PublicationIssueDto(31, name = "May", coverImage = "c.jpg")))
        },
        "searchStories" to { args ->
            asked += args.take(3)
            listOf(
                SearchStoryDto("8", "Amps", "Reviews", null, "cdn.example.com", listOf(ImageDto("/a.jpg", 4, 3)), 5, PublicationDto("3", "Hi-Fi Monthly"), SearchStoryDto.SearchStoryIssueDto("31", "3", "May", null, "Hi-Fi Monthly")),
                SearchStoryDto(null, null, null, null, "https://cdn.example.com", listOf(ImageDto("/b.jpg")), null, null, null),
                SearchStoryDto("9", "Cables", null, null, null, null, null, null, null),
            )
        },
    )

    private fun interactor(types: List<String> = emptyList()) =
        SearchResultsInteractor(service, database, fake<ConfigurationRepository>("getSearchTypes" to { types.toTypedArray() }))

    @After
    fun close() = helper.close()

    @Test
    fun theResultTabsFollowTheConfigurationAndUnknownEntriesSearchPublications() {
        // The unrecognised name "magazines" becomes Publications, and repeated tabs are kept, so
        // three names give three tabs.
        assertEquals(
            listOf(SearchOption.Articles, SearchOption.Publications, SearchOption.Publications),
            interactor(listOf("articles", "publications", "magazines")).getSearchOptions(),
        )
    }

    @Test
    fun publicationsAndStoriesAreSearchedInTheStoredNewsstand() = runBlocking {
        database.saveCydenexInfo(CydenexInfoResponse(42, 1, 1, "Shop", null, 1, "USD", null, null))

        // Publications always come as one first page of up to 100; each shows as its latest issue.
        assertEquals(listOf(Issue(31, 3, "May", "c.jpg", "Hi-Fi Monthly")), interactor().searchPublications("hifi", page = 2))
        // Although page 2 was requested, the call sends the stored id 42, page 1 and size 100.
        assertEquals(listOf<Any?>(42, 1, 100, "hifi"), asked.last())

        val stories = interactor().searchStories("amp", page = 2)
        // Unlike publications, stories pass the requested page straight through.
        assertEquals(listOf<Any?>(42, "amp", 2), asked.last())
        assertEquals(listOf(8, 0, 9), stories.map { it.id })
        // A story with no image or site has no image address.
        assertEquals(listOf("https://cdn.example.com/a.jpg", "https://cdn.example.com/b.jpg", ""), stories.map { it.image })
        // The related issue takes issue id 31 and publication id 3 from the story's string ids;
        // the cover is null here.
        assertEquals(Issue(31, 3, "May", null, "Hi-Fi Monthly"), stories[0].relatedIssue)
        // The subtitle is "Hi-Fi Monthly", the name carried by the story's publication and issue,
        // while "Reviews" becomes the section.
        assertEquals(listOf("Amps", "Reviews", "Hi-Fi Monthly"), with(stories[0]) { listOf(title, section, subtitle) })
    }
}
