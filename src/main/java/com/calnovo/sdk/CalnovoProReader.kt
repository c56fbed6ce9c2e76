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
        referrer: String = "",
    )

    /**
     * Method to open the articles [articleIds] starting at [issueId], with [issueTitle] and
     * [readerSettings] shown as title and subtitle; you can customize the swipe feature with
     * [overridesReaderInput]
     */
    @Throws(CalnovoException::class)
    public suspend fun openArticles(
        articleIds: List<IssueArticleId>,
        issueId: Int,
        issueTitle: String = "",
        readerSettings: String = "",
        overridesReaderInput: ArticleSwipeInput? = null
    )
}
