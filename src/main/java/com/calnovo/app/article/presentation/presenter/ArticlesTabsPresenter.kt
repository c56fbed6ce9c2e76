/*
 * Keeps the list of article tabs for the explore screen and renders it, making sure the list is
 * never empty. Tabs come from the interactor, and fixTabList replaces an empty list with a single
 * "free" tab. removeTab goes through the same check before the list is rendered again.
 */
package com.calnovo.app.article.presentation.presenter

import com.calnovo.app.article.domain.ArticlesInteractor
import com.calnovo.app.article.presentation.model.ArticlesTab
import com.calnovo.app.article.presentation.view.ArticlesPresenter
import com.calnovo.app.article.presentation.view.ArticlesView
import com.calnovo.app.article.presentation.view.fragment.ArticleTabsState
import com.calnovo.core.presentation.presenter.TaskPresenter

import javax.inject.Inject

class ArticlesTabsPresenter @Inject constructor(
    private val view: ArticlesView,
    private val articlesInteractor: ArticlesInteractor
) : TaskPresenter(), ArticlesPresenter {

    override var articlesTabList: MutableList<ArticlesTab> = mutableListOf()

    override fun loadTabs(shouldShowAllTabs: Boolean) {
        // Idle is rendered before the tab list is fetched, and Loaded follows with the checked
        // list.
        view.render(ArticleTabsState.Idle)
        fixTabList(articlesInteractor.getArticlesTabsList(shouldShowAllTabs))
        view.render(ArticleTabsState.Loaded(articlesTabList))
    }

    override fun onTabSelected(position: Int) =
        articlesInteractor.trackPaginatorPosition(position)

    override fun getExploreTabFromId(id: String?): ArticlesTab =
        if (id != null) {
            // An id the interactor does not recognise, or a null id, falls back to the "free" tab.
            articlesInteractor.getFeaturedArticleTabFromId(id) ?: articlesInteractor.getFeaturedArticleTabFromId("free")
        } else {
            articlesInteractor.getFeaturedArticleTabFromId("free")
        }

    override val defaultTabId: String
        get() = articlesInteractor.getDefaultTabId()

    override val shouldShowTabs: Boolean
        get() = articlesTabList.size > 1

    override fun removeTab(tab: ArticlesTab) {
        // Removal matches by equality; removing the last tab empties the list, so fixTabList puts
        // the "free" tab back before the list is rendered again.
        articlesTabList.remove(tab)
        fixTabList(articlesTabList)
        view.render(ArticleTabsState.Loaded(articlesTabList))
    }

    private fun fixTabList(list: List<ArticlesTab>) {
        if (list.isEmpty()) {
            articlesTabList = mutableListOf(articlesInteractor.getFeaturedArticleTabFromId("free"))
        } else {
            articlesTabList = list.toMutableList()
        }
    }
}
