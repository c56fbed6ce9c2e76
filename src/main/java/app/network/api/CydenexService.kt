package app.network.api

import app.common.paging.PagedResult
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
interface CydenexService {


    /**
     * Returns the registered user for the email within the given cydenex.
     */
    suspend fun validateRegisteredEmail(
        cydenexId: Int,
        email: String
    ): RemoteUserDto

    suspend fun getIssueItems(
        cydenexId: Int,
        code: String,
        page: Int,
        pageSize: Int,
        userId: Int
    ): List<IssueItemDto>

    /**
     * The user id may be null, so a check can be made without a signed-in user.
     */
    suspend fun getEntitlementVerification(
        userId: Long?,
        cydenexId: Int,
        issueId: Int
    ): EntitlementVerificationDto

    suspend fun getCountryRestrictions(
        cydenexId: Int,
        countryCode: String
    ): List<CountryRestrictionsDto>

    suspend fun getLibraryIssues(
        cydenexId: Int,
        userId: Long?,
        limit: Int,
        sort: String
    ): List<LibraryIssueItemDto>

    suspend fun getProductDetails(
        cydenexId: Int,
        id: Long,
        locale: String,
        format: String,
        tags: String,
        tagsLimit: String
    ): ProductDetailsDto

    /**
     * Optional filters default to null, so only the given ones need be sent.
     */
    suspend fun searchPublications(
        cydenexId: Int,
        page: Int,
        pageSize: Int,
        title: String? = null,
        author: String? = null,
        isbn: String? = null,
        limit: Int? = null,
        sort: String? = null
    ): List<SearchPublicationDto>

    suspend fun getPublicationDetails(
        cydenexId: Int,
        id: Int,
        userId: Int,
        sort: String,
        format: String,
        tags: String,
        tagsLimit: String
    ): PublicationDetailsDto

    suspend fun searchStories(
        cydenexId: Int,
        title: String,
        limit: Int
    ): List<SearchStoryDto>

    /**
     * Followed items are added as request objects but removed by their string ids.
     */
    suspend fun addFollowedItem(
        cydenexId: Int,
        userId: Long,
        genericResourcesRequest: List<GenericResourceRequestDto>
    ): List<GenericResourceDto>

    suspend fun deleteFollowedItem(
        cydenexId: Int,
        userId: Long,
        resourceIds: List<String>
    ): Boolean

    /**
     * Null limit and page leave paging to the server's defaults.
     */
    suspend fun getFollowedItems(
        cydenexId: Int,
        userId: Long,
        resourcesLimit: Int?,
        page: Int?
    ): List<GenericResourceDto>

    /**
     * The only paged result here, returning items together with their metadata.
     */
    suspend fun getFollowedPublicationsArticles(
        cydenexId: Int,
        userId: Long,
        tag: String,
        page: Int,
        pageSize: Int
    ): PagedResult<List<FollowedPublicationsArticlesDto>, GenericMetadataDto>

    suspend fun getCydenexInfoByCode(
        code: String
    ): CydenexInfoDto

    suspend fun getIssueTocs(
        cydenexId: Int,
        id: Int,
        userId: Int
    ): List<IssueTocInformationDto>


    /**
     * Only this call and none of its neighbours declares CalnovoException.
     */
    @Throws(CalnovoException::class)
    suspend fun getPaymentProfiles(
        cydenexId: String
    ): List<UserPaymentProfileDto>

    suspend fun getIssueDetails(
        cydenexId: Int,
        issueId: Int,
        userId: Int,
        locale: String,
        countryCode: String,
        device: String,
        tags: String
    ): IssueDetailsDto

    suspend fun getCategories(
        cydenexId: Int
    ): List<CategoryDdo>

    /**
     * These duplicate the archive calls in ArchiveService with the same types.
     */
    suspend fun putArchived(
        body: List<ArchiveIssueResponse>
    ): List<IssueDetailsDto>

    suspend fun deleteArchived(
        body: List<ArchiveIssueResponse>
    ): List<IssueDetailsDto>

    suspend fun getCydenexInfo(
        cydenexId: String
    ): CydenexInfoResponse

    /**
     * The default user id -1 marks a request made without a user; the response is a nested compact
     * list whose meta may be rewritten to null by CompactListInterceptor.
     */
    suspend fun getCompactList(
        cydenexId: Int,
        compactList: String,
        page: Int,
        pageSize: Int,
        tag: String? = null,
        filter:String?=null,
        userId: Long = -1
    ): CompactListItemDto<List<CompactListItemDto<Any>>>

    suspend fun getNewsstands(): List<CydenexInfoResponse>

    suspend fun signUp(
        cydenexId: Int,
        email: String,
        password: String,
        locale: String,
        newsletterOptIn: Boolean
    ): SignUpResponseDto

    suspend fun getStorefront(
        cydenexId: Int
    ): StorefrontDto
}
