/*
 * Opens issues and articles in the reader. Each issue entry point gets the issue's information,
 * either from what the content provider already holds or by starting a download, builds searchable
 * content for it, and then navigates to the reader. The page and story variants differ only in
 * presetting where and in which mode reading resumes. Errors reach callers either as Calnovo
 * exceptions or as cancellation, and cancelling an open deletes that issue's content. The article
 * entry points pass straight to the navigators.
 */
package com.calnovo.sdk

import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.sdk.article.domain.model.ArticleSwipeInput
import com.calnovo.sdk.article.domain.model.IssueArticleId
import com.calnovo.sdk.article.domain.model.MeteredPaywallEntity
import com.calnovo.sdk.article.navigator.ArticleNavigator
import com.calnovo.sdk.domain.SdkContentProvider
import com.calnovo.sdk.domain.interactor.IssueDownloaderInteractor
import com.calnovo.sdk.domain.model.DownloadStatus
import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.domain.repository.ReaderSearchRepository
import com.calnovo.sdk.presentation.common.SdkNavigator
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode
import java.util.concurrent.CancellationException

/**
 * Implementation of [CalnovoProReader] to load and open issues in the pro sdk reader.
 */
internal class ReaderManager(
    private val issueDownloaderInteractor: IssueDownloaderInteractor,
    private val sdkContentProvider: SdkContentProvider,
    private val contentManager: CalnovoProContent,
    private val searchRepository: ReaderSearchRepository,
    private val sdkNavigator: SdkNavigator,
    private val articleNavigator: ArticleNavigator
) : CalnovoProReader {

    /**
     * Searchable content is built before navigation, so a failure while indexing stops the reader
     * from opening.
     */
    override suspend fun openReader(issueId: Int) {
        try {
            val issueInformation = getIssueInformation(issueId)
            searchRepository.createSearchableContentFromIssue(issueId, issueInformation.publicationId)
            sdkNavigator.navigateToReader(issueInformation)
        } catch (e: CancellationException) {
            contentManager.deleteIssues(mutableListOf(issueId))
            throw CancellationException()
        } catch (e: CalnovoException) {
            // Calnovo exceptions are caught before the Throwable branch, so they pass through
            // without being wrapped again.
            throw e
        } catch (e: Throwable) {
            // Any other error becomes an internal error that carries its message, or an empty
            // message when the error has none.
            throw CalnovoErrorType.InternalError(e.message ?: "")
        }
    }

    @Throws(CalnovoException::class)
    override suspend fun openReaderByPage(issueId: Int, page: Int) {
        try {
            val issueInformation = getIssueInformation(issueId).apply {
                // The stored position is one above the given page, so page 0 is saved as 1, and
                // reading resumes in PDF mode.
                lastItemRead = page + 1
                lastReaderMode = ReadMode.PDF
            }
            searchRepository.createSearchableContentFromIssue(issueId, issueInformation.publicationId)
            sdkNavigator.navigateToReader(issueInformation)
        } catch (e: CancellationException) {
            contentManager.deleteIssues(mutableListOf(issueId))
            throw e
        } catch (e: CalnovoException) {
            throw e
        } catch (e: Throwable) {
            throw CalnovoErrorType.InternalError(e.message ?: "")
        }
    }

    @Throws(CalnovoException::class)
    override suspend fun openReaderByStory(issueId: Int, story: Int) {
        try {
            val issueInformation = getIssueInformation(issueId).apply {
                // The story number is stored unchanged, and reading resumes in text mode.
                lastItemRead = story
                lastReaderMode = ReadMode.TEXT
            }
            searchRepository.createSearchableContentFromIssue(issueId, issueInformation.publicationId)
            sdkNavigator.navigateToReader(issueInformation)
        } catch (e: CancellationException) {
            contentManager.deleteIssues(mutableListOf(issueId))
            throw e
        } catch (e: CalnovoException) {
            throw e
        } catch (e: Throwable) {
            throw CalnovoErrorType.InternalError(e.message ?: "")
        }
    }

    @Throws(CalnovoException::class)
    override suspend fun openArticle(title: String, subtitle: String, url: String) {
        sdkNavigator.navigateToExternalArticle(title, subtitle, url)
    }

    @Throws(CalnovoException::class)
    override suspend fun openArticle(issueId: Int, articleId: Int, title: String, subtitle: String) {
        // A single article is wrapped as a one-element list that starts at index 0, and no swipe
        // input argument is passed.
        openArticles(
            listOf(
                IssueArticleId(issueId, articleId)
            ),
            0,
            title,
            subtitle
        )
    }

    override suspend fun openArticles(
        articles: List<IssueArticleId>,
        startIndex: Int,
        title: String,
        subtitle: String,
        input: ArticleSwipeInput?
    ) {
        // The app hands an empty call-to-action when the metered paywall is off or no one is
        // signed in; the reader takes only a non-null one as a metered paywall.
        articleNavigator.navigateToArticles(articles, startIndex, title, subtitle.ifEmpty { null }, input)
    }

    private fun MeteredPaywallEntity.setCTA(text: String?) =
        text?.let { if (!text.isBlank()) actionCtaText = it }

    @Throws(CalnovoException::class)
    private suspend fun getIssueInformation(issueId: Int): IssueInformation {
        // The last-opened time is updated before the status check, so it changes even when the
        // method later throws.
        sdkContentProvider.updateLastTimeOpened(issueId)
        // The stored status is compared with enum ordinals. A null or unknown status falls to the
        // else branch and starts a download. For downloaded or downloading issues, a download
        // starts only when the provider holds no information for the issue.
        return when (sdkContentProvider.getDownloadStatus(issueId)?.toInt()) {
            DownloadStatus.DOWNLOADED.ordinal,
            DownloadStatus.DOWNLOADING.ordinal -> sdkContentProvider.getIssueInformation(issueId) ?: startIssueDownload(
                    issueId
                )
            DownloadStatus.NOT_DOWNLOADED.ordinal,
            DownloadStatus.ERROR.ordinal, DownloadStatus.PAUSED.ordinal -> startIssueDownload(issueId)
            // A status that forbids downloading fails right away and never tries a download.
            DownloadStatus.NOT_ALLOWED.ordinal -> throw CalnovoErrorType.MobileDataDownloadNotAllowed()
            else -> startIssueDownload(issueId)
        }
    }

    @Throws(CalnovoException::class)
    private suspend fun startIssueDownload(issueId: Int): IssueInformation {
        // A request is built for the issue, and the awaited download result is returned as the
        // issue's information.
        val request = issueDownloaderInteractor.getDownloadIssueRequest(issueId)
        return issueDownloaderInteractor.downloadIssue(request)
    }
}
