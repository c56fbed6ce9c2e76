/*
 * Drives the issue table-of-contents screen: it loads the TOC through the interactor, shows it on
 * the view, and opens a tapped story in the reader with the issue's stories passed along with it.
 * Work runs through runTask with the injected dispatchers, and each load or open is wrapped in a
 * show and a hide of its own loading indicator. The stories from the last successful load are
 * cached in tocStories, so getIssueTocInformationList must have succeeded before openStory can
 * build a non-empty article list.
 */
package com.calnovo.app.issue.toc.presentation

import resources.ResourcesRepository
import app.issue.toc.model.TocStory2
import com.calnovo.app.issue.toc.domain.interactor.TocListInteractor
import com.calnovo.app.reader.domain.interactor.CalnovoSdkInteractor
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.presenter.TaskPresenter
import com.calnovo.sdk.R
import com.calnovo.sdk.article.domain.model.IssueArticleId
import com.calnovo.sharing.model.SharingOrigin
import errors.ZinioErrorHandler
import javax.inject.Inject

class TocListPresenter @Inject constructor(
    private val view: TocListView,
    private val tocListInteractor: TocListInteractor,
    private val calnovoSdkInteractor: CalnovoSdkInteractor,
    private val calnovoCoroutineDispatchers: CoroutineDispatchers,
    private val resources: ResourcesRepository
) : TaskPresenter(), TocListPresenterContract {

    /**
     * Replaced on each successful load; stays empty until then, and a null story list from the
     * mapped result also leaves it empty.
     */
    private var tocStories: List<TocStory2> = listOf()

    override fun getIssueTocInformationList(issueId: Int) {
        view.showLoading()
        // Loading is hidden in both callbacks, so the spinner does not stay up after a failed
        // load.
        runTask({ tocListInteractor.getIssueTocInformationList(issueId) },
                onSuccess = {
                    tocStories = it.stories ?: listOf()
                    view.showTocList(it)
                    view.hideLoading()
                },
                onError = {
                    view.hideLoading()

                    handleError(it)
                },
                coroutineDispatchers = calnovoCoroutineDispatchers)
    }

    /**
     * Only CalnovoException is routed through ZinioErrorHandler; any other throwable is shown as an
     * unexpected error.
     */
    private fun handleError(error: Throwable) {
        if (error is CalnovoException) {
            ZinioErrorHandler.handle(error,
                    onError = { _, _ -> view.onUnexpectedError() },
                    onUnexpectedError = view::onUnexpectedError,
                    onNetworkError = view::onNetworkError)
        } else {
            view.onUnexpectedError()
        }
    }

    override fun openStory(publicationId: Int, issueId: Int, articleId: Int,
                           listName: String, position: Int,
                           sourceScreen: String) {
        view.showProgressLoading()
        runTask(
                {
                    // The whole issue is passed in TOC order together with the tapped position,
                    // rather than only the tapped article.
                    val issueArticleIds: MutableList<IssueArticleId> = ArrayList<IssueArticleId>()
                    for (story in tocStories) {
                        issueArticleIds.add(IssueArticleId(issueId, story.id))
                    }
                    calnovoSdkInteractor.openArticles(
                            issueArticleIds,
                            position,
                            SharingOrigin.TOC,
                            resources.getString(R.string.an_param_article_counter_cta_source_explore_issue_toc)
                    )
                },
                onSuccess = {
                    view.hideProgressLoading()
                },
                onError = { error ->
                    view.hideProgressLoading()
                    when (error) {
                        is CalnovoErrorType.MobileDataDownloadNotAllowed ->
                            view.showForbiddenDownloadError(
                                    publicationId,
                                    issueId
                            )
                        is CalnovoErrorType.NetworkError -> view.onNetworkError()
                        else -> view.onUnexpectedError()
                    }
                },
                coroutineDispatchers = calnovoCoroutineDispatchers
        )
        // Runs after the task is started, not inside onSuccess, so the click is recorded whatever
        // the outcome of opening the story.
        tocListInteractor.trackClick(publicationId, issueId, articleId, listName, position, sourceScreen)
    }


    override fun trackScreen(issueId: Int, publicationId: Int) {
        tocListInteractor.trackScreen(issueId, publicationId)
    }
}
