/*
 * Turns two kinds of article listings from the cydenex service into the shared ArticleItemDto
 * shape. Followed-publication articles come through getArticles and toArticleItemsFromFollowed.
 * Search results come through searchArticles and toArticleItems. Both converters replace missing
 * text with empty strings and a missing reading time with 0. They leave thumbnail width, height
 * and ratio nullable.
 */
package com.calnovo.services.service

import com.calnovo.services.model.response.ArticleItemDto
import com.calnovo.services.model.response.ArticleItemMetaDto
import com.calnovo.services.model.response.ArticleItemRelatedIssueDto
import com.calnovo.services.model.response.CompactListItemDto
import com.calnovo.services.model.response.FollowedPublicationsArticlesDto

import app.network.api.ArticleService
import app.network.api.CydenexService

import javax.inject.Inject

class FeaturedArticlesServiceImpl @Inject constructor(
    private val newsstandsService: CydenexService
) : ArticleService {

    /**
     * A null items list gives an empty result. Each item's rootId and rootTitle become the
     * publication, and its parentId and parentTitle become the issue. Missing title, subtitle,
     * image or excerpt become "", and a missing meta block gives reading time 0.
     */
    private fun CompactListItemDto<List<CompactListItemDto<Any>>>.toArticleItems(): List<ArticleItemDto> {
        val items = this.items ?: return emptyList()
        return items.map { itemDto ->
            ArticleItemDto(
                id = itemDto.id,
                title = itemDto.title.orEmpty(),
                subtitle = itemDto.subtitle.orEmpty(),
                image = itemDto.image.orEmpty(),
                issue = ArticleItemRelatedIssueDto(
                    publicationId = itemDto.rootId,
                    publicationName = itemDto.rootTitle.orEmpty(),
                    issueId = itemDto.parentId,
                    issueName = itemDto.parentTitle.orEmpty()
                ),
                meta = ArticleItemMetaDto(
                    readingTime = itemDto.meta?.readingTime ?: 0,
                    excerpt = itemDto.meta?.excerpt.orEmpty()
                ),
                thumbnailWidth = itemDto.thumbnail?.width,
                thumbnailHeight = itemDto.thumbnail?.height,
                thumbnailRatio = itemDto.thumbnail?.aspectRatio
            )
        }
    }

    /**
     * Called on a nullable list, so a null list gives an empty result. Subtitle is always "", and
     * only this converter fills section. Title and the publication and issue names are copied as
     * they are.
     */
    private fun List<FollowedPublicationsArticlesDto>?.toArticleItemsFromFollowed(): List<ArticleItemDto> {
        return this?.map { itemDto ->
            ArticleItemDto(
                id = itemDto.id,
                title = itemDto.title,
                subtitle = "",
                image = itemDto.thumbnail?.url.orEmpty(),
                section = itemDto.section,
                issue = ArticleItemRelatedIssueDto(
                    publicationId = itemDto.publicationId,
                    publicationName = itemDto.publicationName,
                    issueId = itemDto.issueId,
                    issueName = itemDto.issueName
                ),
                meta = ArticleItemMetaDto(
                    readingTime = itemDto.readingTime ?: 0,
                    excerpt = itemDto.excerpt.orEmpty()
                ),
                thumbnailWidth = itemDto.thumbnail?.width,
                thumbnailHeight = itemDto.thumbnail?.height,
                thumbnailRatio = itemDto.thumbnail?.aspectRatio
            )
        }.orEmpty()
    }

    /**
     * Fetches one page of articles from followed publications, keeps only its items, and converts
     * them; absent items give an empty list.
     */
    override suspend fun getArticles(
        page: Int,
        id: Long,
        issueId: String,
        limit: Int,
        orderBy: Int
    ) = newsstandsService.getFollowedPublicationsArticles(page, id, issueId, limit, orderBy)
        .items
        .toArticleItemsFromFollowed()

    /**
     * Runs a compact-list search for the term and converts the whole response, so a response
     * without items gives an empty list.
     */
    override suspend fun searchArticles(page: Int, searchTerm: String, limit: Int, orderBy: Int) =
        newsstandsService.getCompactList(page, searchTerm, limit, orderBy)
            .toArticleItems()
}
