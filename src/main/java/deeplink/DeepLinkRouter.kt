/*
 * Turns an incoming Android Uri into a DeepLinkResponse, which pairs a numeric destination code
 * with a typed arguments object. openScreenWith is the only public entry point. It switches on the
 * Uri path and hands off to private builders, which read query parameters, parse the numeric ones
 * with toIntOrNull or toLongOrNull, and fill an arguments object. When required parameters are
 * missing or unparsable, a builder logs through Timber and returns openStorefrontScreen's response
 * instead. The two injected collaborators are read only on demand: UserPreferences for the
 * abandoned-cart route and ConfigurationRepository for paths no route matches.
 */
package deeplink

import android.net.Uri
import configuration.ConfigurationRepository
import app.session.prefs.UserPreferences
import com.calnovo.app.deeplink.domain.model.CampaignDeepLinkArguments
import com.calnovo.app.deeplink.domain.model.CategoryDeepLinkArguments
import com.calnovo.app.deeplink.domain.model.DeepLinkArguments
import com.calnovo.app.deeplink.domain.model.DeepLinkResponse
import com.calnovo.app.deeplink.domain.model.EmailDeepLinkArguments
import com.calnovo.app.deeplink.domain.model.ExploreDeepLinkArguments
import com.calnovo.app.deeplink.domain.model.IssueDeepLinkArguments
import com.calnovo.app.deeplink.domain.model.ListDeepLinkArguments
import com.calnovo.app.deeplink.domain.model.OpenDeepLinkArguments
import com.calnovo.app.deeplink.domain.model.PageDeepLinkArguments
import com.calnovo.app.deeplink.domain.model.ProductDeepLinkArguments
import com.calnovo.app.deeplink.domain.model.PublicationDeepLinkArguments
import com.calnovo.app.deeplink.domain.model.SearchDeepLinkArguments
import javax.inject.Inject
import timber.log.Timber

class DeepLinkRouter @Inject constructor(
    private val userManagerRepository: UserPreferences,
    private val configurationRepository: ConfigurationRepository,
) {
    /**
     * Builds the code-10 response once both publication and issue ids have parsed. Article id and
     * page index are added only when non-null, so an absent value leaves that argument unset
     * rather than zero. The source screen is tagged "Deeplink", as in the issue-profile responses.
     */
    private fun createMagazineProfileOrOpenReaderDeepLinkResponse(
        publicationId: Int,
        issueId: Int,
        pageIndexToOpen: Int?,
        articleId: Int?,
    ): DeepLinkResponse {
        val linkArguments = PageDeepLinkArguments().apply {
            addIssueId(issueId)
            addPublicationId(publicationId)
            articleId?.let(::addArticleId)
            pageIndexToOpen?.let(::addPageIndex)
            addSourceScreen("Deeplink")
        }

        return DeepLinkResponse(10, linkArguments)
    }

    /**
     * Reached from openReaderWith only when publicationId is absent or unparsable but issueId and
     * articleId both parse. Unlike the builder above, it sets no publication id or source screen
     * and returns code 18.
     */
    private fun openArticle(issueId: Int, articleId: Int): DeepLinkResponse {
        return DeepLinkResponse(
            18,
            PageDeepLinkArguments().apply {
                addIssueId(issueId)
                addArticleId(articleId)
            },
        )
    }

    private fun openCampaignListScreenWith(uri: Uri): DeepLinkResponse {
        // The campaign route never falls back: each missing parameter becomes an empty string, so
        // a bare "/campaign" still yields code 13 with three empty values.
        val listId = uri.getQueryParameter("listId") ?: ""
        val listTitle = uri.getQueryParameter("listTitle") ?: ""
        val campaignCode = uri.getQueryParameter("code") ?: ""

        val linkArguments = CampaignDeepLinkArguments().apply {
            addCampaignCode(campaignCode)
            addListId(listId)
            addListTitle(listTitle)
        }
        return DeepLinkResponse(
            13,
            linkArguments,
        )
    }

    private fun openCategoryScreenWith(uri: Uri): DeepLinkResponse {
        // A non-numeric value such as "abc" becomes null here and triggers the same fallback as a
        // missing parameter.
        val categoryId = uri.getQueryParameter("categoryId")?.toIntOrNull()

        val categoryName = uri.getQueryParameter("categoryName")

        // Both values are required, and an empty "categoryName=" counts as missing.
        if (categoryId == null || categoryName.isNullOrEmpty()) {
            Timber.e(
                "The URI $uri is not a valid MagazineApp DeepLink URI. " +
                    "Check: https://wiki.example/pages/Deep+links+format",
            )
            return openStorefrontScreen()
        }

        val linkArguments = CategoryDeepLinkArguments().apply {
            addCategoryId(categoryId)
            addCategoryName(categoryName)
        }

        return DeepLinkResponse(
            4,
            linkArguments,
        )
    }

    private fun openExploreScreenWith(uri: Uri): DeepLinkResponse {
        val issueId = uri.getQueryParameter("issueId")?.toIntOrNull()
        val articleId = uri.getQueryParameter("articleId")?.toIntOrNull()

        // Code 7 needs both ids; if either is missing, the other is dropped too. For example,
        // issueId=5 alone gives code 6 with empty arguments.
        return if (issueId != null && articleId != null) {
            DeepLinkResponse(7,
                ExploreDeepLinkArguments().apply {
                    addIssueId(issueId)
                    addArticleId(articleId)
                },
            )
        } else {
            DeepLinkResponse(6, ExploreDeepLinkArguments())
        }
    }

    /**
     * Shared by the three "/explore/..." paths and always returns code 6. Unlike
     * openExploreScreenWith, each id is added on its own when it parses.
     */
    private fun openExploreTabWith(uri: Uri): DeepLinkResponse {
        val issueId = uri.getQueryParameter("issueId")?.toIntOrNull()
        val articleId = uri.getQueryParameter("articleId")?.toIntOrNull()

        // For the paths routed here this is the second segment, e.g. "/explore/most_read" gives
        // "most_read", which selects the tab.
        val destination = uri.lastPathSegment

        return DeepLinkResponse(
            6,
            ExploreDeepLinkArguments().apply {
                issueId?.let(::addIssueId)
                articleId?.let(::addArticleId)
                destination?.let(::addExploreTab)
            },
        )
    }

    /**
     * Carries no parameters; the code alone decides the destination.
     */
    private fun openFhSignIn(): DeepLinkResponse {
        val fhPageDeepLinkArguments = PageDeepLinkArguments()
        return DeepLinkResponse(16, fhPageDeepLinkArguments)
    }

    /**
     * Like openFhSignIn, this sends empty page arguments and differs only in its code.
     */
    private fun openFhSignUp(): DeepLinkResponse {
        val fhPageDeepLinkArguments = PageDeepLinkArguments()
        return DeepLinkResponse(12, fhPageDeepLinkArguments)
    }

    private fun openIssueListScreenWith(uri: Uri): DeepLinkResponse {
        val listId = uri.getQueryParameter("listId")
        val listTitle = uri.getQueryParameter("listTitle")
        // listType defaults to an empty string, while sort stays nullable and is passed on
        // unchanged.
        val listType = uri.getQueryParameter("listType") ?: ""
        val sortBy = uri.getQueryParameter("sort")

        // listId and listTitle are required; null and empty values both fall back.
        if (listId.isNullOrEmpty() || listTitle.isNullOrEmpty()) {
            Timber.e(
                "The URI $uri is not a valid MagazineApp DeepLink URI. " +
                    "Check: https://wiki.example/pages/Deep+links+format",
            )
            return openStorefrontScreen()
        }

        val linkArguments = ListDeepLinkArguments().apply {
            addListId(listId)
            addListTitle(listTitle)
            addListType(listType)
            addSortBy(sortBy)
        }

        return DeepLinkResponse(3, linkArguments)
    }

    private fun openIssueProfileScreenWith(uri: Uri): DeepLinkResponse {
        val issueId = uri.getQueryParameter("issueId")?.toIntOrNull()
        val publicationId =
            uri.getQueryParameter("publicationId")?.toIntOrNull()

        // Only publicationId is required; issueId is optional, so a profile can open without a
        // specific issue.
        if (publicationId == null) {
            Timber.e(
                "The URI $uri is not a valid MagazineApp DeepLink URI. " +
                    "Check: https://wiki.example/pages/Deep+links+format",
            )
            return openStorefrontScreen()
        }

        val linkArguments = IssueDeepLinkArguments().apply {
            issueId?.let { addIssueId(it) }
            addPublicationId(publicationId)
            addSourceScreen("Deeplink")
        }

        return DeepLinkResponse(2, linkArguments)
    }

    private fun openLastIssueProfileToPurchase(): DeepLinkResponse {
        // The stored pair is destructured into publication id then issue id.
        val (publicationId, issueId) = userManagerRepository.getLastIssueIds()

        // The fallback is taken only when both ids are -1, and it returns the storefront response
        // without logging. If only one id is -1, both are still passed on.
        if (publicationId == -1 && issueId == -1) {
            return DeepLinkResponse(1, PageDeepLinkArguments())
        }

        val linkArguments = IssueDeepLinkArguments().apply {
            addIssueId(issueId)
            addPublicationId(publicationId)
            addSourceScreen("Deeplink")
        }

        return DeepLinkResponse(2, linkArguments)
    }

    private fun openLatestsNewsScreen(): DeepLinkResponse = DeepLinkResponse(19, DeepLinkArguments())

    private fun openLibraryScreen(): DeepLinkResponse = DeepLinkResponse(5, DeepLinkArguments())

    /**
     * The whole Uri is handed over so the receiver can read its parameters itself.
     */
    private fun openLoginOpenId(uri: Uri): DeepLinkResponse = DeepLinkResponse(20, OpenDeepLinkArguments().apply { addUri(uri) })

    private fun openPreferences(): DeepLinkResponse = DeepLinkResponse(17, DeepLinkArguments())

    private fun openProductPageScreenWith(uri: Uri): DeepLinkResponse {
        // Parsed as Long, so ids beyond the Int range are still accepted.
        val productId = uri.getQueryParameter("productId")?.toLongOrNull()

        if (productId == null) {
            Timber.e(
                "The URI $uri is not a valid MagazineApp DeepLink URI. " +
                    "Check: https://wiki.example/pages/Deep+links+format",
            )
            return openStorefrontScreen()
        }

        val linkArguments = ProductDeepLinkArguments().apply {
            addProducId(productId)
        }

        return DeepLinkResponse(8, linkArguments)
    }

    private fun openReaderWith(uri: Uri): DeepLinkResponse {
        val issueId = uri.getQueryParameter("issueId")?.toIntOrNull()
        val publicationId =
            uri.getQueryParameter("publicationId")?.toIntOrNull()
        val articleId = uri.getQueryParameter("articleId")?.toIntOrNull()
        val pageIndexToOpen =
            uri.getQueryParameter("pageIndex")?.toIntOrNull()

        // The branch order matters. A Uri with publication, issue and article ids takes the first
        // branch and carries the article id into code 10. issueId=3&articleId=9 with no
        // publicationId takes the second branch and gives code 18.
        return when {
            publicationId != null && issueId != null -> {
                createMagazineProfileOrOpenReaderDeepLinkResponse(
                    publicationId,
                    issueId,
                    pageIndexToOpen,
                    articleId,
                )
            }
            articleId != null && issueId != null -> {
                openArticle(
                    issueId = issueId,
                    articleId = articleId,
                )
            }
            else -> {
                Timber.e(
                    "The URI $uri is not a valid MagazineApp DeepLink URI. " +
                        "Check: https://wiki.example/pages/Deep+links+format",
                )
                openStorefrontScreen()
            }
        }
    }

    private fun openSearchScreenWith(uri: Uri): DeepLinkResponse {
        // A missing keyword gives an empty search parameter rather than a fallback.
        val searchKeyword = uri.getQueryParameter("keyword") ?: ""

        val linkArguments = SearchDeepLinkArguments().apply {
            addSearchParam(searchKeyword)
        }

        return DeepLinkResponse(15, linkArguments)
    }

    private fun openSignUpScreen(): DeepLinkResponse = DeepLinkResponse(11, DeepLinkArguments())

    private fun openSignUpWithEmailPrefilledWith(uri: Uri): DeepLinkResponse {
        val email = uri.getQueryParameter("email")
        // A missing email leaves the arguments empty, but the response is still code 9.
        val args = EmailDeepLinkArguments().apply { email?.let(::addEmail) }
        return DeepLinkResponse(
            9,
            args,
        )
    }

    /**
     * The shared fallback for every validation failure and unknown path: code 1 with empty
     * PageDeepLinkArguments.
     */
    private fun openStorefrontScreen() = DeepLinkResponse(1, PageDeepLinkArguments())

    private fun openSubscriptionPageScreenWith(uri: Uri): DeepLinkResponse {
        // Parsed as Long, like the product id; a missing or non-numeric value falls back below.
        val publicationId =
            uri.getQueryParameter("publicationId")?.toLongOrNull()

        if (publicationId == null) {
            Timber.e(
                "The URI $uri is not a valid MagazineApp DeepLink URI. " +
                    "Check: https://wiki.example/pages/Deep+links+format",
            )
            return openStorefrontScreen()
        }

        val linkArguments = PublicationDeepLinkArguments().apply {
            addPublicationId(publicationId)
        }

        return DeepLinkResponse(14, linkArguments)
    }

    /**
     * Paths are compared as exact, case-sensitive strings, so "/signup" and "/signUp" reach
     * different builders. A trailing slash such as "/library/" matches nothing and drops to the
     * else branch. Scheme and host are not checked here, so any host with a listed path routes the
     * same way.
     */
    fun openScreenWith(uri: Uri) = when (uri.path) {
        "/issueList" -> openIssueListScreenWith(uri)
        "/issueProfile" -> openIssueProfileScreenWith(uri)
        "/reader" -> openReaderWith(uri)
        "/storefront" -> openStorefrontScreen()
        "/library" -> openLibraryScreen()
        "/explore" -> openExploreScreenWith(uri)
        "/campaign" -> openCampaignListScreenWith(uri)
        "/signup" -> openSignUpScreen()
        "/signUp" -> openSignUpWithEmailPrefilledWith(uri)
        "/fhSignUp" -> openFhSignUp()
        "/FHsignin" -> openFhSignIn()
        "/latestnews" ->
            openLatestsNewsScreen()
        "/explore/trending" -> openExploreTabWith(uri)
        "/explore/most_read" -> openExploreTabWith(uri)
        "/explore/free" -> openExploreTabWith(uri)
        "/search" -> openSearchScreenWith(uri)
        "/productPage" -> openProductPageScreenWith(uri)
        "/abandonedCart" -> openLastIssueProfileToPurchase()
        "/subscriptionPage" -> openSubscriptionPageScreenWith(uri)
        "/preferences" -> openPreferences()
        "/category" -> openCategoryScreenWith(uri)
        else -> {
            // For unmatched paths, the base URL is tested as a prefix of the full Uri string,
            // including scheme, host and query. A match yields code 20 with the Uri attached.
            if (uri.toString().startsWith(configurationRepository.getOpenIdBaseUrl())) {
                openLoginOpenId(uri)
            } else {
                // Any other path is logged and falls back to the storefront response.
                Timber.e(
                    "The URI $uri is not a valid MagazineApp DeepLink URI. " +
                        "Check: https://wiki.example/pages/Deep+links+format",
                )
                openStorefrontScreen()
            }
        }
    }
}
