/*
 * Declares the presenter contract for the tabbed articles screen. Tabs are loaded into a mutable
 * list, looked up by id, removed when they fail, and reported when selected, along with task
 * cancellation and teardown.
 */
package com.calnovo.app.article.presentation.view

import com.calnovo.app.article.presentation.model.ArticlesTab
import com.calnovo.core.presentation.coroutine.CalnovoTask
import com.calnovo.core.presentation.presenter.Presenter

interface ArticlesPresenter : Presenter {

    val defaultTabId: String

    var articlesTabList: MutableList<ArticlesTab>

    val shouldShowTabs: Boolean

    /**
     * Returns ArticlesTab searching it by the tabId received by parameter.
     */
    fun getExploreTabFromId(tabId: String?): ArticlesTab

    fun loadTabs(loadFreeTab: Boolean)
    fun cancelTask(task: CalnovoTask)
    override fun onDestroy()
    fun onTabSelected(position: Int)
    fun removeTab(tab: ArticlesTab)
}
