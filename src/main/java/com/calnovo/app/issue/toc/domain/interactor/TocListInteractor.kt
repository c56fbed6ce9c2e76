/*
 * Loads an issue's table of contents over the network and reports screen views and story clicks to
 * analytics. Loading is sequential: the stored cydenex id is read from the local database, passed
 * with the issue id to the service, and the response is mapped into the list model the presenter
 * shows. The tracking methods build SparseArray parameter maps keyed by string resource ids and
 * hand them to the analytics repository.
 */
package com.calnovo.app.issue.toc.domain.interactor

import android.util.SparseArray
import app.issue.toc.IssueTocMapper
import app.network.api.CydenexService
import app.issue.toc.model.IssueTocInformationList
import com.ten.stereophilemag.R
import app.database.repository.NewsstandsDatabaseRepository
import analytics.CalnovoAnalyticsRepository
import javax.inject.Inject

class TocListInteractor @Inject constructor(
    private val newsstandsDatabaseRepository: NewsstandsDatabaseRepository,
    private val newsstandsService: CydenexService,
    private val calnovoAnalyticsRepository: CalnovoAnalyticsRepository
) {

    /**
     * Reads the current cydenex id from the local database first, then fetches at most
     * DEFAULT_MAX_RESULTS TOC entries for the issue and maps them.
     */
    suspend fun getIssueTocInformationList(issueId: Int): IssueTocInformationList {
        val cydenexId = newsstandsDatabaseRepository.getCydenexInfo().id
        val toc = newsstandsService.getIssueTocs(cydenexId, issueId, DEFAULT_MAX_RESULTS)
        return IssueTocMapper.transformToIssueTocList(toc)
    }

    fun trackClick(
        publicationId: Int,
        issueId: Int,
        articleId: Int,
        listName: String,
        position: Int,
        sourceScreen: String
    ) {
        // Keys are string resource ids rather than parameter names, so an int-keyed SparseArray
        // holds the event parameters.
        val hashMap = SparseArray<String>()
        hashMap.put(R.string.an_param_publication_id, Integer.toString(publicationId))
        hashMap.put(R.string.an_param_issue_id, Integer.toString(issueId))
        hashMap.put(R.string.zsdk_an_param_article_id, Integer.toString(articleId))
        hashMap.put(R.string.an_param_clicked_list_name, listName)
        // This key comes from the sdk module's R class, unlike the other keys here.
        hashMap.put(com.calnovo.sdk.R.string.an_param_source_screen, sourceScreen)
        calnovoAnalyticsRepository.trackEvent(R.string.an_click_issue_profile_card, hashMap)
    }

    fun trackScreen(issueId: Int, publicationId: Int) {
        val hashMap = SparseArray<String>()
        hashMap.put(R.string.an_param_issue_id, Integer.toString(issueId))
        hashMap.put(R.string.an_param_publication_id, Integer.toString(publicationId))
        calnovoAnalyticsRepository.trackScreen(
            R.string.an_shop,
            R.string.an_screen_issue_stories_list,
            hashMap
        )
    }

    companion object {
        /**
         * Passed to the service as the maximum number of TOC entries requested for one issue.
         */
        private const val DEFAULT_MAX_RESULTS = 100
    }
}
