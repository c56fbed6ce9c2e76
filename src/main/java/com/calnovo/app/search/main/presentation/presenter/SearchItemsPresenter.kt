/*
 * Runs a paged search through an injected suspend function, feeds the results to a generic view,
 * and handles clicks on publication and story results. search stores the query and requests
 * actualPage. nextPage increments the page and repeats the stored query, while resetPage returns
 * to page 1. resultsCount adds up page sizes and is zeroed on error, which stops further paging.
 * Each click sends an analytics event and then either navigates to the issue or opens the articles
 * through the SDK interactor.
 */
package com.calnovo.app.search.main.presentation.presenter

import android.util.SparseArray
import android.view.View
import com.ten.stereophilemag.R
import com.calnovo.app.article.domain.ArticleSwipeInputSearch
import com.calnovo.app.issue.main.navigator.IssueNavigator
import com.calnovo.app.reader.domain.interactor.CalnovoSdkInteractor
import com.calnovo.app.search.main.presentation.view.fragment.results.SearchItemsPresenterContract
import com.calnovo.app.search.main.presentation.view.fragment.results.SearchItemsView
import com.calnovo.app.search.main.presentation.view.fragment.results.SearchPublicationsView
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.presenter.TaskPresenter
import com.calnovo.sdk.article.domain.model.IssueArticleId
import com.calnovo.sharing.model.SharingOrigin
import errors.handle
import app.issue.model.Issue
import analytics.CalnovoAnalyticsRepository
import resources.ResourcesRepository
import com.calnovo.app.storefront.domain.model.Story
import timber.log.Timber
import javax.inject.Inject
import kotlin.reflect.KSuspendFunction2

/**
 * T is the item type returned by searchItemsMethod, which receives the query and the page number,
 * starting from 1.
 */
class SearchItemsPresenter<T> @Inject constructor(
        private val view: SearchItemsView<T>,
        private val searchItemsMethod: KSuspendFunction2<String, Int, List<T>>,
        private val issueNavigator: IssueNavigator,
        private val calnovoAnalyticsRepository: CalnovoAnalyticsRepository,
        private val calnovoSdkInteractor: CalnovoSdkInteractor,
        private val coroutineDispatchers: CoroutineDispatchers,
        private val resourcesRepository: ResourcesRepository
) : TaskPresenter(), SearchItemsPresenterContract {

    /**
     * Null until the first search, so nextPage does nothing before then.
     */
    private var currentSearchString: String? = null
    /**
     * Items received since the last reset or error; nextPage fetches more only while this is above
     * zero.
     */
    override var resultsCount: Int = 0
    var actualPage = 1

    /**
     * Call before a new query so its first request asks for page 1 and the view is told it is the
     * first page.
     */
    override fun resetPage() {
        actualPage = 1
        resultsCount = 0
    }

    /**
     * Example: after page 1 returned 20 items, resultsCount is 20, so the page becomes 2 and the
     * stored query runs again; if page 1 was empty, nothing is fetched.
     */
    override fun nextPage() {
        if (resultsCount > 0) {
            currentSearchString?.let {
                actualPage++
                search(it)
            }
        }
    }

    /**
     * Uses whatever actualPage currently holds; loading stays visible until success or error hides
     * it.
     */
    override fun search(searchQuery: String) {
        currentSearchString = searchQuery
        view.showLoading()
        view.hideEmptyView()
        // On error, a CalnovoException is dispatched by handle to the view's error callbacks, a
        // NetworkError goes to onNetworkError and anything else to onUnexpectedError; resultsCount
        // then drops to zero, so nextPage stops until a later search returns items.
        runTask(
                {
                    searchItemsMethod(searchQuery, actualPage)
                },
                onSuccess = {
                    resultsCount += it.size
                    view.hideLoading()
                    view.showSearchResults(it, actualPage == 1)
                    if (it.isEmpty() && view is SearchPublicationsView) {
                        // An empty result on the publications view makes that view show articles
                        // instead.
                        view.showArticles()
                    }
                },
                onError = {
                    view.hideLoading()
                    when (it) {
                        is CalnovoException -> it.handle({ _, _ ->
                            view.onUnexpectedError()
                        }, view::onUnexpectedError, view::onNetworkError)
                        is CalnovoErrorType.NetworkError -> view.onNetworkError()
                        else -> view.onUnexpectedError()
                    }
                    resultsCount = 0
                },
                coroutineDispatchers = coroutineDispatchers
        )
    }

    override fun publicationClicked(
            viewClicked: View,
            item: Issue,
            sourceScreen: String,
            position: Int,
            trackingListType: String
    ) {
        // The keyword parameter is added only once a query has been stored; position and list type
        // are always added.
        calnovoAnalyticsRepository.trackEvent(R.string.an_click_search_results, SparseArray<String>().apply {
            currentSearchString?.let { search ->
                put(R.string.an_param_keyword, search)
            }
            put(R.string.an_param_card_pos, position.toString())
            put(R.string.an_param_result_type, trackingListType)
        })
        issueNavigator.navigateToIssueDetail(item, viewClicked, sourceScreen)
    }

    override fun articleClicked(
            item: Story,
            sourceScreen: String,
            position: Int,
            trackingListType: String
    ) {
        view.showLoading()
        calnovoAnalyticsRepository.trackEvent(R.string.an_click_search_results, SparseArray<String>().apply {
            put(R.string.an_param_keyword, currentSearchString)
            put(R.string.an_param_card_pos, position.toString())
            put(R.string.an_param_result_type, trackingListType)
        })
        // Stories without a related issue cannot be opened, so the task is skipped; the loading
        // indicator shown above is then hidden again.
        item.relatedIssue?.also {
            // Both outcomes hide the loading indicator; a NetworkError is reported as a network
            // failure, any other failure as unexpected, and the error is logged.
            runTask(
                    {
                        // Carries the page after the current one and the stored query, or an empty
                        // string when no query is stored.
                        val searchInput = ArticleSwipeInputSearch(
                                actualPage + 1,
                                currentSearchString.orEmpty()
                        )
                        // Only the shown stories with a related issue are passed, so position
                        // is converted to an index within that possibly shorter list.
                        calnovoSdkInteractor.openArticles(
                                view.getDataset()
                                        .filterIsInstance<Story>()
                                        .mapNotNull { story ->
                                            story.relatedIssue?.let {
                                                // Example: for a dataset of story A with an issue,
                                                // story B without one and story C with one, a click
                                                // at position 2 passes the list [A, C] and index 1.
                                                IssueArticleId(it.issueId, story.id)
                                            }
                                        },
                                view.getDataset().take(position).count { it is Story && it.relatedIssue != null },
                                SharingOrigin.SEARCH,
                                resourcesRepository.getString(com.calnovo.sdk.R.string.an_param_article_counter_cta_source_explore_issue_search),
                                xmlShareSettings = searchInput)
                    },
                    onSuccess = { view.hideLoading() },
                    onError = { error ->
                        view.hideLoading()
                        when (error) {
                            is CalnovoErrorType.NetworkError -> view.onNetworkError()
                            else -> view.onUnexpectedError()
                        }
                        Timber.w("Unexpected error opening Article", error)
                    },
                    coroutineDispatchers = coroutineDispatchers
            )
        } ?: view.hideLoading()
    }

}
