/*
 * Loads and searches an issue's stories and passes them to a view, then reports searches after a
 * pause. Both getStories and filterStories do nothing unless the issue's allowHtml is true.
 * Otherwise they run the interactor call through launchTask and convert each story with the
 * mapper. On success the list goes to the view, and on error it is only logged. After each filter
 * result a delayed tracking task starts, and the single trackingJob field keeps the latest one.
 */
package com.calnovo.sdk.presentation.reader.view.custom.toc

import android.util.Log
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.coroutine.CalnovoTask
import com.calnovo.core.presentation.coroutine.launchTask
import com.calnovo.sdk.domain.interactor.TocInteractor
import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.presentation.reader.view.TocContract
import com.calnovo.sdk.data.database.mapper.TocMapper
import javax.inject.Inject
import kotlinx.coroutines.delay

private val TAG = TocPresenter::class.java.simpleName

class TocPresenter @Inject constructor(
    private val view: TocContract.View,
    private val tocInteractor: TocInteractor,
    private val mapper: TocMapper,
    private val coroutineDispatchers: CoroutineDispatchers
) : TocContract.ViewActions {

    /**
     * Holds the one pending search-tracking task. It is null until the first filter result
     * arrives, and each new result replaces it.
     */
    private var trackingJob: CalnovoTask? = null

    override fun getStories(issueInformation: IssueInformation) {
        if (issueInformation.allowHtml) {
            launchTask(
                block = {
                    tocInteractor.getTocStories(issueInformation).map {
                        mapper.mapToView(it)
                    }
                },
                onSuccess = {
                    view.showStories(it)
                },
                onError = {
                    Log.e(TAG, "Something went wrong while trying to get story tables", it)
                },
                coroutineDispatchers = coroutineDispatchers
            )
        }
    }

    override fun filterStories(issueInformation: IssueInformation, query: String) {
        if (issueInformation.allowHtml) {
            launchTask(
                block = {
                    tocInteractor.filterStories(issueInformation, query).map {
                        mapper.mapToView(it, query)
                    }
                },
                onSuccess = {
                    if (it.isEmpty()) {
                        // An empty result shows the empty-search state instead of an empty list.
                        // Tracking still runs with a count of 0.
                        view.showEmptySearch()
                    } else {
                        view.showStories(it)
                    }
                    trackSearchIfNeeded(issueInformation, query, it.size)
                },
                onError = {
                    Log.e(TAG, "Something went wrong while trying to get story tables", it)
                },
                coroutineDispatchers = coroutineDispatchers
          )
        }
    }

    private fun trackSearchIfNeeded(
      issueInformation: IssueInformation,
      query: String,
      numOfResults: Int
    ) {
        // Any pending tracking is cancelled, so only a search that stays unchanged for the delay is tracked
        trackingJob?.cancel()
        // The view is told about the search only if no newer filter result cancels this job within
        // 3000 ms. For example, results for "ab" and then "abc" within 3 s report only "abc".
        trackingJob = launchTask(
            block = { delay(3000L) },
            onSuccess = {
                view.trackSearch(
                    issueInformation,
                    query,
                    numOfResults
                )
            }
        )
    }
}
