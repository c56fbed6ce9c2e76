/*
 * Fetches an issue's details and one story at the same time, turns them into a full article or a
 * preview, and writes the matching HTML to a file before returning the model. getArticleData
 * starts both requests, then handleResponse chooses the branch. A mapper builds the model and a
 * store method renders and saves it, so the file is already on disk when the caller gets the
 * result. isArticleDownloaded checks the full-article file location to see whether content was
 * saved there.
 */
package com.calnovo.sdk.article.domain

import com.calnovo.sdk.article.domain.model.ArticleInformation
import com.calnovo.sdk.article.domain.model.Template
import com.calnovo.sdk.article.domain.model.toMeteredPaywall
import com.calnovo.sdk.data.webservice.model.IssueDetailsDto
import com.calnovo.sdk.data.webservice.model.StoryDetailsDto
import com.calnovo.sdk.domain.repository.ArticleRepository
import com.calnovo.sdk.domain.repository.FileSystemRepository
import com.calnovo.sdk.domain.repository.IssueRepository
import com.calnovo.sdk.domain.repository.UserRepository
import com.calnovo.sdk.reader.createArticleHtmlFileData
import com.calnovo.sdk.reader.createPreviewStoryHtmlFileData
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class ArticleInteractor(
    private val userRepository: UserRepository,
    private val issueRepository: IssueRepository,
    private val articleRepository: ArticleRepository,
    private val fileSystemRepository: FileSystemRepository
) {

    private fun handleResponse(issueDetailsDto: IssueDetailsDto, storyDetailsDto: StoryDetailsDto): ArticleInformation {
        // The story's isAllowed flag alone chooses the branch, so a denied story still gets a
        // preview file and a returned Preview rather than an error.
        return if (storyDetailsDto.isAllowed) {
            val articleInformationFull = mapToArticleInformation(issueDetailsDto, storyDetailsDto)
            storeArticleInformation(articleInformationFull)
            articleInformationFull
        } else {
            val articleInformationPreview = mapToPreviewArticleInformation(issueDetailsDto, storyDetailsDto)
            storePreviewArticleInformation(articleInformationPreview)
            articleInformationPreview
        }
    }

    private fun mapToArticleInformation(issueDetailsDto: IssueDetailsDto, storyDetailsDto: StoryDetailsDto): ArticleInformation.Full {
        return with(storyDetailsDto) {
            // The paywall model exists only when the story carries paywall data; otherwise
            // meteredPaywallEntity is null.
            val meteredPaywall = meteredPaywallDto?.toMeteredPaywall()?.apply {
                issueName = issueDetailsDto.publication.name
            }
            ArticleInformation.Full(
                id = id,
                title = title,
                image = featureImage,
                issueId = issueDetailsDto.id,
                issueName = issueDetailsDto.name,
                publicationId = issueDetailsDto.publication.id,
                publicationName = issueDetailsDto.publication.name,
                meteredPaywallEntity = meteredPaywall,
                isFeaturedArticle = isFeaturedArticle,
                content = content,
                template = Template(template.cssList),
                issueCover = issueDetailsDto.coverImage
            )
        }

    }

    /**
     * Carries no content or template, only the excerpt and author fields the preview HTML needs.
     */
    private fun mapToPreviewArticleInformation(issueDetailsDto: IssueDetailsDto, storyDetailsDto: StoryDetailsDto): ArticleInformation.Preview {
        return with(storyDetailsDto) {
            val meteredPaywall = meteredPaywallDto?.toMeteredPaywall()?.apply {
                issueName = issueDetailsDto.publication.name
            }
            // Authors are joined by joinToString's default comma-and-space separator, so two
            // authors become one string such as "A, B".
            ArticleInformation.Preview(
                id = id,
                title = title,
                image = featureImage,
                issueId = issueDetailsDto.id,
                issueName = issueDetailsDto.name,
                publicationId = issueDetailsDto.publication.id,
                publicationName = issueDetailsDto.publication.name,
                meteredPaywallEntity = meteredPaywall,
                excerpt = excerpt,
                author = authors.joinToString()
            )
        }
    }

    /**
     * The path depends on publication, issue and article ids; isArticleDownloaded must resolve the
     * same path to find this file.
     */
    private fun storeArticleInformation(articleInformation: ArticleInformation.Full) {
        val articleFile = fileSystemRepository
            .getArticleFile(articleInformation.publicationId, articleInformation.issueId, articleInformation.id)

        val articleHtml = createArticleHtmlFileData(articleInformation.content, articleInformation.template.cssList)

        fileSystemRepository.putContentInFile(articleHtml, articleFile)
    }

    /**
     * The preview path is keyed by issue and article id only, and isArticleDownloaded never checks
     * it.
     */
    private fun storePreviewArticleInformation(articleInformation: ArticleInformation.Preview) {
        val articleFilePreview = fileSystemRepository
            .getPreviewArticleFile(articleInformation.issueId, articleInformation.id)

        val articleHtml = createPreviewStoryHtmlFileData(
            articleInformation.title,
            articleInformation.author,
            articleInformation.excerpt,
            articleInformation.image
        )

        fileSystemRepository.putContentInFile(articleHtml, articleFilePreview)
    }

    /**
     * Both requests run on the IO dispatcher in parallel, and each reads the id from
     * userRepository on its own.
     */
    suspend fun getArticleData(issueId: Int, storyId: Int, meteredPaywallEnabled: Boolean): ArticleInformation {
        val issue = CoroutineScope(Dispatchers.IO).async {
            val cydenexId = userRepository.getCydenexId()
            issueRepository.getIssueDetail(cydenexId, issueId)
        }
        val article = CoroutineScope(Dispatchers.IO).async {
            val cydenexId = userRepository.getCydenexId()
            // A stored user id of -1 is passed on as null, so the article request is made without
            // a user.
            val userId = if (userRepository.getUserId() == -1L) null else userRepository.getUserId()
            articleRepository.getArticle(cydenexId, issueId, storyId, userId, meteredPaywallEnabled)
        }

        // The issue is awaited first, so if its request fails, that exception propagates and the
        // awaited story is never used.
        val issueDetailsDto = issue.await()
        val storyDetailsDto = article.await()

        return handleResponse(issueDetailsDto, storyDetailsDto)
    }

    /**
     * Counts the article as downloaded only when the full-article file exists and is non-empty; a
     * zero-length file returns false.
     */
    fun isArticleDownloaded(publicationId: Int, issueId: Int, articleId: Int): Boolean {
        val articlePreview = fileSystemRepository.getArticleFile(publicationId, issueId, articleId)
        return articlePreview.exists() && articlePreview.length() > 0
    }

}
