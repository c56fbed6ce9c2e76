/*
 * Contract that combines Presenter and ConnectionListener and redeclares their connectivity and
 * destroy callbacks. It adds handling for deep links, shown tabs, task cancellation, service
 * registration, session start and login state. It also covers opening featured articles, issue
 * details, article lists, and a magazine profile or reader, where page, article and source may be
 * null.
 */
package com.calnovo.app.home.presentation.view.activity

import com.calnovo.core.presentation.coroutine.CalnovoTask
import com.calnovo.core.presentation.presenter.Presenter
import com.calnovo.sdk.article.domain.model.ArticleInformation
import app.network.connectivity.ConnectionListener
import com.calnovo.app.home.navigation.HomeNavigator.HomeTab

interface HomeView : Presenter, ConnectionListener {

    override fun onConnectionAvailable()

    override fun onConnectionLost()

    fun openDeepLink(link: String)

    override fun onDestroy()

    fun onFragmentShown(tab: HomeTab)

    fun cancelTask(task: CalnovoTask)

    fun registerSessionStart()

    fun registerServices()

    fun unregisterServices()

    fun isLatestNewsIncluded(): Boolean

    fun isUserLogged(): Boolean

    fun openFeaturedArticle(
        publicationId: Int,
        issueId: Int,
        articleId: String
    )

    fun openIssueDetail(
        issue: ArticleInformation.Full,
        sourceName: String
    )

    fun openFeaturedArticlesList(sourceName: String)

    fun openMagazineProfileOrReader(
        publicationId: Int,
        issueId: Int,
        pageNumber: Int?,
        articleId: Int?,
        sourceName: String?
    )
}
