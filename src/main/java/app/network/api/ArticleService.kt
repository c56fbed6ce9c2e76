/*
 * Declares paged article lookups scoped by cydenex id: one by user and tag, the other by a fields
 * string.
 */
package app.network.api

import com.calnovo.services.model.response.ArticleItemDto

interface ArticleService {

    suspend fun getArticles(
        cydenexId: Int,
        userId: Long,
        tag: String,
        page: Int,
        pageSize: Int
    ): List<ArticleItemDto>

    suspend fun searchArticles(
        cydenexId: Int,
        fields: String,
        page: Int,
        pageSize: Int
    ): List<ArticleItemDto>
}
