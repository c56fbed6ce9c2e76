/*
 * Drives the article reader screen: it holds the list of issue/article ids, the article on screen
 * and the task fetching it. setArticles fills the view with one placeholder per id and then loads
 * the chosen position. loadArticle cancels any running fetch, fetches through ArticleInteractor
 * and, by whether the result is a Preview or Full article, shows the paywall dialog or the bottom
 * bar and sends open and reading events. Font, theme and brightness changes are saved through
 * ArticleReaderInteractor, and tracking and text-to-speech use the last loaded article only when
 * one is set.
 */
package com.calnovo.sdk.article.presentation.viewmodel

import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.coroutine.CalnovoTask
import com.calnovo.core.presentation.coroutine.launchTask
import com.calnovo.sdk.article.analytics.ArticleAnalytics
import com.calnovo.sdk.article.domain.ArticleInteractor
import com.calnovo.sdk.article.domain.model.ArticleInformation
import com.calnovo.sdk.article.domain.model.IssueArticleId
import com.calnovo.sdk.article.presentation.ArticleReaderContract
import com.calnovo.sdk.data.webservice.NetworkCache
import com.calnovo.sdk.domain.interactor.ArticleReaderInteractor
import com.calnovo.sdk.presentation.common.SdkNavigator
import com.calnovo.sdk.presentation.common.StoryType
import com.calnovo.sdk.presentation.reader.model.EmptyArticleViewItem
import com.calnovo.sdk.presentation.reader.view.custom.ReaderFontSize
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme
import javax.inject.Inject

class ArticleReaderPresenter @Inject constructor(
    private val view: ArticleReaderContract.View,
    private val readerInteractor: ArticleReaderInteractor,
    private val sdkNavigator: SdkNavigator,
    private val articleInteractor: ArticleInteractor,
    private val articleAnalytics: ArticleAnalytics,
    private val dispatchers: CoroutineDispatchers,
    private val networkCache: NetworkCache
) : ArticleReaderContract.Presenter {

    /**
     * Positions passed to loadArticle index into this list, which addArticles can extend.
     */
    private var articlesList: List<IssueArticleId> = emptyList()

    private var currentArticle: ArticleInformation? = null
    /**
     * Only setArticles writes this; loadArticle does not update it for later positions.
     */
    private var currentArticlePosition = 0

    /**
     * Stays null until a load for a valid position has been launched, which is how loadArticle
     * recognises the first load.
     */
    private var currentArticleTask: CalnovoTask? = null

    override fun addArticles(articlesList: List<IssueArticleId>) {
        // Builds a new list with the ids appended at the end; duplicate ids are kept.
        this.articlesList = this.articlesList + articlesList
    }

    override fun clearNetworkCache() {
        networkCache.clear()
    }

    override fun closeArticle() {
        readerInteractor.deleteArticle()
    }

    override fun getArticleList(): List<IssueArticleId> = articlesList

    override fun loadArticle(position: Int, isMeteredPaywall: Boolean) {
        // Read before the task is replaced. An out-of-range position returns before launching, so
        // the next call still counts as first.
        val isFirstLoad = currentArticleTask == null
        view.setTitle("", "")
        view.hideBottomBar()
        // The title is cleared, the bar hidden and any running fetch cancelled before the bounds
        // check, so an invalid position still does all three.
        currentArticleTask?.cancel()
        // With three ids, position 3 gives null and nothing is launched.
        val article = articlesList.getOrNull(position) ?: return
        currentArticleTask = launchTask(
            block = {
                articleInteractor.getArticleData(article.issueId, article.articleId, isMeteredPaywall)
            },
            onSuccess = {
                currentArticle = it
                view.setTitle(it.publicationName, it.issueName)
                view.onArticleLoaded(position, it)
                when (it) {
                    is ArticleInformation.Preview -> {
                        // A Preview result shows the paywall dialog and reports the article as not
                        // featured, as a preview, with engaged reading flagged true.
                        view.showPreviewDialog()
                        view.sendOpenArticleEvent(false, true)
                        view.sendEngagedReadingEvent(true)
                    }
                    is ArticleInformation.Full -> {
                        // The bottom bar comes back only on the first load. Later Full loads leave
                        // it hidden, because every load hides it first.
                        if (isFirstLoad) view.showBottomBar()
                        view.hidePreviewDialog()
                        view.sendOpenArticleEvent(it.isFeaturedArticle, false)
                        view.sendEngagedReadingEvent(false)
                    }
                }
            },
            onError = {
                view.showError(it)
                currentArticle = null
            },
            coroutineDispatchers = dispatchers
        )
    }

    override fun loadViewMode() {
        view.loadTextToolsPreferences(
                readerInteractor.getFontSizeFromPreferences(),
                readerInteractor.getReaderThemeFromPreferences(),
                readerInteractor.getReaderScreenBrightnessFromPreferences()
        )
    }

    override fun onFontSizeChanged(oldFontSize: ReaderFontSize, newFontSize: ReaderFontSize) {
        readerInteractor.saveFontSizeOnPreferences(newFontSize)
        // The preference is saved and the view updated even with no article loaded; only tracking
        // needs one.
        currentArticle?.let {
            view.trackChangeFontSize(it.publicationId, it.issueId, it.id, oldFontSize, newFontSize)
        }
        view.changeFontSize(newFontSize)
    }

    override fun onReaderThemeChanged(oldViewMode: ReaderTheme, newViewMode: ReaderTheme) {
        readerInteractor.saveReaderThemeOnPreferences(newViewMode)
        currentArticle?.let {
            view.trackChangeMode(it.publicationId, it.issueId, it.id, oldViewMode, newViewMode)
        }
        view.changeThemeMode(oldViewMode, newViewMode)
    }

    override fun onTextToSpeechClicked() {
        // Text-to-speech is not opened while no article is loaded.
        val article = currentArticle ?: return
        // The story type follows the result type alone: every Full article maps to FEATURED,
        // whatever its featured flag.
        val storyType = when (article) {
            is ArticleInformation.Full -> StoryType.FEATURED
            is ArticleInformation.Preview -> StoryType.PREVIEW
        }
        sdkNavigator.navigateToTextToSpeech(
                storyType,
                article.publicationId,
                article.issueId,
                article.id,
                article.publicationName,
                article.issueName,
                article.title,
                article.image
        )
    }

    override fun onTextToolsClicked() {
        view.showTextTools()
        view.trackOnTextToolsClicked()
    }

    override fun saveScreenBrightnessValue(brightness: Int) {
        readerInteractor.saveScreenBrightnessOnPreferences(brightness)
    }

    override fun setArticleInformation(articleInformation: ArticleInformation) {
        // The article is replaced without cancelling a running fetch, so a later onSuccess still
        // overwrites it.
        currentArticle = articleInformation
    }

    override fun setArticles(articlesList: List<IssueArticleId>, currentArticlePosition: Int, isMeteredPaywall: Boolean) {
        this.articlesList = articlesList
        this.currentArticlePosition = currentArticlePosition
        // Placeholders carry only ids, so the view can lay out every page before any article data
        // arrives.
        val articlesItemList = articlesList.map { EmptyArticleViewItem(it.issueId, it.articleId) }
        view.loadStories(articlesItemList)
        // Only an in-range position starts a load. With an empty list nothing is fetched, but the
        // view still gets an empty item list.
        articlesList.getOrNull(this.currentArticlePosition)?.let { loadArticle(this.currentArticlePosition, isMeteredPaywall) }
    }

    override fun trackEventPaywall(previewArticleInformation: ArticleInformation.Preview) {
        // Analytics are sent for the given preview only; the presenter's own state is left
        // unchanged.
        articleAnalytics.trackEventPaywall(previewArticleInformation)

    }
}
