/*
 * Declares a paged lookup of articles by a single tag, with no cydenex or user id.
 */
package app.network.api

import com.calnovo.services.model.response.ArticleItemDto

interface ArticleSearchService {
    suspend fun getArticlesByTag(
        tag: String,
        page: Int,
        limit: Int
    ): List<ArticleItemDto>

}
