/*
 * Retrofit maps each suspend function to a newsstand service path; most are scoped by a newsstand
 * id, which the Kotlin side names cydenexId and sends as the newsstand_id segment. PagedResult
 * replies throw HttpException on a non-2xx status, while deleteFollowedItem returns a Response for
 * the caller to check. Paths start with "/", so they resolve from the base URL's host. Parameters
 * typed nullable are left out of the URL when null.
 */
package com.calnovo.services.api

import com.calnovo.services.model.request.SignUpRequestDto
import com.calnovo.services.model.response.ArchiveIssueResponse
import com.calnovo.services.model.response.CategoryDto
import com.calnovo.services.model.response.CompactListItemDto
import com.calnovo.services.model.response.CountryRestrictionsDto
import com.calnovo.services.model.response.CydenexInfoDto
import com.calnovo.services.model.response.EntitlementVerificationDto
import com.calnovo.services.model.response.FollowedPublicationsArticlesDto
import com.calnovo.services.model.response.GenericMetadataDto
import com.calnovo.services.model.response.GenericResourceDto
import com.calnovo.services.model.response.GenericResourceRequestDto
import com.calnovo.services.model.response.IssueDetailsDto
import com.calnovo.services.model.response.IssueItemDto
import com.calnovo.services.model.response.IssueTocInformationDto
import com.calnovo.services.model.response.LibraryIssueItemDto
import com.calnovo.services.model.response.ProductDetailsDto
import com.calnovo.services.model.response.PublicationDetailsDto
import com.calnovo.services.model.response.RemoteUserDto
import com.calnovo.services.model.response.SearchPublicationDto
import com.calnovo.services.model.response.SearchStoryDto
import com.calnovo.services.model.response.SignUpResponseDto
import com.calnovo.services.model.response.StorefrontDto
import com.calnovo.services.model.response.UserPaymentProfileDto
import response.PagedResult
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Catalogue endpoints of a newsstand (storefront, issues, publications, search, library, follows).
 * Every reply is the Zenith envelope {"status", "data", "metadata"}.
 */
@Suppress("TooManyFunctions", "LongParameterList")
interface NewsstandsApi {

    /**
     * code is nullable and omitted from the query when null; projectId and limit are always sent.
     */
    @GET("/newsstand/v2/newsstands")
    suspend fun getNewsstands(
        @Query("code") code: String?,
        @Query("project_id") projectId: Int,
        @Query("limit") limit: Int
    ): PagedResult<List<CydenexInfoDto>, GenericMetadataDto>

    /**
     * The country code goes into the path, for example
     * /newsstand/v2/newsstands/country/US?project_id=3, and the reply is a single entry, not a
     * list.
     */
    @GET("/newsstand/v2/newsstands/country/{country_code}")
    suspend fun getCydenexAssociatedCountry(
        @Path("country_code") countryCode: String,
        @Query("project_id") projectId: Int
    ): PagedResult<CydenexInfoDto, GenericMetadataDto>

    /**
     * The newsstand id is the only path part; timeout and platform are query values sent with
     * every call.
     */
    @GET("/newsstand/v2/newsstands/{newsstand_id}/storefront")
    suspend fun getStorefront(
        @Path("newsstand_id") cydenexId: Int,
        @Query("timeout") timeout: Int,
        @Query("platform") platform: String
    ): PagedResult<StorefrontDto, GenericMetadataDto>

    @GET("/newsstand/v2/newsstands/{newsstand_id}/users/validate")
    suspend fun validateRegisteredEmail(
        @Path("newsstand_id") cydenexId: Int,
        @Query("email") email: String
    ): PagedResult<RemoteUserDto, GenericMetadataDto>

    /**
     * The path pairs the newsstand id with {list_code}; userId is dropped from the query when
     * null. The reply is a compact list item whose content is a list of compact list items with
     * untyped content.
     */
    @GET("/newsstand/v2/newsstands/{newsstand_id}/compact_lists/{list_code}")
    suspend fun getCompactList(
        @Path("newsstand_id") cydenexId: Int,
        @Path("list_code") listCode: String,
        @Query("page") page: Int,
        @Query("campaign_code") campaignCode: String,
        @Query("limit") limit: Int,
        @Query("timeout") timeout: Int,
        @Query("sort_by") sortBy: String,
        @Query("user_id") userId: Long?
    ): PagedResult<CompactListItemDto<List<CompactListItemDto<Any>>>, GenericMetadataDto>

    @GET("/newsstand/v2/newsstands/{newsstand_id}/categories")
    suspend fun getCategories(
        @Path("newsstand_id") cydenexId: Int,
        @Query("limit") limit: Int,
        @Query("sort") sort: String,
        @Query("timeout") timeout: Int
    ): PagedResult<List<CategoryDto>, GenericMetadataDto>

    /**
     * getIssue and getPublication send the same six query values and differ only in path and in
     * the detail type returned.
     */
    @GET("/newsstand/v2/newsstands/{newsstand_id}/issues/{issue_id}")
    suspend fun getIssue(
        @Path("newsstand_id") cydenexId: Int,
        @Path("issue_id") issueId: Int,
        @Query("distribution_platform") distributionPlatform: Int,
        @Query("country_code") countryCode: String,
        @Query("state_code") stateCode: String,
        @Query("display_currency_code") displayCurrencyCode: String,
        @Query("timeout") timeout: Int,
        @Query("campaign_code") campaignCode: String
    ): PagedResult<IssueDetailsDto, GenericMetadataDto>

    @GET("/newsstand/v2/newsstands/{newsstand_id}/publications/{publication_id}")
    suspend fun getPublication(
        @Path("newsstand_id") cydenexId: Int,
        @Path("publication_id") publicationId: Int,
        @Query("distribution_platform") distributionPlatform: Int,
        @Query("country_code") countryCode: String,
        @Query("state_code") stateCode: String,
        @Query("display_currency_code") displayCurrencyCode: String,
        @Query("timeout") timeout: Int,
        @Query("campaign_code") campaignCode: String
    ): PagedResult<PublicationDetailsDto, GenericMetadataDto>

    /**
     * Pages through an issue's stories by page and limit.
     */
    @GET("/newsstand/v2/newsstands/{newsstand_id}/issues/{issue_id}/stories")
    suspend fun getIssueTocInformationList(
        @Path("newsstand_id") cydenexId: Int,
        @Path("issue_id") issueId: Int,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): PagedResult<List<IssueTocInformationDto>, GenericMetadataDto>

    @GET("/newsstand/v2/newsstands/{newsstand_id}/search/stories")
    suspend fun searchStories(
        @Path("newsstand_id") cydenexId: Int,
        @Query("q") query: String,
        @Query("filter") filter: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("timeout") timeout: Int
    ): PagedResult<List<SearchStoryDto>, GenericMetadataDto>

    /**
     * categoryId is nullable and dropped from the query when null; every other search parameter is
     * always sent.
     */
    @GET("/newsstand/v2/newsstands/{newsstand_id}/search/publications")
    suspend fun searchPublications(
        @Path("newsstand_id") cydenexId: Int,
        @Query("q") query: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("sort") sort: String,
        @Query("timeout") timeout: Int,
        @Query("campaign_code") campaignCode: String,
        @Query("language_code") languageCode: String,
        @Query("category_id") categoryId: Int?
    ): PagedResult<List<SearchPublicationDto>, GenericMetadataDto>

    @POST("/newsstand/v2/newsstands/{newsstand_id}/users")
    suspend fun signUp(
        @Path("newsstand_id") cydenexId: Int,
        @Body request: SignUpRequestDto
    ): PagedResult<SignUpResponseDto, GenericMetadataDto>

    /**
     * Every argument is sent; Retrofit writes query values with toString, so the caller must
     * format fromDate itself.
     */
    @GET("/newsstand/v2/newsstands/{newsstand_id}/users/{user_id}/library_issues")
    suspend fun getLibraryIssues(
        @Path("newsstand_id") cydenexId: Int,
        @Path("user_id") userId: Long,
        @Query("page") page: Int,
        @Query("sort") sort: String,
        @Query("limit") limit: Int,
        @Query("from_date") fromDate: String,
        @Query("include_archived") includeArchived: Int
    ): PagedResult<List<LibraryIssueItemDto>, GenericMetadataDto>

    /**
     * publicationId is a String here, unlike the Int used by getPublication, so it is URL-encoded
     * and inserted into the path as given.
     */
    @GET("/newsstand/v2/newsstands/{newsstand_id}/publications/{publication_id}/issues")
    suspend fun getPublicationIssueList(
        @Path("newsstand_id") cydenexId: Int,
        @Path("publication_id") publicationId: String,
        @Query("issue_type") issueType: Int,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("sort") sort: String,
        @Query("timeout") timeout: Int
    ): PagedResult<List<IssueItemDto>, GenericMetadataDto>

    /**
     * This call, userVerification, getCountryRestrictions and the archive calls carry no newsstand
     * id in their paths.
     */
    @GET("/newsstand/v2/payment_profiles/match_country")
    suspend fun checkMatchCountry(
        @Query("country_code") countryCode: String,
        @Query("project_id") projectId: Int
    ): PagedResult<List<UserPaymentProfileDto>, GenericMetadataDto>

    @GET("/newsstand/v2/users/{user_id}/verification")
    suspend fun userVerification(
        @Path("user_id") userId: Long,
        @Query("product_type") productType: Int,
        @Query("product_id") productId: Int,
        @Query("project_id") projectId: Int
    ): PagedResult<EntitlementVerificationDto, GenericMetadataDto>

    /**
     * Paged by offset and limit instead of the page number the other list calls use.
     */
    @GET("/newsstand/v2/newsstands/{newsstand_id}/users/{user_id}/followed_articles")
    suspend fun getFollowedPublicationsArticles(
        @Path("newsstand_id") cydenexId: Int,
        @Path("user_id") userId: Long,
        @Query("list_type") listType: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("timeout") timeout: Int
    ): PagedResult<List<FollowedPublicationsArticlesDto>, GenericMetadataDto>

    /**
     * productId is a Long in the path, while most other ids here are Int.
     */
    @GET("/newsstand/v2/newsstands/{newsstand_id}/products/{product_id}")
    suspend fun getProductPrice(
        @Path("newsstand_id") cydenexId: Int,
        @Path("product_id") productId: Long,
        @Query("channel_id") channelId: Int,
        @Query("country_code") countryCode: String,
        @Query("state_code") stateCode: String,
        @Query("display_currency_code") displayCurrencyCode: String,
        @Query("campaign_code") campaignCode: String
    ): PagedResult<ProductDetailsDto, GenericMetadataDto>

    @GET("/newsstand/v2/publications/{publication_id}/country_restrictions")
    suspend fun getCountryRestrictions(
        @Path("publication_id") publicationId: Int,
        @Query("channel_id") channelId: Int,
        @Query("country_code") countryCode: String
    ): PagedResult<List<CountryRestrictionsDto>, GenericMetadataDto>

    /**
     * Reading, adding and deleting followed items share one path and differ by method; a null
     * resourceType or resourceId leaves that parameter out of the query.
     */
    @GET("/newsstand/v2/newsstands/{newsstand_id}/users/{user_id}/followed_items")
    suspend fun getFollowedItems(
        @Path("newsstand_id") cydenexId: Int,
        @Path("user_id") userId: Long,
        @Query("resource_type") resourceType: Int?,
        @Query("resource_id") resourceId: Int?
    ): PagedResult<List<GenericResourceDto>, GenericMetadataDto>

    /**
     * The body is a list, so several items go in one request.
     */
    @POST("/newsstand/v2/newsstands/{newsstand_id}/users/{user_id}/followed_items")
    suspend fun addFollowedItem(
        @Path("newsstand_id") cydenexId: Int,
        @Path("user_id") userId: Long,
        @Body followedItems: List<GenericResourceRequestDto>
    ): PagedResult<List<GenericResourceDto>, GenericMetadataDto>

    @HTTP(method = "DELETE", path = "/newsstand/v2/newsstands/{newsstand_id}/users/{user_id}/followed_items", hasBody = true)
    suspend fun deleteFollowedItem(
        @Path("newsstand_id") cydenexId: Int,
        @Path("user_id") userId: Long,
        @Body followedItemIds: List<String>
    ): Response<Unit>

    /**
     * Archiving and unarchiving send the same list body to one path and are told apart only by PUT
     * versus DELETE.
     */
    @PUT("/newsstand/v2/archive")
    suspend fun putArchived(
        @Body archiveIssues: List<ArchiveIssueResponse>
    ): PagedResult<List<IssueDetailsDto>, GenericMetadataDto>

    @HTTP(method = "DELETE", path = "/newsstand/v2/archive", hasBody = true)
    suspend fun deleteArchived(
        @Body archiveIssues: List<ArchiveIssueResponse>
    ): PagedResult<List<IssueDetailsDto>, GenericMetadataDto>
}
