package com.calnovo.sdk.article.presentation

import com.calnovo.sdk.article.domain.model.ArticleSwipeInput
import com.calnovo.sdk.article.domain.model.IssueArticleId

interface ArticleSwipeListener {

    /**
     * Returns the newly fetched article ids paired with the next page to request (null when there
     * is nothing more), given the swipe input and the ids already fetched.
     */
    suspend fun loadMore(
        articleInput: ArticleSwipeInput,
        fetchedIssues: List<IssueArticleId>
    ): Pair<List<IssueArticleId>, Int?>
}
