/*
 * Builds the issue detail screen model from an issue response and its publication response, and
 * converts a domain Subscription back into a SubscriptionDto. The public two-argument
 * mapToIssueDetailView first calls the private one-argument overload. That call returns an
 * IssueDetail holding the issue's own fields, chosen price and product. The public method then
 * fills the publication-level fields on that same object. The injected mappers and extension
 * functions do the price, subscription and product conversions. The database repository and
 * currency interactor are used only when the issue has no prices.
 */
package com.calnovo.app.issue.entitlements.mapper

import com.calnovo.app.storefront.domain.model.Category
import com.calnovo.app.issue.main.presentation.view.ProductView
import com.calnovo.core.presentation.extension.isNullOrEmptyString
import com.calnovo.payments.domain.interactors.CountryCurrencyInteractor
import com.calnovo.payments.domain.mapper.PriceMapper
import com.calnovo.payments.domain.mapper.SubscriptionMapper
import com.calnovo.payments.domain.model.SubscriptionType
import com.calnovo.services.model.response.IssueDetailsDto
import com.calnovo.services.model.response.ProductDto
import com.calnovo.services.model.response.PublicationDetailsDto
import com.calnovo.services.model.response.PublicationIssueDto
import com.calnovo.services.model.response.SubscriptionDto
import configuration.ConfigurationRepository
import app.issue.model.Issue
import app.issue.model.IssueDetail
import app.issue.model.Price
import javax.inject.Inject
import mappers.toNewsstandInfo
import app.environment.toPriceDdo
import app.environment.toPriceView
import app.environment.toSubscriptionView
import app.database.repository.NewsstandsDatabaseRepository
import app.subscription.model.Subscription

class IssueMapperImpl @Inject constructor(
    private val priceMapper: PriceMapper,
    private val configurationRepository: ConfigurationRepository,
    private val subscriptionMapper: SubscriptionMapper,
    private val newsstandsDatabaseRepository: NewsstandsDatabaseRepository,
    private val countryCurrencyInteractor: CountryCurrencyInteractor
) : IssueMapper {

    /**
     * The call inside with resolves to the private single-parameter overload, so this does not
     * recurse; the object it returns is mutated in place and handed back.
     */
    override suspend fun mapToIssueDetailView(
        dto: IssueDetailsDto,
        publicationDto: PublicationDetailsDto
    ): IssueDetail {
        with(mapToIssueDetailView(dto)) {
            // Currency comes from the first issue price; with no prices it falls back to the
            // stored cydenex currency as resolved for the user.
            val currency = dto.priceDtos.firstOrNull()?.displayCurrency?.code ?: run {
                newsstandsDatabaseRepository.getCydenexInfo()
                    .toNewsstandInfo()
                    .currencyCode
                    .let { designatedCurrencyCode ->
                        countryCurrencyInteractor.getCurrencyForUser(designatedCurrencyCode)
                    }
            }

            // Every publication subscription is converted with the resolved currency as its
            // free-price currency, then each result becomes a view.
            val subscriptionsView = subscriptionMapper.mapToSubscriptionDdos(
                subscriptions = publicationDto.subscriptionDtos,
                freePriceCurrency = currency
            ).map { it.toSubscriptionView() }

            publicationId = publicationDto.publicationId
            publicationName = publicationDto.name.orEmpty()
            // A null or empty description, or the exact placeholder text, falls back to the
            // publication description; any other issue text is kept.
            issueDescription = if (issueDescription.isNullOrEmptyString() ||
                issueDescription == "Please type the description of the issue"
            ) {
                publicationDto.description.orEmpty()
            } else {
                issueDescription
            }

            country = publicationDto.country.name.orEmpty()
            language = publicationDto.locale.name.orEmpty()
            frequency = publicationDto.frequency.orEmpty()
            publisher = publicationDto.publisher.name.orEmpty()

            // Order matters: defaultSubscription reads the subscriptions just assigned, and
            // numIssues reads defaultSubscription, so reordering these lines would make them read
            // stale values.
            subscriptions = subscriptionsView
            defaultSubscription = subscriptions.firstOrNull { it.defaultProduct }
            // If the chosen price has a coupon of type 3, its amountOne converted with toInt is
            // the count. Otherwise the default subscription's product credits are used. The count
            // is 0 when there is no price, no default subscription or no credits.
            numIssues = price?.let { issuePrice ->
                issuePrice.coupon?.takeIf { it.type == 3 }
                    ?.amountOne?.toInt() ?: defaultSubscription?.product?.credits ?: 0
            } ?: 0

            latestIssueId = publicationDto.latestIssue.id
            latestIssueName = publicationDto.latestIssue.name
            latestIssueCover = publicationDto.latestIssue.coverImage

            val specialIssues = ArrayList<Issue>()
            val recentIssues = ArrayList<Issue>()

            // Issues are sorted by classification code, keeping input order within each list;
            // issues with any other code are left out of both lists.
            publicationDto.issues.forEach { issueDto ->
                val issue = mapToIssueView(issueDto, publicationDto)
                when (issueDto.classification) {
                    CODE_SPECIAL_ISSUES -> specialIssues.add(issue)
                    CODE_RECENT_ISSUES -> recentIssues.add(issue)
                }
            }

            specialIssueList = specialIssues
            recentIssueList = recentIssues

            // Null category names and images become empty strings.
            categories = publicationDto.categories.map { category ->
                Category(category.id, category.name.orEmpty(), category.image.orEmpty())
            }

            // Returning inside with exits the whole function with the mutated detail.
            return this
        }
    }

    /**
     * Builds a DTO whose prices list always has exactly one entry, converted from the subscription
     * price through its DDO form; productId is converted with toLong.
     */
    override fun mapToSubscriptionDto(subscription: Subscription): SubscriptionDto {
        return SubscriptionDto().apply {
            productId = subscription.productId.toLong()
            product = mapToProductDto(subscription.product)
            prices = listOf(priceMapper.mapToPriceDto(subscription.price.toPriceDdo()))
            allowFreeTrial = subscription.isAllowFreeTrial
            promotionType = subscription.promotionType()
        }
    }

    /**
     * Each price response is converted through its DDO into a Price view, keeping response order.
     * The chosen price is the first whose distributionPlatform equals the configured platform's
     * string form. It is null when the list is empty or nothing matches. Null descriptions, covers
     * and names become empty strings.
     */
    private suspend fun mapToIssueDetailView(dto: IssueDetailsDto): IssueDetail {
        val productView = mapToProductView(dto.productDto)
        val pricesView = ArrayList<Price>();

        dto.priceDtos.forEach { priceDto ->
            pricesView.add(priceMapper.mapToPriceDdo(priceDto).toPriceView())
        }

        val price = pricesView.firstOrNull {
            it.distributionPlatform == configurationRepository.getDistributionPlatform().toString()
        }

        return IssueDetail(
            issueId = dto.id,
            issueLegacyId = dto.legacyIssueId,
            issueDescription = dto.description.orEmpty(),
            coverImage = dto.coverImage.orEmpty(),
            issueName = dto.name.orEmpty(),
            type = dto.type,
            price = price,
            productView = productView
        )

    }

    /**
     * Mirrors mapToProductView field by field, converting the id with toLong and turning the
     * SubscriptionType back into its raw value.
     */
    @Suppress("ComplexMethod")
    private fun mapToProductDto(product: ProductView) = ProductDto().apply {
        id = product.id.toLong()
        description = product.description
        code = product.code
        type = product.type.value
        name = product.name
        publicationId = product.publicationId
        issueId = product.issueId
        status = product.status
        availabilityDate = product.availabilityDate
        credits = product.credits
    }

    /**
     * Builds a list entry from one publication issue, taking the publication id and name from the
     * parent publication.
     */
    private fun mapToIssueView(
        dto: PublicationIssueDto,
        publicationDto: PublicationDetailsDto
    ) = Issue(
        issueId = dto.id,
        publicationId = publicationDto.publicationId,
        issueName = dto.name,
        coverImage = dto.coverImage,
        publicationName = publicationDto.name
    )

    /**
     * Copies each product field, converting the id with toInt and decoding the raw type through
     * SubscriptionType.fromValue.
     */
    private fun mapToProductView(dto: ProductDto): ProductView {
        return ProductView().apply {
            id = dto.id.toInt()
            description = dto.description
            code = dto.code
            type = SubscriptionType.fromValue(dto.type)
            name = dto.name
            publicationId = dto.publicationId
            issueId = dto.issueId
            status = dto.status
            availabilityDate = dto.availabilityDate
            credits = dto.credits
        }
    }
}
