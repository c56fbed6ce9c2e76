/*
 * Drives a real presenter and interactor whose collaborators only record what they get. searches
 * and recommended collect the calls to the search and recommendation sources, shown collects what
 * the view is told, and failure, when set, makes the next recommendation call throw. Every
 * dispatcher is Unconfined, so a presenter call has finished before the next line asserts on what
 * it recorded.
 */
package app.category.presentation

import android.app.Application
import analytics.CalnovoAnalyticsRepository
import app.database.repository.NewsstandsDatabaseRepository
import app.issue.sorting.IssueSorting
import app.network.api.CydenexService
import com.calnovo.app.base.navigator.NavigationDispatcher
import com.calnovo.app.home.navigation.HomeNavigator
import com.calnovo.app.issue.filter.domain.model.FilterOption
import com.calnovo.app.issue.filter.domain.model.FilterOptionValue
import com.calnovo.app.issue.filter.domain.model.FilterType
import com.calnovo.app.issue.main.navigator.IssueNavigator
import com.calnovo.app.issue.main.presentation.IssueListView
import com.calnovo.app.search.category.domain.CategoryIssueListInteractor
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.database_app.model.ddo.CydenexInfoResponse
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import network2.ConnectivityServiceConnection
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import recommendations.YuspRepository
import recommendationsmodel.RecommendationItem
import resources.ResourcesRepository
import testing.fake

/**
 * Issue lists (job 5), a category's list: pages replace then append and stop at the known total;
 * failures tell a network error from another; the sort picks the source and order, and the
 * recommended sort drops the language filter.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CategoryIssueListPresenterTest {

    private val app = RuntimeEnvironment.getApplication()
    private val shown = mutableListOf<String>()
    private val searches = mutableListOf<List<Any?>>()
    private val recommended = mutableListOf<List<Any?>>()
    /**
     * Set between calls: when not null, the recommendation call throws it before recording
     * anything, so no item reaches the presenter.
     */
    private var failure: Exception? = null

    private val interactor = CategoryIssueListInteractor(
        fake<CydenexService>("searchPublications" to { a -> searches += a.toList().dropLast(1); emptyList<Any>() }),
        fake<NewsstandsDatabaseRepository>("getCydenexInfo" to { CydenexInfoResponse(4, 1, 1, "US", "us", 1, "USD", "en_US", "en") }),
        // a class rather than a proxy, so that a checked failure reaches the presenter as thrown
        object : YuspRepository by fake<YuspRepository>() {
            override suspend fun getRecommendations(totalResults: Int, page: Int, scenarioId: String, publicationId: Int?, categoryId: Int?): List<RecommendationItem> {
                failure?.let { throw it }
                recommended += listOf(totalResults, page, scenarioId, publicationId, categoryId)
                // Always one item, so with a page limit of 1 every page is full and paging goes on
                // until the total stops it.
                return listOf(RecommendationItem(101, "October 2026", "10", "Sound Monthly", "c.png", "r1"))
            }
        },
    )

    private val presenter = CategoryIssueListPresenter(
        fake<IssueListView>(
            "showRefreshLoading" to { shown += "refresh"; Unit },
            "showPaginationLoading" to { shown += "more"; Unit },
            "showData" to { a -> shown += "show ${(a[0] as List<*>).size}"; Unit },
            "addData" to { a -> shown += "add at ${a[1]}"; Unit },
            "hideLoading" to { Unit },
            "onNetworkError" to { shown += "network error"; Unit },
            "onUnexpectedError" to { shown += "unexpected error"; Unit },
        ),
        interactor,
        IssueNavigator(app, NavigationDispatcher()),
        app,
        HomeNavigator(app, NavigationDispatcher()),
        ConnectivityServiceConnection(),
        fake<CalnovoAnalyticsRepository>("trackAction" to { Unit }, "trackActionEvent" to { Unit }),
        fake<ResourcesRepository>(),
        CoroutineDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined),
    ).apply { publicationListIdentifier = "2"; categoryId = "2"; pageLimit = 2 }

    @Test
    fun pagesReplaceThenAppendAndStopAtTheTotal() {
        presenter.pageLimit = 1
        presenter.maxIssuesCount = 2
        // The recommended sort sends paging to the recommendation repository, which records the
        // page of every call.
        presenter.sortType = IssueSorting.RecommendedSort
        presenter.refresh()
        presenter.getNextPageIssueList()
        presenter.getNextPageIssueList()
        // Trace: refresh shows page 1 with one item, and the first next-page call loads page 2 and
        // appends it after that item. The second makes no call, as two items already reach
        // maxIssuesCount 2.
        assertEquals(listOf("refresh", "show 1", "more", "add at 1"), shown)
        assertEquals(listOf(1, 2), recommended.map { it[1] })

        shown.clear()
        // An IOException ends as a network error and any other exception as an unexpected one;
        // each refresh still shows its loading first.
        failure = IOException("offline")
        presenter.refresh()
        failure = IllegalStateException("bad answer")
        presenter.refresh()
        assertEquals(listOf("refresh", "network error", "refresh", "unexpected error"), shown)
    }

    @Test
    fun sortPicksSourceAndOrderAndRecommendedDropsTheLanguageFilter() {
        presenter.updateFilterOptions(listOf(FilterOption(FilterType.Language, FilterOptionValue("en", "English"))))
        presenter.refresh()
        // With no sort chosen the search orders by "rank,-relevance"; the filter's "en" is element
        // 5 and the order is element 7 of what was recorded.
        assertEquals(listOf(4, 1, 2, "", "", "en", 2, "rank,-relevance"), searches.last())
        presenter.applySorting(IssueSorting.SortByTitle)
        // A new sort reruns the search at once, with "name" as the title order.
        assertEquals("name", searches.last()[7])

        presenter.applySorting(IssueSorting.RecommendedSort)
        // By the parameter names, totalResults 2 and categoryId 2 match the pageLimit and
        // categoryId set on the presenter; page is 1 and there is no publication.
        assertEquals(listOf(2, 1, "W_CATEGORY", null, 2), recommended.single())
        assertEquals(null, presenter.languageCode)
        // The item's string "10" becomes the Int publicationId 10 in the data set, and 101 becomes
        // its issueId.
        assertEquals(listOf(10 to 101), presenter.getDataSet().map { it.publicationId to it.issueId })

        presenter.applySorting(IssueSorting.SortByDate)
        presenter.updateFilterOptions(listOf(FilterOption(FilterType.Language, FilterOptionValue("Default", "All"))))
        presenter.refresh()
        // The "Default" option searches with an empty language rather than the text "Default".
        assertEquals("", searches.last()[5])
    }
}
