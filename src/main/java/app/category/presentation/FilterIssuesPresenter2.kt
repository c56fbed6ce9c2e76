/*
 * Presents a category's issue list, with loading and display handled by BaseIssueListPresenter.
 * Sorting and the language filter are stored on CategoryIssueListInteractor, so changing either
 * and then calling refresh reloads the list with the new settings. Choosing recommended sorting
 * clears the language filter first. Every sort change is reported to analytics together with the
 * category id.
 */
package app.category.presentation

import android.app.Application
import analytics.CalnovoAnalyticsRepository as AnalyticsRepository
import com.calnovo.app.issue.filter.domain.model.FilterOption
import com.calnovo.app.home.navigation.HomeNavigator
import app.issue.sorting.IssueSorting
import network2.ConnectivityServiceConnection
import resources.ResourcesRepository
import com.calnovo.app.issue.filter.domain.model.FilterType
import com.calnovo.app.issue.filter.presentation.FilterIssuesContract
import com.calnovo.app.issue.main.navigator.IssueNavigator
import com.calnovo.app.issue.main.presentation.BaseIssueListPresenter
import com.calnovo.app.issue.main.presentation.IssueListView
import com.calnovo.app.search.category.domain.CategoryIssueListInteractor
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import javax.inject.Inject

class CategoryIssueListPresenter @Inject constructor(
    issueListContract: IssueListView,
    override val filterableIssueListInteractor: CategoryIssueListInteractor,
    issueNavigator: IssueNavigator,
    application: Application,
    homeNavigator: HomeNavigator,
    connectivityServiceConnection: ConnectivityServiceConnection,
    override val analyticsRepository: AnalyticsRepository,
    override val resourcesRepository: ResourcesRepository,
    coroutineDispatchers: CoroutineDispatchers
) : BaseIssueListPresenter(
    issueListContract,
    filterableIssueListInteractor,
    issueNavigator,
    homeNavigator,
    application,
    connectivityServiceConnection,
    coroutineDispatchers
), FilterIssuesContract.Presenter {

    override val listType: String = "Category"
    /**
     * Null means no filter option is chosen, which is the state removeFilters restores.
     */
    override var filterOptions: List<FilterOption>? = null

    /**
     * Only language filtering is offered, and each read builds a new list.
     */
    override val filterTypes: List<FilterType>
        get() = listOf(FilterType.Language)

    /**
     * Clears both the presenter's options and the interactor's language code, so the next refresh
     * loads the list unfiltered.
     */
    private fun removeFilters() {
        filterOptions = null
        filterableIssueListInteractor.languageCode = null
    }

    /**
     * Has no backing field: reads and writes go straight to the interactor, which keeps the sort
     * order in one place.
     */
    var sortType: IssueSorting
        get() = filterableIssueListInteractor.sorting
        set(sortType) {
            filterableIssueListInteractor.sorting = sortType
        }
    private fun trackActionSortBy(sorting: IssueSorting) {
        // The when covers all three IssueSorting cases, so adding a case will not compile until it
        // has a tracked label. The tracked labels differ from the case names.
        val trackedAction = when (sorting) {
            IssueSorting.SortByTitle -> "Title A-Z"
            IssueSorting.SortByDate -> "Most Popular"
            IssueSorting.RecommendedSort -> "Recommended"
        }

        analyticsRepository.trackAction(
            trackingId = "ActionCategorySortBy",
            trackingData = mapOf(
                "CategoryID" to filterableIssueListInteractor.categoryId.toString(),
                "SortBy" to trackedAction
            )
        )
    }

    /**
     * The sort is set and filters are cleared before refresh, so the reload uses the new settings.
     * Tracking runs last.
     */
    fun applySorting(sorting: IssueSorting) {
        sortType = sorting

        if (sorting is IssueSorting.RecommendedSort) {
            removeFilters()
        }

        refresh()
        trackActionSortBy(sorting)
    }

    /**
     * Reloads using the current sort and whatever filter the interactor now holds.
     */
    override fun onFilterChanged() {
        refresh()
    }
}
