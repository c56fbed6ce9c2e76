/*
 * One Retrofit GET, for example /latest-news/v1/news?tag=world&limit=10; a non-2xx status throws
 * HttpException.
 */
package com.calnovo.services.api

import com.calnovo.services.model.response.LatestsNewsListDto
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The latest news feed; its reply is the news list itself, without the Zenith envelope.
 */
interface LatestNewsApi {

    @GET("/latest-news/v1/news")
    suspend fun getLatestNews(
        @Query("tag") tag: String,
        @Query("limit") limit: Int
    ): LatestsNewsListDto
}
