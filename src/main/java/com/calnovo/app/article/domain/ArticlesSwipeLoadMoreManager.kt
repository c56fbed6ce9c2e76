/*
 * Loads the next page of article ids while the user swipes through articles, for either a search
 * query or an explore tab. Results become issue/article id pairs, and the returned page number
 * tells the caller what to request next. A null page ends paging.
 */
package com.calnovo.app.article.domain

import com.calnovo.app.search.main.domain.SearchResultsInteractor
import com.calnovo.sdk.article.domain.model.ArticleSwipeInput
import com.calnovo.sdk.article.domain.model.IssueArticleId
import com.calnovo.sdk.article.presentation.ArticleSwipeListener
import com.calnovo.app.base.util.LazyProvider
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ArticlesSwipeLoadMoreManager
@Inject
constructor (
    private val searchResultsInteractor: LazyProvider<SearchResultsInteractor>,
    private val articlesInteractor: LazyProvider<ArticlesInteractor>
): ArticleSwipeListener {

    private companion object {
        /**
         * No ids and no next page. It is returned when paging has ended, when the input type is
         * unknown or when loading fails.
         */
        private val EMPTY = emptyList<IssueArticleId>() to null
    }

    override suspend fun loadMore(input: ArticleSwipeInput, ids: List<IssueArticleId>): Pair<List<IssueArticleId>, Int?> {
        val page = input.nextPage

        if (page == null) return EMPTY

        return try {
            val store = when(input) {
                is ArticleSwipeInputSearch -> {
                    // Stories without a related issue are dropped, because an id pair needs both
                    // the issue id and the article id.
                    searchResultsInteractor.get().searchStories(input.query, page)
                        .mapNotNull { story ->
                            story.relatedIssue?.let { relatedIssue ->
                                IssueArticleId(relatedIssue.issueId, story.id)
                            }
                        }
                }
                is ArticleSwipeInputExplore -> {
                    // Explore results are also filtered against the ids already held, so articles
                    // repeated across pages are skipped; search results are not filtered.
                    articlesInteractor.get().getArticlesContent(input.articlesTab, page)
                        .mapNotNull { story ->
                            story.issue?.let { relatedIssue ->
                                IssueArticleId(relatedIssue.issueId, story.id)
                            }
                        }
                        .filter { issueArticleId ->
                            !ids.contains(issueArticleId)
                        }
                }
                else -> return EMPTY
            }

            // The next page is always page + 1, even when the list is empty; page 3 returns page
            // 4.
            store to page + 1
        } catch (ignored: Exception) {
            // Any exception is logged at debug level and ends paging by returning EMPTY.
            Timber.d("Failed to load next page for $input")

            EMPTY
        }
    }
}
