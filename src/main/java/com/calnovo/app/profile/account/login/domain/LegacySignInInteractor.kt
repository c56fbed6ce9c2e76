/*
 * Records a signed-in user across local storage, the reader SDK and analytics. decorateSignIn runs
 * its steps in a fixed sequence: it saves the user row, signs the SDK in with the user id, writes
 * the session preferences, and then tags both analytics targets with the same id.
 */
package com.calnovo.app.profile.account.login.domain

import com.calnovo.app.base.domain.analytics.AnalyticsTrackerManager
import com.calnovo.app.reader.domain.interactor.CalnovoSdkInteractor
import com.calnovo.configuration.domain.repository.user.UserAuthentication
import com.calnovo.database_app.model.dao.UserTable
import app.session.prefs.UserPreferences
import app.database.repository.AuthenticationDatabaseRepository
import app.database.repository.NewsstandsDatabaseRepository
import analytics.CalnovoAnalyticsRepository
import javax.inject.Inject

open class LegacySignInInteractor @Inject constructor(
    protected var authenticationDatabaseRepository: AuthenticationDatabaseRepository,
    protected var userManagerRepository: UserPreferences,
    protected var newsstandsDatabaseRepository: NewsstandsDatabaseRepository,
    private val calnovoSdkInteractor: CalnovoSdkInteractor,
    private val calnovoAnalyticsRepository: CalnovoAnalyticsRepository,
    private val analyticsTrackerManager: AnalyticsTrackerManager
) {
    /**
     * No credential check happens here. The steps run in order, so an exception from one step
     * stops the later steps and leaves the earlier writes in place.
     */
    suspend fun decorateSignIn(user: UserTable, pushToken: String?) {
        authenticationDatabaseRepository.saveUser(user)

        calnovoSdkInteractor.signIn(user.id)

        userManagerRepository.setUserId(user.id)
        // The session is marked with the USER authentication level right after its id is stored,
        // so preferences hold both values together.
        userManagerRepository.saveAuthentication(UserAuthentication.USER)

        // A null pushToken is stored as empty, overwriting any earlier value.
        userManagerRepository.setPushToken(pushToken.orEmpty())
        calnovoAnalyticsRepository.setUserId(user.id)
        // Both analytics calls receive the same id already given to the SDK and to preferences.
        analyticsTrackerManager.login(user.id)
    }
}
