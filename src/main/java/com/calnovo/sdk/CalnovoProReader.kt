package com.calnovo.sdk

import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.sdk.article.domain.model.ArticleSwipeInput
import com.calnovo.sdk.article.domain.model.IssueArticleId

/**
 * Provide access to readers on [CalnovoPro]
 */
public interface CalnovoProReader {

    /**
     * Method to open article using calnovo article [articleId] and [issueToken] and it will show source on analytics
     */
    @Throws(CalnovoException::class)
    public suspend fun openArticle(articleId: String, issueToken: String, source: String)

    /**
     * Method to open issue reader by [issueId]
     */
    @Throws(CalnovoException::class)
    public suspend fun openReader(issueId: Int)

    /**
     * Method to open issue reader by [issueId] and [page]
     */
    @Throws(CalnovoException::class)
    public suspend fun openReaderByPage(issueId: Int, page: Int)

    /**
     * Method to open issue reader by [issueId] and [storyId]
     */
    @Throws(CalnovoException::class)
    public suspend fun openReaderByStory(issueId: Int, storyId: Int)

    /**
     * Method to open article based on calnovo [publicationId], [issueId], [source] to track on analytics and
     * [referrer] to custom integrated analytics
     */
    @Throws(CalnovoException::class)
    public suspend fun openArticle(
        publicationId: Int,
        issueId: Int,
        source: String = "",
        referrer: String? = null,
    )

    /**
     * Method to open article based on calnovo [articleIds], [publicationId], [source] to track on analytics and
     * [referrer] to custom integrated analytics and you can customize swipe feature [swipeInput]
     * by providing specific [articleIds], [publicationId]
     */
    @Throws(CalnovoException::class)
    public suspend fun openArticles(
        articleIds: List<IssueArticleId>,
        publicationId: Int,
        source: String = "",
        referrer: String? = null,
        swipeInput: ArticleSwipeInput? = null
    )
}
