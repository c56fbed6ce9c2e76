package com.calnovo.app.issue.entitlements

import com.calnovo.payments.domain.interactors.CountryCurrencyInteractor
import com.calnovo.services.model.response.IssueDetailsDto
import com.calnovo.services.model.response.PublicationDetailsDto
import configuration.ConfigurationRepository
import app.database.repository.NewsstandsDatabaseRepository
import javax.inject.Inject
import mappers.toNewsstandInfo
import app.cydenex.model.Cydenex
import app.network.api.CydenexService
import app.session.prefs.UserPreferences

/**
 * Builds cydenex-scoped publication and issue requests from stored cydenex info, configuration
 * and the user's country and state.
 */
class CydenexInteractor @Inject constructor(
    private val newsstandsService: CydenexService,
    private val configurationRepository: ConfigurationRepository,
    private val newsstandsDatabaseRepository: NewsstandsDatabaseRepository,
    private val countryCurrencyInteractor: CountryCurrencyInteractor,
    private val userManagerRepository: UserPreferences
) {

    private fun getCountryCode(): String = countryCurrencyInteractor.resolveCurrencyCode()

    private fun getDistributionPlatform(): Int = configurationRepository.getDistributionPlatform()

    private suspend fun getCydenexInfo(): Cydenex = newsstandsDatabaseRepository.getCydenexInfo().toNewsstandInfo()

    private fun getStateCode(): String = userManagerRepository.getRefreshToken()

    suspend fun getIssueAndPublicationDetails(publicationId: Int, issueId: Int? = null,
                                              relationshipKey: String? = null)
            : Pair<IssueDetailsDto, PublicationDetailsDto> {
        // The publication is always fetched first, because with no issueId its latestIssue
        // supplies the issue and no second request is made.
        val publication = getPublicationDetails(publicationId, relationshipKey)

        // Without an explicit issue, the publication's latest issue is used.
        val issue = if (issueId == null) publication.latestIssue else getIssueDetails(issueId, relationshipKey)

        return issue to publication
    }

    suspend fun getPublicationDetails(publicationId: Int, relationshipKey: String?): PublicationDetailsDto {
        val cydenexInfo = getCydenexInfo()
        // The currency is resolved from the stored cydenex's currency code through the user's
        // currency lookup, not taken from the cydenex directly.
        val currencyForUser =
            countryCurrencyInteractor.getCurrencyForUser(defaultCurrencyCode = cydenexInfo.currencyCode)

        // A null relationshipKey is sent as an empty string, so the service always receives a
        // value.
        return newsstandsService.getPublicationDetails(cydenexId = cydenexInfo.id,
            publicationId = publicationId,
            distributionPlatform = getDistributionPlatform(),
            countryCode = getCountryCode(),
            stateCode = getStateCode(),
            displayCurrencyCode = currencyForUser,
            campaignCode = relationshipKey.orEmpty())
    }

    suspend fun getIssueDetails(issueId: Int, relationshipKey: String? = null): IssueDetailsDto {
        // Every call reads the cydenex from the database again and takes country, state and
        // platform fresh, so a details request made after these settings change uses the new
        // values.
        val cydenexInfo = getCydenexInfo()
        val currencyForUser =
            countryCurrencyInteractor.getCurrencyForUser(defaultCurrencyCode = cydenexInfo.currencyCode)

        return newsstandsService.getIssueDetails(cydenexId = cydenexInfo.id,
            issueId = issueId,
            distributionPlatform = getDistributionPlatform(),
            countryCode = getCountryCode(),
            stateCode = getStateCode(),
            displayCurrencyCode = currencyForUser,
            campaignCode = relationshipKey.orEmpty())
    }
}
