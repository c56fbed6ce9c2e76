/*
 * Fetches the latest news for a tag through the LatestNewsApi from the injected ApiModule, and
 * maps each entry into an ArticleItemDto for ArticleSearchService.
 */
package com.calnovo.services.service

import app.api.ApiModule
import com.calnovo.services.api.LatestNewsApi
import com.calnovo.services.model.response.ArticleItemDto
import com.calnovo.services.model.response.LatestsNewsListDto
import app.network.api.ArticleSearchService
import javax.inject.Inject

class LatestNewsServiceImpl @Inject constructor(
    retrofitAdapter: ApiModule
) : ArticleSearchService {

    private val latestNewsApi: LatestNewsApi = retrofitAdapter.latestNewsApi

    /**
     * The tag goes out with a fixed 40 on every call.
     */
    override suspend fun getArticlesByTag(tag: String, page: Int, pageSize: Int): List<ArticleItemDto> =
        latestNewsApi.getLatestNews(tag, 40).mapArticles()

    /**
     * Maps each entry field by field; the thumbnail aspect ratio is height over width in Double
     * arithmetic, so 300 and 400 give 0.75, and a zero width gives infinity or NaN rather than an
     * exception.
     */
    private fun LatestsNewsListDto.mapArticles(): List<ArticleItemDto> {
        return latestsNewsList.map { news ->
            ArticleItemDto(
                title = news.title,
                imageFullUrl = news.image.source,
                url = news.url,
                authorName = news.author,
                category = news.category,
                timeStamp = news.modificationDate,
                imageFullWidth = news.image.width,
                imageFullHeight = news.image.height,
                imageThumbAspectRatio = 1.0 * news.image.height / news.image.width * 1.0,
                publicationDate = news.publicationDate
            )
        }
    }
}
