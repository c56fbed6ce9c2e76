/*
 * Presents one tab of the explore article list, loading it page by page and opening a tapped story
 * either in-app or as an external link. getExploreContent fetches the page numbered by nextPageNum
 * for articlesTab, appends the raw items to articleList and renders them through the mapper.
 * clickOnStoryItem then uses articleList to build the in-app swipe list and position, or opens the
 * story's URL. articlesTab is lateinit and must be assigned before content is loaded or a story is
 * clicked. Each task renders a Loading state first and a matching Loaded state when it finishes,
 * whether it succeeds or fails.
 */
package com.calnovo.app.article.presentation.presenter

import android.util.SparseArray

import resources.ResourcesRepository

import com.ten.stereophilemag.R
import com.calnovo.app.article.domain.ArticleSwipeInputExplore
import com.calnovo.app.article.domain.ArticlesInteractor
import com.calnovo.app.article.presentation.model.ArticlesTab
import com.calnovo.app.article.presentation.model.FeaturedArticlesTab
import com.calnovo.app.article.presentation.model.LatestNewsTab
import com.calnovo.app.article.presentation.view.ExploreArticlesPresenter
import com.calnovo.app.article.presentation.view.ExploreView
import com.calnovo.app.article.presentation.view.fragment.ArticleState
import com.calnovo.app.article.presentation.view.fragment.ArticlesUiState
import com.calnovo.app.base.presentation.mapper.StorefrontMapper
import com.calnovo.app.reader.domain.interactor.CalnovoSdkInteractor
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.coroutine.isNetworkError
import com.calnovo.core.presentation.presenter.TaskPresenter
import com.calnovo.sdk.article.domain.model.IssueArticleId
import com.calnovo.services.model.response.ArticleItemDto
import com.calnovo.sharing.model.SharingOrigin
import com.calnovo.app.storefront.domain.model.Story
import analytics.CalnovoAnalyticsRepository

import javax.inject.Inject

class ArticlesPagePresenter @Inject constructor(
    private val view: ExploreView,
    private val articlesInteractor: ArticlesInteractor,
    private val calnovoSdkInteractor: CalnovoSdkInteractor,
    private val resources: ResourcesRepository,
    private val newsstandsConverter: StorefrontMapper,
    private val coroutineDispatchers: CoroutineDispatchers,
    private val calnovoAnalyticsRepository: CalnovoAnalyticsRepository
) : TaskPresenter(), ExploreArticlesPresenter {

    override lateinit var articlesTab: ArticlesTab
    /**
     * Page to request next; it starts at 1 and grows only after a page comes back non-empty.
     */
    override var nextPageNum = 1
    /**
     * Raw items of every loaded page in load order; openFeaturedArticle treats the click position
     * as an index into this list.
     */
    private val articleList = mutableListOf<ArticleItemDto>()

    override fun clickOnStoryItem(storyView: Story, position: Int) {
        if (isLatestNews()) articlesInteractor.trackClickOnLatestNewsArticle(storyView.title)
        // A story with a related issue opens through the SDK article reader; one without it opens
        // its URL, with the title passed along.
        storyView.relatedIssue
            ?.let { openFeaturedArticle(storyView, position) }
            ?: openExternalUrl(storyView.title, storyView)
    }

    override fun trackScreen() {
        if (isLatestNews()) articlesInteractor.trackLatestNewsScreen()
        else articlesInteractor.trackScreen("storefront_list_08")
    }

    override fun getExploreContent() {
        if (isLatestNews()) {
            // Latest news loads only its first page: once a non-empty first page has raised
            // nextPageNum to 2, later calls return without a request.
            if (nextPageNum > 1) return
        }
        showProgress()
        // An empty page leaves nextPageNum unchanged, so the next call asks for the same page
        // again. showResultsInView runs before the increment, so it still sees the number of the
        // page just loaded.
        runTask(
            task = {
                articlesInteractor.getArticlesContent(articlesTab, nextPageNum)
            },
            onSuccess = { list ->
                articleList.addAll(list)
                showResultsInView(list)
                hideProgress()
                if (list.isNotEmpty()) nextPageNum++
            },
            onError = {
                showError(it)
                hideProgress()
            },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    override fun getExploreDefaultTab(): ArticlesTab =
        articlesInteractor.getFeaturedArticleTabFromId("free")

    override fun getMeteredPaywallSourceScreen(): String {
        // The isInitialized check lets this run before a tab is set; with no tab, or a tab that is
        // not featured, listCode is empty and maps to the storefront source.
        val listCode = if (this::articlesTab.isInitialized && articlesTab is FeaturedArticlesTab) {
            (articlesTab as FeaturedArticlesTab).listCode
        } else {
            ""
        }
        // Known list codes map to their own source strings; any other non-empty code, for example
        // "free", falls to the free-explore source.
        return when (listCode) {
            "most_read_articles" -> resources.getString(com.calnovo.sdk.R.string.an_param_article_counter_cta_source_explore_most_read)
            "article_trending_rank" -> resources.getString(com.calnovo.sdk.R.string.an_param_article_counter_cta_source_explore_for_you_trending)
            "trending_articles" -> resources.getString(com.calnovo.sdk.R.string.an_param_article_counter_cta_source_explore_trending)
            "" -> resources.getString(com.calnovo.sdk.R.string.an_param_article_counter_cta_source_storefront)
            else -> resources.getString(com.calnovo.sdk.R.string.an_param_article_counter_cta_source_explore_free)
        }
    }

    override fun onLoadingCancelled() {
        onDestroy()
    }

    override fun trackActionOpenExploreArticle(storyView: Story) {
        calnovoAnalyticsRepository.trackAction(
            R.string.an_action_open_explore_article,
            SparseArray<String>().apply {
                // With no related issue, the safe call yields null and toString records the text
                // "null" for the publication and issue ids.
                put(R.string.zsdk_an_param_publication_id, storyView.relatedIssue?.publicationId.toString())
                put(R.string.zsdk_an_param_issue_id, storyView.relatedIssue?.issueId.toString())
                put(R.string.zsdk_an_param_article_id, storyView.id.toString())
                put(R.string.zsdk_an_param_article_name, storyView.title)
                put(R.string.zsdk_an_param_publication_name, storyView.publicationName)
                // The list id parameter reuses the same source string that the paywall uses.
                put(com.calnovo.sdk.R.string.an_param_list_id, getMeteredPaywallSourceScreen())
            }
        )
    }

    private fun isLatestNews() = articlesTab is LatestNewsTab
    private fun openFeaturedArticle(storyView: Story, position: Int) {
        // A blocking Loading state is shown first, and both outcomes below render a blocking
        // Loaded state, so the block is lifted whether the open succeeds or fails.
        view.render(ArticleState.Loading(isBlocking = true))
        trackActionOpenExploreArticle(storyView)
        runTask(
            task = {
                val issueArticlesList = arrayListOf<IssueArticleId>()
                val issuePosition = position - articleList.take(position).count { it.issue == null }

                articleList.forEach {
                    // Only articles with a related issue are passed on, so position, which indexes
                    // the full loaded list, is shifted to match this filtered list.
                    it.issue?.let { issue ->
                        issueArticlesList.add(
                            IssueArticleId(issue.issueId, it.id)
                        )
                    }
                }

                calnovoSdkInteractor.openArticles(
                    articles = issueArticlesList,
                    position = issuePosition,
                    origin = SharingOrigin.EXPLORE,
                    action = getMeteredPaywallSourceScreen(),
                    xmlShareSettings = ArticleSwipeInputExplore(nextPageNum, articlesTab)
                )
            },
            onSuccess = { view.render(ArticleState.Loaded(isBlocking = true)) },
            onError = {
                view.render(ArticleState.Loaded(isBlocking = true))
                onStoryRequestError(storyView, it)
            },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    private fun onStoryRequestError(story: Story, throwable: Throwable) {
        when {
            // A network failure keeps the story error paired with the Loading UI state; any other
            // failure pairs it with Empty.
            throwable.isNetworkError() -> view.render(ArticleState.GetStoryError(story, ArticlesUiState.Loading))
            else -> view.render(ArticleState.GetStoryError(story, ArticlesUiState.Empty))
        }
    }

    private fun showResultsInView(listStories: List<ArticleItemDto>) {
        val featuredContentList = newsstandsConverter.transformFeaturedArticlesList(listStories)
        when {
            // Idle is shown only when the first page maps to nothing; an empty later page still
            // renders ArticlesData with an empty list.
            featuredContentList.isEmpty() && nextPageNum == 1 -> view.render(ArticleState.Idle)
            else -> view.render(ArticleState.ArticlesData(featuredContentList))
        }
    }

    private fun openExternalUrl(title: String, storyView: Story) {
        view.render(ArticleState.Loading(isBlocking = true))
        runTask(
            task = { calnovoSdkInteractor.openExternalArticle(title, storyView.storyUrl, storyView.author) },
            onSuccess = { view.render(ArticleState.Loaded(isBlocking = true)) },
            onError = {
                view.render(ArticleState.Loaded(isBlocking = true))
                onStoryRequestError(storyView, it)
            },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    private fun showProgress() {
        view.render(ArticleState.Loading(isBlocking = false))
    }

    private fun hideProgress() {
        view.render(ArticleState.Loaded(isBlocking = false))
    }

    private fun showError(throwable: Throwable) {
        when {
            // view.isContentLoaded() is passed along so the error state knows whether earlier
            // pages are already on screen.
            throwable.isNetworkError() -> view.render(ArticleState.Error(ArticlesUiState.Loading, view.isContentLoaded()))
            else -> view.render(ArticleState.Error(ArticlesUiState.Empty, view.isContentLoaded()))
        }
    }
}
