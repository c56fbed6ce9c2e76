/*
 * Converts storefront and list responses from the services layer into the app's home-screen
 * models: banner lists, issue lists, article collections and recommendation sections. transform
 * walks the top-level lists, picks a converter by each list's type, and drops any list whose
 * converter yields no items. Each converter then filters the list's children by their own type.
 * Banners must also pass a login-dependent visibility condition and carry three images, and their
 * first event's target decides the banner class. isUserLogged is shared state read during banner
 * filtering, so it has to be set before transform runs.
 */
package com.calnovo.app.base.presentation.mapper

import com.google.gson.GsonBuilder
import com.calnovo.services.model.mapper.NewsstandsApiConverter
import com.calnovo.services.model.response.ArticleItemDto
import com.calnovo.services.model.response.CategoryIssueListResponseDto
import com.calnovo.services.model.response.CompactListItemDto
import com.calnovo.services.model.response.IssueItemDto
import com.calnovo.services.model.response.StorefrontDto
import app.home.banner.ArticleCollection
import app.home.banner.ArticleEntity
import app.home.banner.BannerList
import app.home.banner.CampaignIssueListBanner
import app.home.banner.DestinationBanner
import app.home.banner.EmptyBanner
import app.home.banner.ExternalUrlBannerEntity
import app.home.banner.HomeBanner
import app.home.banner.RecommendationSection
import app.home.banner.SimpleTitleBanner
import app.home.banner.SpacerBanner
import app.home.banner.TitleBanner
import app.issue.model.Issue
import app.issue.model.IssueList
import com.calnovo.app.base.domain.model.BaseListItem
import com.calnovo.app.storefront.domain.model.Story
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class StorefrontMapper @Inject constructor() {
    /**
     * Read by isBannerValid for every banner. Because the mapper is a singleton, the last value
     * assigned applies to all later transform calls; for example, a banner with a SignedIn
     * condition is dropped while this is still false.
     */
    var isUserLogged: Boolean = false

    /**
     * Used two ways: as a substring test on the raw request-parameter string in
     * isCampaignIssueBanner, and as the map key read after Gson parses those parameters.
     */
    private val KEY_CAMPAIGN_CODE = "campaign_code"

    /**
     * Returns items in the same order as dto.lists, and a null dto or null lists gives an empty
     * list. Type matching ignores case, so "Banner" and "BANNER" both reach the banner converter.
     */
    fun transform(dto: StorefrontDto?): List<BaseListItem> {
        val items = mutableListOf<BaseListItem>()
        // Unknown list types map to null, and so do known types whose children produce nothing;
        // ?.let(items::add) skips both, so empty sections are never added.
        dto?.lists?.forEach { item ->
            when {
                "banner".equals(item.type, ignoreCase = true) ->
                    convertListItemToBanner(item)

                "issue".equals(item.type, ignoreCase = true) ->
                    convertListItemToIssue(item)

                "article".equals(item.type, ignoreCase = true) ->
                    convertListItemToArticle(item)

                "publication".equals(item.type, ignoreCase = true) ->
                    convertListItemToPublication(item)

                "recommendation".equals(item.type, ignoreCase = true) ->
                    convertListItemToRecommendation(item)

                else -> null
            }?.let(items::add)
        }
        return items
    }

    /**
     * Builds one Story per article. Missing section, excerpt, publication, issue name and author
     * become empty strings, and missing timestamp, reading time and sort become zero.
     */
    fun transformFeaturedArticlesList(articles: List<ArticleItemDto>): MutableList<Story> {
        val list = mutableListOf<Story>()
        try {
            for (article in articles) {
                // Destructuring is positional: the fifteen names bind to component1 through
                // component15 of ArticleItemDto, so reordering its properties would shift values
                // into the wrong Story fields.
                val (
                    id, title, subtitle, section, thumbnail, relatedIssue, publication,
                    issueName, author, timestamp, meta, position, views, rating, sortOrder
                ) = article
                val story = Story(
                    id,
                    title,
                    subtitle,
                    section ?: "",
                    meta?.excerpt ?: "",
                    thumbnail,
                    relatedIssue?.let {
                        // The related issue becomes a minimal Issue with an empty cover image, no
                        // followed-item id and false as the seventh argument; it stays null when
                        // the article has no related issue.
                        Issue(
                            it.issueId,
                            it.publicationId,
                            it.issueName,
                            "",
                            it.publicationName,
                            null,
                            false
                        )
                    },
                    publication = publication ?: "",
                    issue = issueName ?: "",
                    author = author ?: "",
                    timestamp = timestamp ?: 0L,
                    readingTime = if (meta != null) meta.readingTime else 0,
                    position = position,
                    views = views,
                    rating = rating,
                    sort = sortOrder ?: 0L
                )
                list.add(story)
            }
        } catch (e: NullPointerException) {
            // A NullPointerException ends the whole loop, not just one article: with five articles
            // and a failure on the third, the first two stories are returned.
            Timber.w(e.localizedMessage, e)
        }
        return list
    }

    /**
     * Maps every DTO one-to-one in input order, with no type filter and no per-item error
     * handling, so an exception from any item propagates to the caller.
     */
    fun transformPublicationIssueList(data: List<IssueItemDto>): MutableList<Issue> {
        val result = mutableListOf<Issue>()
        data.forEach { result.add(transformPublicationIssue(it)) }
        return result
    }

    /**
     * The publication id is converted with toInt, the publication name is read from the nested
     * publication object, and the recommendation id is passed as the eighth argument.
     */
    private fun transformPublicationIssue(dto: IssueItemDto): Issue {
        return Issue(
            dto.id,
            dto.publicationId.toInt(),
            dto.name,
            dto.coverImage,
            dto.publication.name,
            null,
            false,
            dto.recommendationId
        )
    }

    /**
     * Represents a category by its latest issue: id, publication id, name and cover come from
     * latestIssue, while the publication-name slot takes the category's own name.
     */
    private fun transformCategoryIssue(dto: CategoryIssueListResponseDto): Issue {
        return Issue(
            dto.latestIssue.id,
            dto.latestIssue.publicationId.toInt(),
            dto.latestIssue.name,
            dto.latestIssue.coverImage,
            dto.name,
            null,
            false
        )
    }

    /**
     * Keeps only children of type issue, publication or recommendation, case-insensitive; any
     * other type is skipped.
     */
    fun transformCompactIssueList(
        list: List<CompactListItemDto<*>>?
    ): MutableList<Issue> {
        // Capacity is sized to the input, which is an upper bound on the output; a null list gives
        // an empty result.
        val result = ArrayList<Issue>(list?.size ?: 0)
        list?.forEach {
            // For issue children, the item id is the issue id and parentId is the publication id.
            // For publication and recommendation children the roles swap: actionObjectId becomes
            // the issue id (-1 when absent), the item id fills the publication slot, and subtitle
            // and title fill the name and publication-name slots. Recommendation children also
            // drop the followed-item id and carry recommendationId.
            when {
                "issue".equals(it.type, ignoreCase = true) ->
                    result.add(
                        Issue(
                            it.id,
                            it.parentId,
                            it.title,
                            it.image,
                            it.parentTitle,
                            it.meta?.followedItemId,
                            false
                        )
                    )

                "publication".equals(it.type, ignoreCase = true) ->
                    result.add(
                        Issue(
                            it.actionObjectId?.toInt() ?: -1,
                            it.id,
                            it.subtitle,
                            it.image,
                            it.title,
                            it.meta?.followedItemId,
                            false
                        )
                    )

                "recommendation".equals(it.type, ignoreCase = true) ->
                    result.add(
                        Issue(
                            it.actionObjectId?.toInt() ?: -1,
                            it.id,
                            it.subtitle,
                            it.image,
                            it.title,
                            null,
                            false,
                            it.recommendationId
                        )
                    )
            }
        }
        return result
    }

    /**
     * Returns null instead of an empty BannerList, which makes transform drop the whole banner
     * section when no child banner survives filtering.
     */
    @Suppress("UNCHECKED_CAST")
    private fun convertListItemToBanner(
        listItemDto: CompactListItemDto<List<CompactListItemDto<*>>?>?
    ): BaseListItem? {
        val banners = getBannersFromList(listItemDto?.items)
        return if (banners.isNotEmpty()) {
            BannerList(banners)
        } else {
            null
        }
    }

    /**
     * Each child must be of type banner, pass the login condition and carry all three images; then
     * the first event's targetResource picks the banner kind. Failures are contained per item: any
     * exception is logged and only that banner is skipped.
     */
    private fun getBannersFromList(list: List<CompactListItemDto<*>>?): MutableList<HomeBanner> {
        val result = mutableListOf<HomeBanner>()
        list?.forEach { item ->
            try {
                val isValidBannerType = "banner".equals(item.type, ignoreCase = true)
                if (isValidBannerType && isBannerValid(item) && areImagesValid(item)) {
                    // If events is null, the !! throws and the catch below logs it and skips the
                    // item. An empty events list instead produces a spacer banner.
                    val eventsSize = item.events?.size!!
                    if (eventsSize > 0) {
                        // Matching here is exact and case-sensitive, unlike the type checks; an
                        // unrecognized or null target adds nothing.
                        when (item.events?.get(0)?.targetResource) {
                            "deep_link" -> addBanner(
                                BannerTarget.DeepLink,
                                result,
                                item
                            )
                            "external_url" -> addBanner(
                                BannerTarget.ExternalUrl,
                                result,
                                item
                            )
                            "product" -> addBanner(
                                BannerTarget.Product,
                                result,
                                item
                            )
                            "category" -> addBanner(
                                BannerTarget.Category,
                                result,
                                item
                            )
                            "compact_list" -> {
                                // A compact_list banner whose first event's parameters mention the
                                // campaign code becomes a campaign issue list banner; otherwise it
                                // becomes a simple titled banner.
                                if (isCampaignIssueBanner(item))
                                    addBanner(BannerTarget.CampaignIssueList, result, item)
                                else
                                    addBanner(BannerTarget.CompactList, result, item)
                            }
                        }
                    } else {
                        addBanner(BannerTarget.Spacer, result, item)
                    }
                }
            } catch (e: Exception) {
                Timber.w("Error while parsing banner", e)
            }
        }
        return result
    }

    /**
     * Builds the banner for the chosen target and appends it, or returns without adding anything.
     * Spacers need only images. Every other kind needs a non-empty targetKey on the first event,
     * and Category, CampaignIssueList and CompactList also need a title.
     */
    private fun addBanner(
        bannerTarget: BannerTarget,
        bannerList: MutableList<HomeBanner>,
        item: CompactListItemDto<*>
    ) {
        val banner = when (bannerTarget) {
            BannerTarget.Spacer -> SpacerBanner().also {
                fillBannerEntityWithItemBannerImages(item, it)
            }
            else -> {
                val event = item.events?.get(0)
                val targetKey = event?.targetKey
                // Returning early leaves bannerList unchanged, so a banner with a target resource
                // but no key is dropped.
                if (targetKey.isNullOrEmpty()) {
                    return
                } else {
                    when (bannerTarget) {
                        is BannerTarget.Category -> {
                            if (item.title != null) {
                                TitleBanner().apply {
                                    fillBannerEntityWithItemBannerImages(item, this)
                                    title = item.title
                                }
                            } else {
                                null
                            }
                        }
                        BannerTarget.CampaignIssueList -> {
                            if (item.title != null) {
                                CampaignIssueListBanner().apply {
                                    fillBannerEntityWithItemBannerImages(item, this)
                                    title = item.title
                                    // Parses the raw parameter string as a JSON object of strings.
                                    // Malformed JSON throws, and the caller's catch skips the
                                    // banner. If the key text only matched inside some value
                                    // rather than as a key, campaignCode ends up null.
                                    val parameters =
                                        GsonBuilder().create().fromJson<Map<String, String>>(
                                            event?.targetRequestParameters,
                                            StringMapTypeToken().type
                                        )
                                    campaignCode = parameters[KEY_CAMPAIGN_CODE]
                                }
                            } else {
                                null
                            }
                        }
                        BannerTarget.DeepLink -> DestinationBanner().apply {
                            fillBannerEntityWithItemBannerImages(item, this)
                        }
                        BannerTarget.CompactList ->
                            if (item.title != null) {
                                SimpleTitleBanner().apply {
                                    fillBannerEntityWithItemBannerImages(item, this)
                                    title = item.title
                                }
                            } else {
                                null
                            }
                        BannerTarget.Product -> EmptyBanner().apply {
                            fillBannerEntityWithItemBannerImages(item, this)
                        }
                        BannerTarget.ExternalUrl -> ExternalUrlBannerEntity().apply {
                            fillBannerEntityWithItemBannerImages(item, this)
                        }
                        else -> null
                    }?.apply {
                        // Copies targetKey and targetResource from the first event onto every
                        // non-spacer banner that was created; a null from the when skips these
                        // steps and the final add.
                        this.targetKey = event?.targetKey
                    }?.apply {
                        targetResource = event?.targetResource
                    }
                }
            }
        }?.apply {
            // Stores, on every banner built including spacers, the same condition type that
            // isBannerValid used to filter it.
            trackCondition = NewsstandsApiConverter.toConditionType(item.meta?.conditions)
        }
        banner?.let { bannerList.add(it) }
    }

    /**
     * All three image variants must be present; a banner missing any one is filtered out before
     * its target is examined.
     */
    private fun areImagesValid(item: CompactListItemDto<*>): Boolean {
        return item.meta?.imageMobile != null &&
            item.meta?.imageTabletLandscape != null &&
            item.meta?.imageTabletPortrait != null
    }

    /**
     * Copies id, type and the three image values onto the banner, widening the id to Long.
     */
    private fun fillBannerEntityWithItemBannerImages(
        dto: CompactListItemDto<*>,
        homeBanner: HomeBanner?
    ) {
        homeBanner?.id = dto.id.toLong()
        homeBanner?.type = dto.type
        homeBanner?.imageMobile = dto.meta?.imageMobile
        homeBanner?.imageTabletLandscape = dto.meta?.imageTabletLandscape
        homeBanner?.imageTabletPortrait = dto.meta?.imageTabletPortrait
    }

    /**
     * Campaign banners carry their campaign code inside the first event's request parameters.
     */
    private fun isCampaignIssueBanner(item: CompactListItemDto<*>): Boolean {
        // As in the caller, null events make the !! throw here, and getBannersFromList catches it.
        val eventsSize = item.events?.size!!
        if (eventsSize > 0) {
            // contains is a String substring test on the raw parameters, not a key lookup; a null
            // parameter string falls through to false.
            item.events?.get(0)?.targetRequestParameters?.run {
                return contains(KEY_CAMPAIGN_CODE)
            }
        }
        return false
    }

    /**
     * Wraps the issue-typed children in an IssueList carrying the section's id (-1 when missing),
     * code, title and type. No issues means null, so transform omits the section.
     */
    @Suppress("UNCHECKED_CAST")
    private fun convertListItemToIssue(
        listItemDto: CompactListItemDto<List<CompactListItemDto<*>>?>?
    ): BaseListItem? {
        val issues =
            getIssuesFromList(
                listItemDto?.items
            )

        return if (issues.isNotEmpty()) {
            IssueList(issues).apply {
                setId(listItemDto?.id ?: -1)
                setCode(listItemDto?.code)
                setName(listItemDto?.title)
                setType(listItemDto?.type)
            }
        } else null
    }

    /**
     * Issue children map their own id and title plus their parent id and title. The followed-item
     * id is always null here, unlike transformCompactIssueList, which copies it from meta.
     */
    private fun getIssuesFromList(
        list: List<CompactListItemDto<*>>?
    ): MutableList<Issue> {
        val result = mutableListOf<Issue>()
        list?.forEach {
            if ("issue".equals(it.type, ignoreCase = true)) {
                result.add(
                    Issue(
                        it.id,
                        it.parentId,
                        it.title,
                        it.image,
                        it.parentTitle,
                        null,
                        false
                    )
                )
            }
        }
        return result
    }

    /**
     * Decides visibility from the banner's condition and the current login state. SignedOut shows
     * only to logged-out users and SignedIn only to logged-in ones. NotSubscribed shows to
     * logged-out users or to items isValidated accepts, Subscribed only to items isValidated
     * accepts regardless of login, and Empty always shows.
     */
    private fun isBannerValid(item: CompactListItemDto<*>) =
        when (NewsstandsApiConverter.toConditionType(item.meta?.conditions)) {
            is NewsstandsApiConverter.ConditionType.SignedOut -> {
                !isUserLogged
            }
            is NewsstandsApiConverter.ConditionType.SignedIn -> {
                isUserLogged
            }
            is NewsstandsApiConverter.ConditionType.NotSubscribed -> {
                !isUserLogged || NewsstandsApiConverter.isValidated(item)
            }
            is NewsstandsApiConverter.ConditionType.Subscribed -> {
                NewsstandsApiConverter.isValidated(item)
            }
            is NewsstandsApiConverter.ConditionType.Empty -> true
        }

    /**
     * Converts an article list item into an article collection.
     */
    @Suppress("UNCHECKED_CAST")
    private fun convertListItemToArticle(
        listItemDto: CompactListItemDto<List<CompactListItemDto<*>>?>?
    ): BaseListItem? {
        // Non-article children are dropped; an empty result returns null and the section is
        // omitted.
        val articles =
            getStoriesFromList(
                listItemDto?.items
            )

        return if (articles.isNotEmpty()) {
            ArticleCollection(articles).apply {
                setId(listItemDto?.id ?: -1)
                setCode(listItemDto?.code)
                setName(listItemDto?.title)
                setType(listItemDto?.type)
            }
        } else null
    }

    /**
     * Article children map root to publication and parent to issue. Missing strings become empty,
     * and a missing reading time becomes 0.
     */
    private fun getStoriesFromList(
        list: List<CompactListItemDto<*>>?
    ): MutableList<ArticleEntity> {
        val result = mutableListOf<ArticleEntity>()
        list?.forEach {
            if ("article".equals(it.type, ignoreCase = true)) {
                result.add(
                    ArticleEntity().apply {
                        this.id = it.id
                        this.issueId = it.parentId
                        this.publicationId = it.rootId
                        this.publication = it.rootTitle ?: ""
                        this.section = it.subtitle ?: ""
                        this.thumbnail = it.image ?: ""
                        this.title = it.title ?: ""
                        this.issue = it.parentTitle ?: ""
                        this.excerpt = it.meta?.excerpt ?: ""
                        this.readingTime = it.meta?.readingTime ?: 0
                    }
                )
            }
        }
        return result
    }

    /**
     * Use cases where publication list needs to be treated as Issue list.
     */
    @Suppress("UNCHECKED_CAST")
    fun convertListItemToPublication(
        listItemDto: CompactListItemDto<List<CompactListItemDto<*>>?>?
    ): BaseListItem? {
        // Only publication-typed children count. The resulting IssueList is labelled with the same
        // setters as the issue section, using -1 when the id is missing.
        val publications =
            getPublicationsFromList(
                listItemDto?.items
            )

        return if (publications.isNotEmpty()) {
            IssueList(publications).apply {
                setId(listItemDto?.id ?: -1)
                setCode(listItemDto?.code)
                setName(listItemDto?.title)
                setType(listItemDto?.type)
            }
        } else null
    }

    /**
     * Shares getPublicationsFromList with the publication converter, so a recommendation section
     * keeps only children typed publication. takeIf turns an empty list into null so that
     * transform skips the section.
     */
    @Suppress("UNCHECKED_CAST")
    fun convertListItemToRecommendation(
        listItemDto: CompactListItemDto<List<CompactListItemDto<*>>?>?
    ): BaseListItem? = getPublicationsFromList(
        listItemDto?.items
    ).takeIf {
        it.isNotEmpty()
    }?.let {
        RecommendationSection(it).apply {
            setId(listItemDto?.id ?: -1)
            setCode(listItemDto?.code)
            setName(listItemDto?.title)
            setType(listItemDto?.type)
        }
    }

    /**
     * Each publication child becomes an Issue with actionObjectId as issue id (-1 when absent),
     * its own id as publication id, subtitle as name and title as publication name. An exception
     * while converting one child is logged at debug level, and only that child is left out.
     */
    private fun getPublicationsFromList(
        list: List<CompactListItemDto<*>>?
    ): MutableList<Issue> {
        val result = mutableListOf<Issue>()
        list?.forEach {
            if ("publication".equals(it.type, ignoreCase = true)) {
                try {
                    result.add(
                        Issue(
                            it.actionObjectId?.toInt() ?: -1,
                            it.id,
                            it.subtitle,
                            it.image,
                            it.title,
                            null,
                            false,
                            it.recommendationId
                        )
                    )
                } catch (e: Exception) {
                    Timber.d("Exception: $e")
                }
            }
        }
        return result
    }

    /**
     * Closed set of banner kinds that addBanner can build. Spacer is used when a banner has no
     * events. Each other kind comes from a first-event target resource, with compact_list split
     * into CampaignIssueList and CompactList.
     */
    sealed class BannerTarget {
        object Category : BannerTarget()
        object CampaignIssueList : BannerTarget()
        object CompactList : BannerTarget()
        object ExternalUrl : BannerTarget()
        object Product : BannerTarget()
        object DeepLink : BannerTarget()
        object Spacer : BannerTarget()
    }
}
