package com.calnovo.app.article.presentation.view

import com.calnovo.app.article.presentation.view.fragment.ArticleTabsState

interface ArticlesView {

    /**
     * Idle clears the pages, and Loaded replaces them with its tabs.
     */
    fun render(state: ArticleTabsState)
    /**
     * Verifies if there is any Tab on Explore.
     */
    fun isContentLoaded(): Boolean

    /**
     * May arrive before the presenter is injected; the tab id is kept and applied once tabs are
     * shown.
     */
    fun selectTabFromDeeplink(tab: String)
}
