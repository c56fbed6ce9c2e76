/*
 * Forwards newsstand, catalogue, search, library, follow and sign-up calls from CydenexService to
 * NewsstandsApi and hands the results back to callers. Each method builds the request from its own
 * arguments, the injected project, application and directory ids, and the fixed limits and filters
 * in the companion object. Most methods wrap the call in retryIO and pass the response through
 * unwrap, and a few convert the result with NewsstandsApiConverter. The class keeps no mutable
 * state, so calls need no particular order.
 */
package com.calnovo.services.service

import app.api.ApiModule
import app.network.api.CydenexService
import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.core.presentation.coroutine.retryIO
import com.calnovo.database_app.model.ddo.CategoryDdo
import com.calnovo.database_app.model.ddo.CydenexInfoResponse
import com.calnovo.services.api.NewsstandsApi
import com.calnovo.services.model.mapper.NewsstandsApiConverter
import com.calnovo.services.model.request.SignUpRequestDto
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
import response.PagedResult
import response.unwrap
import javax.inject.Inject
import javax.inject.Named

/**
 * Implements CydenexService over NewsstandsApi. The injected projectId, applicationId and
 * directoryId are sent on the calls that need them, so callers pass only per-request values.
 */
@Suppress("TooManyFunctions")
class NewsstandsServiceImpl @Inject constructor(
        retrofitAdapter: ApiModule,
        @Named("projectId") private val projectId: Int,
        @Named("applicationId") private val applicationId: Int,
        @Named("directoryId") private val directoryId: Int
) : CydenexService {

    /**
     * Read once from the ApiModule at construction, and every method below calls through this one
     * instance.
     */
    private val api: NewsstandsApi = retrofitAdapter.newsstandsApi

    /**
     * unwrap runs on what retryIO returns, outside the retry block, and the unwrapped list then
     * goes through transformCydenexInfo; the first argument is always null and the page size is
     * fixed at CYDENEX_PAGE_LIMIT.
     */
    override suspend fun getNewsstands(): List<CydenexInfoResponse> =
            NewsstandsApiConverter.transformCydenexInfo(unwrap(retryIO { api.getNewsstands(null, projectId, CYDENEX_PAGE_LIMIT) }))

    /**
     * Calls the same endpoint as getCydenexInfoByCode, but converts the result with
     * transformCydenexInfo and runs the call inside retryIO.
     */
    override suspend fun getCydenexInfo(locale: String): CydenexInfoResponse =
            NewsstandsApiConverter.transformCydenexInfo(unwrap(retryIO {
                api.getCydenexAssociatedCountry(locale, projectId)
            }))

    /**
     * Here unwrap runs inside the retryIO block, so anything it throws is raised within that
     * block, unlike getNewsstands where unwrap sees only the block's result.
     */
    override suspend fun getStorefront(cydenexId: Int): StorefrontDto =
            retryIO { unwrap(api.getStorefront(cydenexId, HTTP_TIME_OUT, PLATFORM)) }

    /**
     * No retryIO here: the call is made once and its response is unwrapped directly.
     */
    override suspend fun validateRegisteredEmail(
            cydenexId: Int,
            email: String
    ): RemoteUserDto =
            unwrap(api.validateRegisteredEmail(cydenexId, email))

    override suspend fun getCompactList(
            cydenexId: Int,
            listCode: String,
            page: Int,
            pageLimit: Int,
            campaignCode: String,
            sortBy: String,
            userId: Long
    ): CompactListItemDto<List<CompactListItemDto<Any>>> =
            unwrap(retryIO {
                // campaignCode is passed before pageLimit, the reverse of this method's own
                // parameter order, so keep that order when editing. A userId of UNSET_USER (-1) is
                // sent as null, and any other value, including 0, is sent as is.
                api.getCompactList(cydenexId, listCode, page, campaignCode, pageLimit, HTTP_TIME_OUT, sortBy, userId.toNullIfUnset())
            })

    override suspend fun getCategories(
            cydenexId: Int
    ): List<CategoryDdo> =
            NewsstandsApiConverter.transformCategories(unwrap(retryIO {
                // Categories come back sorted by ascending name and capped at CATEGORY_PAGE_LIMIT
                // (100) per request, and there is no page argument.
                api.getCategories(
                        cydenexId,
                        CATEGORY_PAGE_LIMIT,
                        "+name",
                        HTTP_TIME_OUT)
            }))

    override suspend fun getIssueDetails(
            cydenexId: Int,
            issueId: Int,
            distributionPlatform: Int,
            countryCode: String,
            stateCode: String,
            displayCurrencyCode: String,
            campaignCode: String
    ): IssueDetailsDto =
            retryIO {
                unwrap(api.getIssue(
                        cydenexId,
                        issueId,
                        distributionPlatform,
                        countryCode,
                        stateCode,
                        displayCurrencyCode,
                        HTTP_TIME_OUT,
                        campaignCode))
            }

    override suspend fun getPublicationDetails(
            cydenexId: Int,
            publicationId: Int,
            distributionPlatform: Int,
            countryCode: String,
            stateCode: String,
            displayCurrencyCode: String,
            campaignCode: String
    ): PublicationDetailsDto =
            unwrap(retryIO {
                api.getPublication(
                        cydenexId,
                        publicationId,
                        distributionPlatform,
                        countryCode,
                        stateCode,
                        displayCurrencyCode,
                        HTTP_TIME_OUT,
                        campaignCode)
            })

    /**
     * Only pageLimit comes from the caller; the page-like argument is fixed at 1.
     */
    override suspend fun getIssueTocs(
            cydenexId: Int,
            issueId: Int,
            pageLimit: Int
    ): List<IssueTocInformationDto> =
            retryIO { unwrap(api.getIssueTocInformationList(cydenexId, issueId, 1, pageLimit)) }

    /**
     * The filter joins the channel and story-status constants with AND and no spaces, giving
     * channel:tabletANDissue_status:1.
     */
    override suspend fun searchStories(cydenexId: Int, searchQuery: String, page: Int): List<SearchStoryDto> {
        val subFilter = "AND$FILTER_SUB_QUERY_STORY"
        val filter = "$FILTER_QUERY_CHANNEL$subFilter"

        return retryIO {
            unwrap(api.searchStories(cydenexId, searchQuery, filter, page, RESULTS_PER_PAGE_LIMIT, HTTP_TIME_OUT))
        }
    }

    /**
     * A null sort falls back to "-relevance"; categoryId is passed through even when null.
     */
    @Suppress("LongParameterList")
    override suspend fun searchPublications(
            cydenexId: Int,
            page: Int,
            pageLimit: Int,
            searchQuery: String,
            campaignCode: String,
            languageCode: String,
            categoryId: Int?,
            sort: String?
    ): List<SearchPublicationDto> =
        retryIO {
            unwrap(api.searchPublications(
                cydenexId,
                searchQuery,
                page,
                pageLimit,
                sort ?: "-relevance",
                HTTP_TIME_OUT,
                campaignCode,
                languageCode,
                categoryId))
        }

    override suspend fun signUp(
        cydenexId: Int,
        email: String,
        firstName: String,
        lastName: String?,
        optIn: Boolean
    ): SignUpResponseDto {
        // A non-null lastName selects the SignUpRequestDto constructor that takes a family name; a
        // null one selects the overload without it. Both constructors get the injected projectId,
        // applicationId and directoryId.
        val requestDto = lastName?.let { familyName ->
            SignUpRequestDto(projectId, applicationId, email, firstName, familyName, optIn, directoryId)
        } ?: SignUpRequestDto(projectId, applicationId, email, firstName, optIn, directoryId)

        // Sign-up is sent once, without retryIO.
        return unwrap(api.signUp(cydenexId, requestDto))
    }

    /**
     * A null userId is sent as 0. Results are ordered by entitled_at descending, with
     * RESULTS_PER_PAGE_LIMIT (100) per page.
     */
    override suspend fun getLibraryIssues(
        cydenexId: Int,
        userId: Long?,
        page: Int,
        fromDate: String
    ): List<LibraryIssueItemDto> =
        unwrap(retryIO {
            api.getLibraryIssues(
                    cydenexId,
                    userId ?: 0,
                    page,
                    "-entitled_at",
                    RESULTS_PER_PAGE_LIMIT,
                    fromDate,
                    1)
        })

    /**
     * publicationId is a String here, unlike the Int ids elsewhere, and issues are sorted by
     * cover_date descending.
     */
    override suspend fun getIssueItems(
        cydenexId: Int,
        publicationId: String,
        issueType: Int,
        page: Int,
        pageLimit: Int
    ): List<IssueItemDto> =
        retryIO {
            unwrap(api.getPublicationIssueList(
                    cydenexId,
                    publicationId,
                    issueType,
                    page,
                    pageLimit,
                    "-cover_date",
                    HTTP_TIME_OUT
            ))
        }

    /**
     * Sends the country with the injected projectId and unwraps the list without retrying.
     */
    @Throws(CalnovoException::class)
    override suspend fun getPaymentProfiles(country: String): List<UserPaymentProfileDto> =
            unwrap(api.checkMatchCountry(country, projectId))

    /**
     * A null, zero or negative userId returns null before any request is made; only positive ids
     * reach userVerification.
     */
    @Suppress("ReturnCount")
    override suspend fun getEntitlementVerification(
            userId: Long?,
            productType: Int,
            productId: Int
    ): EntitlementVerificationDto? {
        if (userId == null || userId <= 0) {
            return null // No user, no entitlement.
        }
        return unwrap(api.userVerification(userId, productType, productId, projectId))
    }

    /**
     * The result is returned as the raw PagedResult without unwrap, so callers get both the items
     * and the GenericMetadataDto.
     */
    override suspend fun getFollowedPublicationsArticles(
        cydenexId: Int,
        userId: Long,
        listType: String,
        page: Int,
        pageLimit: Int
    ): PagedResult<List<FollowedPublicationsArticlesDto>, GenericMetadataDto> =
        retryIO {
            // The page number becomes an item offset: page 1 with limit 20 gives 0, and page 3
            // gives 40.
            api.getFollowedPublicationsArticles(
                cydenexId,
                userId,
                listType,
                (page - 1) * pageLimit,
                pageLimit,
                HTTP_TIME_OUT
            )
        }

    /**
     * Price details are requested for the fixed DDS_CHANNEL_ID (3) instead of a caller-supplied
     * platform, and the call is not retried.
     */
    override suspend fun getProductDetails(
            cydenexId: Int,
            productId: Long,
            countryCode: String,
            stateCode: String,
            displayCurrencyCode: String,
            campaignCode: String
    ): ProductDetailsDto =
            unwrap(api.getProductPrice(
                    cydenexId,
                    productId,
                    DDS_CHANNEL_ID,
                    countryCode,
                    stateCode,
                    displayCurrencyCode,
                    campaignCode
            ))

    /**
     * Takes no cydenexId; the restriction lookup is keyed only by publication, channel and
     * country.
     */
    override suspend fun getCountryRestrictions(
            publicationId: Int,
            countryCode: String
    ): List<CountryRestrictionsDto> =
            retryIO { unwrap(api.getCountryRestrictions(publicationId, DDS_CHANNEL_ID, countryCode)) }

    /**
     * Returns the unconverted CydenexInfoDto from the endpoint used by getCydenexInfo, with no
     * retry.
     */
    override suspend fun getCydenexInfoByCode(code: String): CydenexInfoDto =
            unwrap(api.getCydenexAssociatedCountry(code, projectId))

    /**
     * resourceType and resourceId may be null and are forwarded unchanged.
     */
    override suspend fun getFollowedItems(
            cydenexId: Int,
            userId: Long,
            resourceType: Int?,
            resourceId: Int?
    ): List<GenericResourceDto> =
            retryIO { unwrap(api.getFollowedItems(cydenexId, userId, resourceType, resourceId)) }

    override suspend fun addFollowedItem(
            cydenexId: Int,
            userId: Long,
            followedItems: List<GenericResourceRequestDto>
    ): List<GenericResourceDto> =
            retryIO { unwrap(api.addFollowedItem(cydenexId, userId, followedItems)) }

    /**
     * The response body is discarded. The method returns true whenever the call finishes without
     * throwing, so a false result never comes from this code.
     */
    override suspend fun deleteFollowedItem(
            cydenexId: Int,
            userId: Long,
            followedItemsIdList: List<String>
    ): Boolean =
            retryIO { api.deleteFollowedItem(cydenexId, userId, followedItemsIdList).let { true } }

    /**
     * Archive and unarchive both send the whole list in one request and return the unwrapped issue
     * details, without retryIO.
     */
    override suspend fun putArchived(list: List<ArchiveIssueResponse>): List<IssueDetailsDto> =
        unwrap(api.putArchived(list))

    override suspend fun deleteArchived(list: List<ArchiveIssueResponse>): List<IssueDetailsDto> =
        unwrap(api.deleteArchived(list))

    /**
     * Maps only UNSET_USER (-1) to null and leaves every other id as it is.
     */
    private fun Long.toNullIfUnset() = takeIf { it != UNSET_USER }

    /**
     * Fixed values sent with requests; none of them is configurable at runtime.
     */
    companion object {
        /**
         * Sent as a request argument by most read calls, but not by signUp, the payment,
         * entitlement or price calls, or the follow and archive calls.
         */
        private const val HTTP_TIME_OUT = 15
        private const val UNSET_USER: Long = -1
        private const val CATEGORY_PAGE_LIMIT = 100
        private const val RESULTS_PER_PAGE_LIMIT = 100
        private const val CYDENEX_PAGE_LIMIT = 100
        private const val DDS_CHANNEL_ID: Int = 3
        private const val PLATFORM = "android"
        private const val FILTER_QUERY_CHANNEL = "channel:tablet"

        private const val PUBLICATION_VISIBLE_STATUS = 1
        /**
         * Built from PUBLICATION_VISIBLE_STATUS, so changing that value changes the story search
         * filter too.
         */
        private const val FILTER_SUB_QUERY_STORY = "issue_status:$PUBLICATION_VISIBLE_STATUS"
    }
}
