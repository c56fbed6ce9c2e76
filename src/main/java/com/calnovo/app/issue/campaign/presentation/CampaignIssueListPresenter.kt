/*
 * Presenter for the campaign issue list. It reuses BaseIssueListPresenter for loading and
 * navigation and adds the filter contract, offering language and category filters. Opening an
 * issue goes through the campaign-aware navigator, passing the campaign code held by the
 * filterable interactor, and any filter change reloads the list through refresh.
 */
package com.calnovo.app.issue.campaign.presentation

import android.app.Application
import android.view.View
import app.issue.model.Issue
import resources.ResourcesRepository
import com.calnovo.app.issue.filter.domain.interactor.FilterableIssueListInteractor
import com.calnovo.app.issue.filter.domain.model.FilterType
import com.calnovo.app.issue.filter.presentation.FilterIssuesContract
import com.calnovo.app.issue.main.navigator.IssueNavigator
import com.calnovo.app.issue.main.presentation.BaseIssueListPresenter
import com.calnovo.app.issue.main.presentation.IssueListView
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import network2.ConnectivityServiceConnection
import com.calnovo.app.home.navigation.HomeNavigator
import com.calnovo.app.issue.filter.domain.model.FilterOption
import analytics.CalnovoAnalyticsRepository
import javax.inject.Inject

class CampaignIssueListPresenter @Inject constructor(
    issueListContract: IssueListView,
    filterableIssueListInteractor: FilterableIssueListInteractor,
    application: Application,
    private val issueNavigator: IssueNavigator,
    homeNavigator: HomeNavigator,
    connectivityServiceConnection: ConnectivityServiceConnection,
    analyticsRepository: CalnovoAnalyticsRepository,
    resourcesRepository: ResourcesRepository,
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

    override val listType: String = "Campaign"
    /**
     * Declared with a getter, so a new two-element list is built on each access.
     */
    override val filterTypes: List<FilterType> get() = listOf(FilterType.Language, FilterType.Category)
    /**
     * Starts null; it is a var so it can be reassigned through the contract.
     */
    override var filterOptions: List<FilterOption>? = null
    /**
     * These overrides expose constructor arguments that are not declared as properties, satisfying
     * abstract members of the base class or the contract.
     */
    override val analyticsRepository = analyticsRepository
    override val resourcesRepository= resourcesRepository
    override val filterableIssueListInteractor = filterableIssueListInteractor

    override fun navigateToIssueDetail(issue: Issue, view: View, sourceScreen: String) {
        // The campaign code comes from the interactor, not from the activity's intent extras.
        issueNavigator.navigateToIssueDetailWithinCampaign(
            view,
            issue,
            filterableIssueListInteractor.campaignCode,
            sourceScreen
        )
    }

    /**
     * A filter change triggers the base class refresh.
     */
    override fun onFilterChanged() {
        refresh()
    }
}
