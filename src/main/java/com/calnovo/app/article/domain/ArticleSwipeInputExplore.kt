/*
 * Swipe-paging input for the explore screen that carries the tab to page through and reports
 * whether it is the latest-news tab.
 */
package com.calnovo.app.article.domain

import com.calnovo.app.article.presentation.model.ArticlesTab
import com.calnovo.app.article.presentation.model.LatestNewsTab
import com.calnovo.sdk.article.domain.model.ArticleSwipeInput

class ArticleSwipeInputExplore(nextPage: Int?, val articlesTab: ArticlesTab): ArticleSwipeInput(nextPage) {

    val isLatestNews
        get() = articlesTab is LatestNewsTab
}
