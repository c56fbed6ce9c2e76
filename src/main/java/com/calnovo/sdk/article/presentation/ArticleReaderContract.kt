/*
 * Pairs presenter and view interfaces for the article reader, each extending the base HTML reader
 * contract. Presenter calls take article id lists, start positions and load requests, and expose
 * the current list. View calls receive each loaded article with its position, toggle the bottom
 * bar and preview dialog, send open and engaged-reading events with a free flag, and show errors.
 */
package com.calnovo.sdk.article.presentation

import com.calnovo.sdk.article.domain.model.ArticleInformation
import com.calnovo.sdk.article.domain.model.IssueArticleId
import com.calnovo.sdk.presentation.reader.view.BaseHtmlReaderContract

interface ArticleReaderContract {

    interface Presenter : BaseHtmlReaderContract.Presenter {
        fun loadArticle(startPosition: Int, isNextArticle: Boolean)
        fun closeArticle()
        fun setArticles(
            articles: List<IssueArticleId>,
            startPosition: Int,
            isLoadMore: Boolean)

        fun addArticles(articles: List<IssueArticleId>)
        fun getArticleList(): List<IssueArticleId>
        fun clearNetworkCache()
        fun setArticleInformation(articleInformation: ArticleInformation)
        fun trackEventPaywall(preview: ArticleInformation.Preview)
    }

    interface View : BaseHtmlReaderContract.View {
        fun onArticleLoaded(position: Int, articleInformation: ArticleInformation)
        fun sendOpenArticleEvent(customEvent: Boolean, isFree: Boolean)
        fun sendEngagedReadingEvent(isFree: Boolean)
        fun showBottomBar()
        fun hideBottomBar()
        fun showPreviewDialog()
        fun hidePreviewDialog()
        fun showError(error: Throwable)
    }
}
