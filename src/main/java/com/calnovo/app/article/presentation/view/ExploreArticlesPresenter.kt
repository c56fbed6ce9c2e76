/*
 * Declares the presenter contract for a single explore tab's content. It holds the tab and the
 * next page number for paging, loads content, handles story clicks and tracking, and supplies the
 * paywall source screen.
 */
package com.calnovo.app.article.presentation.view

import com.calnovo.app.article.presentation.model.ArticlesTab
import com.calnovo.core.presentation.coroutine.CalnovoTask
import com.calnovo.core.presentation.presenter.Presenter
import com.calnovo.app.storefront.domain.model.Story

interface ExploreArticlesPresenter : Presenter {

    var nextPageNum: Int
    var articlesTab: ArticlesTab

    fun getExploreContent()
    fun cancelTask(task: CalnovoTask)
    fun clickOnStoryItem(story: Story, position: Int)
    fun trackActionOpenExploreArticle(story: Story)
    fun onLoadingCancelled()
    override fun onDestroy()

    fun getExploreDefaultTab(): ArticlesTab

    fun trackScreen()

    fun getMeteredPaywallSourceScreen(): String
}
