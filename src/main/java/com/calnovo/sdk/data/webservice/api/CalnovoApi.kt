/*
 * Retrofit interface of suspend calls to the reader's backend. Issue and story reads put the
 * cydenexId and the issue id in the path and return PagedResult envelopes. The PDF password call
 * returns its DTO directly. Bookmark writes return Response<Unit>, so a non-2xx status comes back
 * as a value for the caller to check. The body-typed calls throw on such a status instead.
 */
package com.calnovo.sdk.data.webservice.api

import com.calnovo.sdk.data.webservice.model.BookmarkDeleteRequestDto
import com.calnovo.sdk.data.webservice.model.BookmarkDto
import com.calnovo.sdk.data.webservice.model.IssueDetailsDto
import com.calnovo.sdk.data.webservice.model.IssueMetadataDto
import com.calnovo.sdk.data.webservice.model.PdfPasswordResponseDto
import com.calnovo.sdk.data.webservice.model.StoryDetailsDto
import response.PagedResult
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The reader's backend calls: issue content and details, single stories, bookmarks and PDF passwords;
 * reads come in the backend's status/data/error envelope.
 */
interface CalnovoApi {

    /**
     * Retrofit leaves a null userId out of the query string.
     */
    @GET("newsstand/v2/newsstands/{cydenexId}/issues/{issueId}/content")
    suspend fun requestIssueContent(
        @Path("cydenexId") cydenexId: Int,
        @Path("issueId") issueId: Int,
        @Query("application_id") applicationId: Int,
        @Query("user_id") userId: String?,
        @Query("status") status: Boolean,
    ): PagedResult<IssueMetadataDto, Any>

    @GET("newsstand/v2/newsstands/{cydenexId}/issues/{issueId}")
    suspend fun requestIssueDetail(
        @Path("cydenexId") cydenexId: Int,
        @Path("issueId") issueId: Int,
    ): PagedResult<IssueDetailsDto, Any>

    /**
     * includeContent and the metered paywall flag are sent as true or false query values.
     */
    @GET("newsstand/v2/newsstands/{cydenexId}/issues/{issueId}/stories/{storyId}")
    suspend fun requestArticle(
        @Path("cydenexId") cydenexId: Int,
        @Path("issueId") issueId: Int,
        @Path("storyId") storyId: Int,
        @Query("user_id") userId: String?,
        @Query("status") status: Boolean,
        @Query("include_content") includeContent: Boolean,
        @Query("metered_paywall") isMeteredPaywallEnabled: Boolean,
    ): PagedResult<StoryDetailsDto, Any>

    /**
     * Here userId is required, unlike the nullable userId on the content calls.
     */
    @GET("newsstand/v2/newsstands/{cydenexId}/issues/{issueId}/pdf_password")
    suspend fun getPdfPassword(
        @Path("cydenexId") cydenexId: Int,
        @Path("issueId") issueId: Int,
        @Query("user_id") userId: String,
    ): PdfPasswordResponseDto

    /**
     * page selects one page of the results, covering bookmarks from fromDate on.
     */
    @GET("bookmarks/v1/bookmarks")
    suspend fun getBookmarks(
        @Query("user_id") userId: String,
        @Query("from_date") fromDate: String,
        @Query("page") page: Int,
    ): PagedResult<List<BookmarkDto>, Any>

    @PUT("bookmarks/v1/bookmarks")
    suspend fun putBookmarks(@Body bookmarks: List<BookmarkDto>): Response<Unit>

    /**
     * Retrofit's DELETE annotation cannot carry a body, so the generic HTTP annotation with
     * hasBody sends the id list.
     */
    @HTTP(method = "DELETE", path = "bookmarks/v1/bookmarks", hasBody = true)
    suspend fun deleteBookmarks(@Body bookmarks: List<BookmarkDeleteRequestDto>): Response<Unit>
}
