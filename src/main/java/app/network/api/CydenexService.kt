/*
 * Declares the suspend calls of the cydenex backend: catalogue and storefront reads, issue and
 * publication details, search, sign-up, library and follow lists, entitlement and payment-profile
 * checks, and archiving. Most calls are scoped by an Int cydenex id. Pricing calls add country,
 * state, currency and campaign codes, and paged calls take a page with a page limit.
 */
package app.network.api

import response.PagedResult
import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.database_app.model.ddo.CategoryDdo
import com.calnovo.database_app.model.ddo.CydenexInfoResponse
import com.calnovo.services.model.response.ArchiveIssueResponse
import com.calnovo.services.model.response.CompactListItemDto
import com.calnovo.services.model.response.CountryRestrictionsDto
import com.calnovo.services.model.response.EntitlementVerificationDto
import com.calnovo.services.model.response.FollowedPublicationsArticlesDto
import com.calnovo.services.model.response.GenericMetadataDto
import com.calnovo.services.model.response.GenericResourceDto
import com.calnovo.services.model.response.GenericResourceRequestDto
import com.calnovo.services.model.response.IssueDetailsDto
import com.calnovo.services.model.response.IssueItemDto
import com.calnovo.services.model.response.IssueTocInformationDto
import com.calnovo.services.model.response.LibraryIssueItemDto
import com.calnovo.services.model.response.CydenexInfoDto
import com.calnovo.services.model.response.ProductDetailsDto
import com.calnovo.services.model.response.PublicationDetailsDto
import com.calnovo.services.model.response.RemoteUserDto
import com.calnovo.services.model.response.SearchPublicationDto
import com.calnovo.services.model.response.SearchStoryDto
import com.calnovo.services.model.response.SignUpResponseDto
import com.calnovo.services.model.response.StorefrontDto
import com.calnovo.services.model.response.UserPaymentProfileDto

/**
 * Cydenex catalogue, library, follow and account calls; ids vary between Int, Long and String.
 */
@Suppress("TooManyFunctions", "LongParameterList")
interface CydenexService {

    /**
     * Takes no arguments and returns a list of the same CydenexInfoResponse type that
     * getCydenexInfo returns for a single locale.
     */
    suspend fun getNewsstands(): List<CydenexInfoResponse>

    suspend fun getCydenexInfo(locale: String): CydenexInfoResponse

    suspend fun getStorefront(cydenexId: Int): StorefrontDto

    /**
     * Returns the registered user for the email within the given cydenex.
     */
    suspend fun validateRegisteredEmail(
        cydenexId: Int,
        email: String
    ): RemoteUserDto

    /**
     * Campaign code and sort default to empty strings and userId defaults to -1, so callers may
     * omit them. The result nests compact-list items inside a compact-list item.
     */
    suspend fun getCompactList(
        cydenexId: Int,
        listCode: String,
        page: Int,
        pageLimit: Int,
        campaignCode: String = "",
        sortBy: String = "",
        userId: Long = -1
    ): CompactListItemDto<List<CompactListItemDto<Any>>>

    /**
     * Categories come back as database CategoryDdo objects rather than service DTOs.
     */
    suspend fun getCategories(cydenexId: Int): List<CategoryDdo>

    /**
     * Shares its pricing parameters with getPublicationDetails: distribution platform plus
     * country, state, currency and campaign codes.
     */
    suspend fun getIssueDetails(
        cydenexId: Int,
        issueId: Int,
        distributionPlatform: Int,
        countryCode: String,
        stateCode: String,
        displayCurrencyCode: String,
        campaignCode: String
    ): IssueDetailsDto

    suspend fun getPublicationDetails(
        cydenexId: Int,
        publicationId: Int,
        distributionPlatform: Int,
        countryCode: String,
        stateCode: String,
        displayCurrencyCode: String,
        campaignCode: String
    ): PublicationDetailsDto

    /**
     * Takes a page limit but no page number. The returned list is the input that
     * IssueTocMapper.transformToIssueTocList maps.
     */
    suspend fun getIssueTocs(
        cydenexId: Int,
        issueId: Int,
        pageLimit: Int
    ): List<IssueTocInformationDto>

    /**
     * Unlike searchPublications, it takes a page but no page limit.
     */
    suspend fun searchStories(
        cydenexId: Int,
        searchQuery: String,
        page: Int
    ): List<SearchStoryDto>

    /**
     * categoryId and sort default to null, so callers may leave them out.
     */
    suspend fun searchPublications(
        cydenexId: Int,
        page: Int,
        pageLimit: Int,
        searchQuery: String,
        campaignCode: String,
        languageCode: String,
        categoryId: Int? = null,
        sort: String? = null
    ): List<SearchPublicationDto>

    /**
     * lastName is the only nullable field of the sign-up data.
     */
    suspend fun signUp(
        cydenexId: Int,
        email: String,
        firstName: String,
        lastName: String?,
        optIn: Boolean
    ): SignUpResponseDto

    /**
     * userId is nullable here, and fromDate is passed as a String.
     */
    suspend fun getLibraryIssues(
        cydenexId: Int,
        userId: Long?,
        page: Int,
        fromDate: String
    ): List<LibraryIssueItemDto>

    /**
     * publicationId is a String here, though other calls take publication ids as Int.
     */
    suspend fun getIssueItems(
        cydenexId: Int,
        publicationId: String,
        issueType: Int,
        page: Int,
        pageLimit: Int
    ): List<IssueItemDto>

    /**
     * Only this call and none of its neighbours declares CalnovoException.
     */
    @Throws(CalnovoException::class)
    suspend fun getPaymentProfiles(country: String): List<UserPaymentProfileDto>

    /**
     * The user id may be null, so a check can be made without a signed-in user; then the result
     * is null.
     */
    suspend fun getEntitlementVerification(
        userId: Long?,
        productType: Int,
        productId: Int
    ): EntitlementVerificationDto?

    suspend fun getFollowedPublicationsArticles(
        cydenexId: Int,
        userId: Long,
        listType: String,
        page: Int,
        pageLimit: Int
    ): PagedResult<List<FollowedPublicationsArticlesDto>, GenericMetadataDto>

    /**
     * Product ids are Long here, while issue and publication ids elsewhere are Int.
     */
    suspend fun getProductDetails(
        cydenexId: Int,
        productId: Long,
        countryCode: String,
        stateCode: String,
        displayCurrencyCode: String,
        campaignCode: String
    ): ProductDetailsDto

    /**
     * Takes no cydenex id; restrictions are looked up by publication and country alone.
     */
    suspend fun getCountryRestrictions(
        publicationId: Int,
        countryCode: String
    ): List<CountryRestrictionsDto>

    /**
     * Looks up cydenex info by a code string instead of a locale.
     */
    suspend fun getCydenexInfoByCode(code: String): CydenexInfoDto

    /**
     * Null resource type and id leave the filtering to the server.
     */
    suspend fun getFollowedItems(
        cydenexId: Int,
        userId: Long,
        resourceType: Int?,
        resourceId: Int?
    ): List<GenericResourceDto>

    /**
     * Adds a list of items in one call and returns a list of GenericResourceDto.
     */
    suspend fun addFollowedItem(
        cydenexId: Int,
        userId: Long,
        followedItems: List<GenericResourceRequestDto>
    ): List<GenericResourceDto>

    /**
     * Removes items by String ids and reports only a Boolean.
     */
    suspend fun deleteFollowedItem(
        cydenexId: Int,
        userId: Long,
        followedItemsIdList: List<String>
    ): Boolean

    /**
     * Matches ArchiveService.putArchived in argument and result types, but declares no
     * CalnovoException.
     */
    suspend fun putArchived(list: List<ArchiveIssueResponse>): List<IssueDetailsDto>

    /**
     * Matches ArchiveService.deleteArchived in argument and result types, again with no declared
     * exception.
     */
    suspend fun deleteArchived(list: List<ArchiveIssueResponse>): List<IssueDetailsDto>
}
