/*
 * Presenter for the home screen: the activity, injected as HomeNavigator, receives UI commands,
 * while this class answers view queries and opens articles, issues, deep links and the reader.
 * Slow work goes through runTask on the injected dispatchers. Blocking progress is shown before a
 * task and hidden on both success and error. For a logged-in user, opening a magazine checks the
 * local library, then single-issue access, then subscription access, and falls back to the issue
 * detail screen. registerServices binds HomeRefreshService and adds this presenter as a network
 * listener; unregisterServices undoes both.
 */
package com.calnovo.app.home.presentation.presenter

import android.app.Application
import android.content.Context
import android.content.Intent
import app.navigation2.ArticleNavigator2
import com.calnovo.app.home.presentation.view.activity.HomeNavigator
import com.calnovo.app.home.presentation.view.activity.HomeView
import com.calnovo.app.home.service.HomeRefreshService
import com.calnovo.app.issue.entitlements.CydenexInteractor
import com.calnovo.app.issue.entitlements.mapper.mapToSubscriptionType
import com.calnovo.app.issue.entitlements.validation.ValidationInteractor
import com.calnovo.app.issue.main.navigator.IssueNavigator
import com.calnovo.app.reader.domain.interactor.CalnovoSdkInteractor
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.presenter.TaskPresenter
import com.calnovo.sdk.R
import com.calnovo.sdk.article.domain.model.ArticleInformation
import com.calnovo.sharing.model.SharingOrigin
import configuration.ConfigurationRepository
import app.navigation3.DeeplinkNavigator
import com.calnovo.app.home.domain.HomeInteractor
import app.issue.model.Issue
import app.database.repository.NewsstandsDatabaseRepository
import resources.ResourcesRepository
import com.calnovo.app.review.PlayStoreReviewInteractor
import network2.ConnectivityServiceConnection
import app.session.prefs.UserPreferences
import com.calnovo.app.home.navigation.HomeNavigator.HomeTab
import com.calnovo.app.home.navigation.HomeNavigator.HomeTab.HomeScreen
import javax.inject.Inject

/**
 * The activity module binds HomeView to this class, and contractView is the same activity cast to
 * HomeNavigator.
 */
class HomePresenter @Inject constructor(
	private val contractView: HomeNavigator,
	private val homeInteractor: HomeInteractor,
	private val connectivityServiceConnection: ConnectivityServiceConnection,
	private val calnovoSdkInteractor: CalnovoSdkInteractor,
	private val validationInteractor: ValidationInteractor,
	private val userManagerRepository: UserPreferences,
	private val newsstandsDatabaseRepository: NewsstandsDatabaseRepository,
	private val cydenexInteractor: CydenexInteractor,
	private val configurationRepository: ConfigurationRepository,
	private val reviewInteractor: PlayStoreReviewInteractor,
	private val coroutineDispatchers: CoroutineDispatchers,
	private val deeplinkNavigator: DeeplinkNavigator,
	private val issueNavigator: IssueNavigator,
	private val articlesNavigator: ArticleNavigator2,
	private val application: Application,
	private val resourcesRepository: ResourcesRepository
) : TaskPresenter(), HomeView {

	override fun isLatestNewsIncluded(): Boolean = configurationRepository.isLatestNewsEnabled()

	override fun isUserLogged(): Boolean = homeInteractor.isUserLogged

	override fun onConnectionLost() { }

	/**
	 * Reached through the network listener added in registerServices; each reconnection reloads
	 * all tabs, not only the visible one.
	 */
	override fun onConnectionAvailable() {
		contractView.reloadAllTabs()
	}

	/**
	 * Only the HomeScreen tab requests a Play Store review; every other tab is ignored.
	 */
	override fun onFragmentShown(key: HomeTab) {
		when (key) {
			is HomeScreen -> reviewInteractor.requestReview()
			else -> {}
		}
	}

	override fun openDeepLink(deepLinkUrl: String) {
		deeplinkNavigator.openDeeplink(deepLinkUrl)
	}

	/**
	 * The article is attributed to the EXPLORE sharing origin with the deeplink CTA source string;
	 * an error also shows the generic unexpected-error message.
	 */
	override fun openFeaturedArticle(issueId: Int, articleId: Int, tabItem: String) {
		contractView.showBlockingProgress()

		runTask({
			calnovoSdkInteractor.openArticle(
				issueId,
				articleId,
				SharingOrigin.EXPLORE,
				resourcesRepository.getString(R.string.an_param_article_counter_cta_source_deeplink)
			)
		}, onSuccess = {
			contractView.hideBlockingProgress()
		}, onError = {
			contractView.hideBlockingProgress()
			contractView.showUnexpectedError()
		}, coroutineDispatchers = coroutineDispatchers)
	}

	override fun openFeaturedArticlesList(exploreTab: String) {
		articlesNavigator.navigateToFeaturedArticlesList(exploreTab)
	}

	/**
	 * Copies the issue and publication fields of the full article information into an Issue for
	 * the issue detail navigator.
	 */
	override fun openIssueDetail(articleInformation: ArticleInformation.Full, sourceScreen: String) {

		val issue = Issue(
				issueId = articleInformation.issueId,
				publicationId = articleInformation.publicationId,
				issueName = articleInformation.issueName,
				coverImage = articleInformation.issueCover,
				publicationName = articleInformation.publicationName
		)

		issueNavigator.navigateToIssueDetail(issue, sourceScreen = sourceScreen)
	}

	/**
	 * Example: a logged-in user opens issue 42, which is not in the library; the task returns
	 * false without any access check, so the issue detail opens. If sourceScreen is null, that
	 * fallback does nothing and the user stays on the current screen.
	 */
	override fun openMagazineProfileOrReader(
		publicationId: Int,
		issueId: Int,
		pageIndex: Int?,
		articleId: Int?,
		sourceScreen: String?
	) {
		contractView.showBlockingProgress()

		if (userManagerRepository.isUserLogged()) {
			// The reader opens only for an issue that is in the library and still accessible
			runTask({
				// Checking the library first means the access checks, which request issue details,
				// are skipped for issues the library lacks.
				if (isIssueAlreadyInLibrary(issueId)) {
					hasAccessToMagazine(publicationId, issueId)
				} else {
					false
				}
			}, onSuccess = { hasAccessToMagazine ->
				contractView.hideBlockingProgress()

				if (hasAccessToMagazine)
					openReader(publicationId, issueId, pageIndex, articleId)
				else
					sourceScreen?.let { openMagazineProfile(publicationId, issueId, it) }

			}, onError = {
				contractView.hideBlockingProgress()
				contractView.showUnexpectedError()
			}, coroutineDispatchers = coroutineDispatchers)
		} else {
			// Logged-out users never reach the reader, and since no task runs, progress is hidden
			// at once.
			contractView.hideBlockingProgress()
			sourceScreen?.let { openMagazineProfile(publicationId, issueId, it) }
		}
	}

	/**
	 * BIND_AUTO_CREATE creates HomeRefreshService if it is not running; adding the listener
	 * afterwards lets onConnectionAvailable fire.
	 */
	override fun registerServices() {
		application.bindService(Intent(application, HomeRefreshService::class.java), connectivityServiceConnection, Context.BIND_AUTO_CREATE)
		connectivityServiceConnection.addNetworkListener(this)
	}

	override fun registerSessionStart() {
		homeInteractor.registerSessionStart()
	}

	override fun unregisterServices() {
		// Android's unbindService throws IllegalArgumentException for a connection that is not
		// bound, so the flag guards the call and is reset afterwards.
		if (connectivityServiceConnection.bound) {
			application.unbindService(connectivityServiceConnection)
			connectivityServiceConnection.bound = false
		}
		// The listener is removed whether or not the service was bound.
		connectivityServiceConnection.removeNetworkListener(this)
	}

	/**
	 * Issue and publication details are requested before either check, and the subscription type
	 * comes from the second element of the returned pair; a single-issue purchase grants access
	 * without the subscription check.
	 */
	private suspend fun hasAccessToMagazine(publicationId: Int, issueId: Int): Boolean {
		val issueAndPublicationDetails =
				cydenexInteractor.getIssueAndPublicationDetails(publicationId, issueId, null)
		val subscriptionType = issueAndPublicationDetails.second.mapToSubscriptionType()

		return if (validationInteractor.hasAccessToSingleIssue(publicationId = publicationId, issueGlobalId = issueId))
			true
		else
			validationInteractor.hasAccessToSubscription(
					subscriptionType,
					publicationId,
					issueId
			)
	}

	/**
	 * Scans every library issue and returns at the first matching issueId; an empty library gives
	 * false.
	 */
	private suspend fun isIssueAlreadyInLibrary(issueId: Int): Boolean {
		 newsstandsDatabaseRepository.getLibraryIssuesByDate().forEach {
			if (it.issueId == issueId) return true
		}
		return false
	}

	/**
	 * Switches the activity to the storefront first, then opens issue detail with an Issue holding
	 * only the two ids.
	 */
	private fun openMagazineProfile(publicationId: Int, issueId: Int, sourceScreen: String) {
		contractView.openStorefront()
		val issue = Issue(issueId = issueId, publicationId = publicationId)
		issueNavigator.navigateToIssueDetail(
				issue = issue,
				sourceScreen = sourceScreen
		)
	}

	/**
	 * Moves to the library before opening the reader; pageIndex and articleId may be null and are
	 * passed on unchanged.
	 */
	private fun openReader(publicationId: Int, issueId: Int, pageIndex: Int?, articleId: Int?) {
		contractView.goToLibrary()
		contractView.openReader(publicationId, issueId, pageIndex, articleId)
	}
}
