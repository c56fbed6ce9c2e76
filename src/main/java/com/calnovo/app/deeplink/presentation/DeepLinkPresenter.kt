/*
 * Turns an incoming deep-link Uri into a screen change. checkDeepLinkNavigation passes the Uri to
 * the injected router inside runTask with the injected dispatchers, and the successful
 * DeepLinkResponse goes to navigateToDeepLink. That method switches on the response type, casts
 * the response's arguments to the class that branch expects, and calls one private open method.
 * Each open method drives one or two of the injected navigators. Some open methods first switch
 * the home tab and then open a screen on top of it, so the order of those two calls matters.
 */
package com.calnovo.app.deeplink.presentation

import android.net.Uri
import deeplink.DeepLinkRouter
import com.calnovo.app.deeplink.domain.model.CampaignDeepLinkArguments
import com.calnovo.app.deeplink.domain.model.CategoryDeepLinkArguments
import com.calnovo.app.deeplink.domain.model.EmailDeepLinkArguments
import com.calnovo.app.deeplink.domain.model.ExploreDeepLinkArguments
import com.calnovo.app.deeplink.domain.model.ProductDeepLinkArguments
import com.calnovo.app.deeplink.domain.model.ListDeepLinkArguments
import com.calnovo.app.deeplink.domain.model.IssueDeepLinkArguments
import com.calnovo.app.deeplink.domain.model.OpenDeepLinkArguments
import com.calnovo.app.deeplink.domain.model.PageDeepLinkArguments
import com.calnovo.app.deeplink.domain.model.DeepLinkResponse
import com.calnovo.app.deeplink.domain.model.SearchDeepLinkArguments
import com.calnovo.app.deeplink.domain.model.PublicationDeepLinkArguments
import com.calnovo.app.home.navigation.HomeNavigator
import com.calnovo.app.issue.main.navigator.IssueListNavigator
import com.calnovo.app.issue.main.navigator.IssueNavigator
import app.issue.model.Issue
import app.navigation2.ArticleNavigator2
import com.calnovo.app.profile.account.base.navigator.AuthenticationNavigator
import com.calnovo.app.profile.main.navigator.ProfileNavigator
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.presenter.TaskPresenter
import javax.inject.Inject

class DeepLinkPresenter @Inject constructor(
    private val homeNavigator: HomeNavigator,
    private val authenticationNavigator: AuthenticationNavigator,
    private val issueNavigator: IssueNavigator,
    private val profileNavigator: ProfileNavigator,
    private val articlesNavigator: ArticleNavigator2,
    private val issueListNavigator: IssueListNavigator,
    private val deepLinkInteractor: DeepLinkRouter,
    private val coroutineDispatchers: CoroutineDispatchers
) : TaskPresenter(), DeepLinkPresenterContract {

    /**
     * Only the router's successful result reaches navigateToDeepLink, which is passed as the
     * onSuccess callback.
     */
    override fun checkDeepLinkNavigation(uri: Uri) {
        runTask(
            task = { deepLinkInteractor.openScreenWith(uri) },
            onSuccess = ::navigateToDeepLink,
            coroutineDispatchers = coroutineDispatchers,
        )
    }

    private fun navigateToDeepLink(response: DeepLinkResponse) {
        // Each cast assumes the router pairs this type with that argument class, and a mismatch
        // throws ClassCastException. Types with no branch reach the else branch, which does
        // nothing, so no navigation happens.
        when (response.type) {
            DeepLinkType.HOME -> openHome()
            DeepLinkType.ISSUE_PROFILE ->
                openIssueProfile(response.arguments as IssueDeepLinkArguments)
            DeepLinkType.ISSUE_LIST -> openIssueList(response.arguments as ListDeepLinkArguments)
            DeepLinkType.ISSUE_LIST_CATEGORY ->
                openCategory(response.arguments as CategoryDeepLinkArguments)
            DeepLinkType.LIBRARY -> openLibrary()
            DeepLinkType.EXPLORE -> openExplore(response.arguments as ExploreDeepLinkArguments)
            DeepLinkType.EXPLORE_ARTICLE ->
                openExploreArticle(response.arguments as ExploreDeepLinkArguments)
            DeepLinkType.PRODUCT_PAGE ->
                openProductPage(response.arguments as ProductDeepLinkArguments)
            DeepLinkType.SIGN_UP_EMAIL_PREFILLED ->
                openSignUpEmailPrefilled(response.arguments as EmailDeepLinkArguments)
            DeepLinkType.READER_TROUGH_LIBRARY ->
                openReaderThroughLibrary(response.arguments as PageDeepLinkArguments)
            DeepLinkType.SIGN_UP -> openSignUp()
            DeepLinkType.FH_SIGN_UP -> openFhSignUp()
            DeepLinkType.ISSUE_LIST_CAMPAIGN ->
                openCampaignIssueList(response.arguments as CampaignDeepLinkArguments)
            DeepLinkType.SUBSCRIPTION_PAGE ->
                openSubscriptionPage(response.arguments as PublicationDeepLinkArguments)
            DeepLinkType.SEARCH -> openSearch(response.arguments as SearchDeepLinkArguments)
            DeepLinkType.FH_SIGN_IN -> openFhSignIn()
            DeepLinkType.MY_PREFERENCES -> openPreferences()
            DeepLinkType.EXPLORE_ITEM_READER ->
                openArticleInReader(response.arguments as PageDeepLinkArguments)
            DeepLinkType.LATEST_NEWS -> openLatestNews()
            DeepLinkType.OPEN_ID -> openLoginOpenId(response.arguments as OpenDeepLinkArguments)
            else -> Unit
        }
    }

    /**
     * also returns its non-null receiver, so the elvis branch runs only when issueId is null. With
     * an id, an Issue is built from it and the publication id, leaving its other three fields
     * null, and its detail is opened. Without an id, detail is opened by publication id alone.
     * Both paths ask for a refresh.
     */
    private fun openIssueProfile(args: IssueDeepLinkArguments) {
        args.issueId?.also {
            issueNavigator.navigateToIssueDetail(
                issue = Issue(issueId = it.toInt(), publicationId = args.publicationId, null, null, null),
                ribbonDate = null,
                sourceScreen = args.sourceScreen,
                refreshIssue = true
            )
        } ?: issueNavigator.navigateToIssueDetail(
            publicationId = args.publicationId,
            sourceScreen = args.sourceScreen,
            refreshIssue = true
        )
    }

    /**
     * sourceScreen is fixed at 3 here rather than taken from args. A null listType is sent as an
     * empty string.
     */
    private fun openIssueList(args: ListDeepLinkArguments) {
        issueListNavigator.navigateToIssueList(
            listId = args.listd,
            listTitle = args.listTitle,
            listType = args.listType.orEmpty(),
            sourceScreen = 3,
            sortBy = args.sortBy,
            userId = args.userId
        )
    }

    /**
     * The trailing true is passed positionally, and openCampaignIssueList passes the same flag.
     */
    private fun openCategory(args: CategoryDeepLinkArguments) {
        issueListNavigator.navigateToCategoryIssueList(
            args.categoryId,
            args.categoryName,
            true
        )
    }

    /**
     * All routing arguments, including the source screen, are forwarded unchanged for the
     * navigator to choose between the magazine profile and the open issue.
     */
    private fun openReaderThroughLibrary(args: PageDeepLinkArguments) {
        issueNavigator.navigateToMagazineProfileOrOpenIssue(
            publicationId = args.publicationId,
            issueId = args.issueId,
            pageIndex = args.pageIndex,
            articleId = args.articleId,
            sourceScreen = args.sourceScreen
        )
    }

    /**
     * A missing issue id or article id is sent as 0, so the featured-article navigation always
     * runs.
     */
    private fun openExploreArticle(args: ExploreDeepLinkArguments) {
        articlesNavigator.navigateToHomeAndOpenFeaturedArticle(
            args.issueId ?: 0,
            args.articleId ?: 0
        )
    }

    /**
     * The search parameter rides inside the SearchTab value, so the home navigator handles both
     * switching the tab and searching.
     */
    private fun openSearch(args: SearchDeepLinkArguments) {
        homeNavigator.navigateToTab(HomeNavigator.HomeTab.SearchTab(args.searchparam))
    }

    /**
     * args defaults to null, and then every field of the tab is null. Every call in this class
     * passes args.
     */
    private fun openExplore(args: ExploreDeepLinkArguments? = null) {
        val tab = HomeNavigator.HomeTab.ArticlesTab2(
            exploreTabId = args?.exploreTab,
            articleId = args?.articleId,
            issueId = args?.issueId
        )

        homeNavigator.navigateToTab(tab)
    }

    private fun openLibrary() {
        homeNavigator.navigateToTab(HomeNavigator.HomeTab.LibraryTab())
    }

    private fun openHome() {
        homeNavigator.navigateToTab(HomeNavigator.HomeTab.HomeScreen())
    }

    /**
     * The profile tab is selected first so that the preferences screen opens on top of it.
     */
    private fun openPreferences() {
        homeNavigator.navigateToTab(HomeNavigator.HomeTab.ProfileTab)
        profileNavigator.navigateToPreferences()
    }

    private fun openSignUpEmailPrefilled(args: EmailDeepLinkArguments) {
        authenticationNavigator.navigateToRegisterWithEmailDeepLink(args.email)
    }

    /**
     * fromDeepLink = true tells the authentication navigator that this partial login comes from a
     * deep link.
     */
    private fun openFhSignUp() {
        authenticationNavigator.navigateToFHPartialLoginForResult(fromDeepLink = true)
    }

    /**
     * As in openPreferences, the profile tab is selected before the login screen is pushed.
     */
    private fun openFhSignIn() {
        homeNavigator.navigateToTab(HomeNavigator.HomeTab.ProfileTab)
        authenticationNavigator.navigateToFHLoginFromDeepLink()
    }

    /**
     * Only switches to the library tab and opens no authentication screen.
     */
    private fun openSignUp() {
        homeNavigator.navigateToTab(HomeNavigator.HomeTab.LibraryTab())
    }

    private fun openCampaignIssueList(args: CampaignDeepLinkArguments) {
        issueListNavigator.navigateToCampaignIssueList(
            args.listId,
            args.listTitle,
            args.campaignCode,
            true
        )
    }

    /**
     * Only the product id is forwarded, to the free-trial disclaimer page.
     */
    private fun openProductPage(args: ProductDeepLinkArguments) {
        issueNavigator.navigateToFreeTrialDisclaimerPage(args.productId)
    }

    /**
     * The publication id is converted with toInt before it is passed to the subscription dialog.
     */
    private fun openSubscriptionPage(args: PublicationDeepLinkArguments) {
        homeNavigator.navigateToHomeAndOpenSubscriptionDialog(args.publicationId.toInt())
    }

    /**
     * With no article id this does nothing. The issue id is forwarded as is, unlike
     * openExploreArticle, which substitutes 0.
     */
    private fun openArticleInReader(args: PageDeepLinkArguments) {
        args.articleId?.also { articleId ->
            articlesNavigator.navigateToHomeAndOpenFeaturedArticle(
                args.issueId,
                articleId.toInt()
            )
        }
    }

    /**
     * Only openLatestNews is set, so the other tab fields keep the defaults of ArticlesTab2.
     */
    private fun openLatestNews() {
        homeNavigator.navigateToTab(
            HomeNavigator.HomeTab.ArticlesTab2(
                openLatestNews = true,
            ),
        )
    }

    /**
     * The deep link's uri argument is handed to the OpenID login flow unchanged.
     */
    private fun openLoginOpenId(args: OpenDeepLinkArguments) {
        authenticationNavigator.navigateToLoginWithOpenIdDeepLink(args.uri)
    }
}
