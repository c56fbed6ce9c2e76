/*
 * Logs the current user out by clearing local stores, preferences, analytics identity, the reader
 * SDK session, launcher shortcuts and the stored token. It also exposes small read-only queries
 * about the user and the configured login providers. logoutUser drives the flow: cleanup that
 * depends on the user type runs first, then users are removed from the authentication database,
 * then the shared cleanup runs, then the token is cleared. Guests lose only issues whose ownerType
 * is 0, while logged-in users have every library issue deleted.
 */
package com.calnovo.app.profile.account.main.domain

import analytics.CalnovoAnalyticsRepository
import android.util.SparseArray
import com.ten.stereophilemag.R
import com.calnovo.app.base.domain.analytics.AnalyticsTrackerManager
import com.calnovo.app.library.domain.LibraryPreferences
import com.calnovo.app.profile.account.loginservices.facebook.domain.FacebookLoginInteractor
import com.calnovo.app.reader.domain.interactor.CalnovoSdkInteractor
import com.calnovo.app.search.main.domain.RecentSearchHistory
import com.calnovo.auth.domain.TokenInteractor
import com.calnovo.configuration.domain.repository.user.UserAuthentication
import com.calnovo.database_app.model.dao.UserTable
import com.calnovo.sdk.domain.model.external.IssueInformation
import configuration.ConfigurationRepository
import app.database.repository.AuthenticationDatabaseRepository
import app.database.repository.NewsstandsDatabaseRepository
import javax.inject.Inject
import com.calnovo.app.reader.domain.repository.ReaderConfigurationRepository2
import shortcuts2.ShortcutsController
import app.session.prefs.UserPreferences

class AccountInteractor @Inject constructor(
   private val authenticationDatabaseRepository: AuthenticationDatabaseRepository,
   private val userManagerRepository: UserPreferences,
   private val calnovoAnalyticsRepository: CalnovoAnalyticsRepository,
   private val analyticsTrackerManager: AnalyticsTrackerManager,
   private val recentSearchRepository: RecentSearchHistory,
   private val facebookLoginInteractor: FacebookLoginInteractor,
   private val configurationRepository: ConfigurationRepository,
   private val calnovoSdkInteractor: CalnovoSdkInteractor,
   private val newsstandsDatabaseRepository: NewsstandsDatabaseRepository,
   private val launcherShortcutsInteractor: ShortcutsController,
   private val libraryConfigurationRepository: LibraryPreferences,
   private val readerConfigurationRepository: ReaderConfigurationRepository2,
   private val tokenInteractor: TokenInteractor
) {

   /**
    * Order matters here. The guest and logged-in checks read preferences before clearCommonData
    * calls clearSession. If any earlier step throws, the later steps, including clearToken, do not
    * run.
    */
   public suspend fun logoutUser() {
      clearUserTypeSpecificData()
      authenticationDatabaseRepository.clearUsers()
      clearCommonData()
      tokenInteractor.clearToken()
   }

   /**
    * A session expiration above zero marks a guest; zero or a negative value falls through to the
    * logged-in or logged-out branch.
    */
   private fun isGuestUser() = userManagerRepository.getSessionExpiration() > 0

   public fun isSocialUser() = userManagerRepository.isSocialUser()

   private fun clearCommonData() {
      userManagerRepository.resetNotifications()
      calnovoAnalyticsRepository.reset()
      calnovoAnalyticsRepository.identify("")
      analyticsTrackerManager.logout()
      calnovoSdkInteractor.signOut()
      launcherShortcutsInteractor.clearAllShortcuts()
      // This runs before clearSession below, so it still reads the stored user name.
      trackActionLogout()
      facebookLogout()
      recentClear()

      userManagerRepository.clearSession()
      libraryConfigurationRepository.cleanUpPreferences()
      readerConfigurationRepository.cleanUpPreferences()
   }

   /* Cleanup specific to the user type: guest, logged in or not logged in */
   private suspend fun clearUserTypeSpecificData() {
      // There are three cases. A guest has its ownerType 0 issues deleted and is saved as GUEST. A
      // logged-in user loses all library issues, the SDK is reset and analytics are disabled.
      // Anyone else is simply saved as NONE.
      if (!isGuestUser()) {
         if (isUserLogged()) {
            newsstandsDatabaseRepository.deleteAllLibraryIssues()
            userManagerRepository.isSubscribed()
            calnovoSdkInteractor.reset()
            userManagerRepository.setAnalyticsEnabled(false)
            userManagerRepository.saveAuthentication(UserAuthentication.NONE)
         } else {
            userManagerRepository.saveAuthentication(UserAuthentication.NONE)
         }
      } else {
         val issuesInformation = calnovoSdkInteractor.getIssuesInformation()
         filterUserIssuesAndDelete(issuesInformation)
         userManagerRepository.saveAuthentication(UserAuthentication.GUEST)
      }
   }

   /**
    * Keeps only issues with ownerType 0. An empty result skips deletion and returns true;
    * otherwise the result of the SDK deletion is returned.
    */
   private suspend fun filterUserIssuesAndDelete(gudIssues: List<IssueInformation>): Boolean {
      val userIssues = gudIssues.filter { it.ownerType == 0 }
      return if (userIssues.isNotEmpty()) {
         deleteUserIssues(userIssues)
      } else {
         true
      }
   }

   private suspend fun deleteUserIssues(userIssues: List<IssueInformation>): Boolean {
      val issueIds = userIssues.filter { it.ownerType == 0 }.map { it.issueId }
      // Database rows are removed before the SDK deletion runs, so they are gone even when the SDK
      // returns false.
      newsstandsDatabaseRepository.deleteLibraryIssuesByIds(issueIds)
      return calnovoSdkInteractor.deleteIssues(issueIds, true)
   }

   private fun trackActionLogout() {
      val signInType = userManagerRepository.getUserName()
      // An empty stored user name skips the event entirely; otherwise the name is sent as the
      // sign-in type parameter.
      if (signInType.isNotEmpty()) {
         val data = SparseArray<CharSequence>(1)
         data.put(R.string.an_param_sign_in_type, signInType)
         calnovoAnalyticsRepository.logEvent(R.string.an_action_sign_out, data)
      }
   }

   public val userId: Long
      get() = userManagerRepository.getUserId()

   public fun isUserLogged(): Boolean = userManagerRepository.isUserLogged()

   public val userInformation: UserTable
      get() = authenticationDatabaseRepository.getFirstUser()

   private fun facebookLogout() {
      // This acts only when Facebook reports a logged-in user, and it then also disables
      // analytics.
      if (facebookLoginInteractor.isUserLogged()) {
         facebookLoginInteractor.logoutUser()
         userManagerRepository.setAnalyticsEnabled(false)
      }
   }

   private fun recentClear() {
      recentSearchRepository.clearRecentSearchHistory()
   }

   public fun hasGigya(): Boolean = configurationRepository.hasGigya()
   public fun hasAuth0(): Boolean = configurationRepository.hasAuth0()
}
