/*
 * Wires AccountInteractor from real app classes over a Robolectric database and shared
 * preferences. Only the reader SDK repository, analytics and token repository are fakes, and each
 * appends a line to calls when called. The test stores user 7 with one library issue, signs out,
 * then checks that the user is no longer logged in, the library is empty and the calls came in the
 * listed order. The database helper is closed after each test.
 */
package com.calnovo.app.profile.account.main.domain

import analytics.CalnovoAnalyticsRepository
import android.app.Application
import android.content.Context
import app.api.ApiModule
import app.config.ResourceStringRepository
import app.database.LibraryDatabaseRepository
import app.database.UserLocalDataSource
import app.database.migration2.AppDatabaseHelper
import app.device.info.DeviceInfoProvider
import app.search.suggestions.RecentSearchHistoryImpl
import com.calnovo.app.base.domain.analytics.AnalyticsTrackerManager
import com.calnovo.app.library.data.LibraryPreferencesRepository
import com.calnovo.app.profile.account.login.domain.LegacySignInInteractor
import com.calnovo.app.profile.account.loginservices.facebook.domain.FacebookLoginInteractor
import com.calnovo.app.profile.account.loginservices.facebook.domain.FacebookLoginRepository
import com.calnovo.app.reader.data.ReaderConfigurationRepositoryImpl2
import com.calnovo.app.reader.domain.interactor.CalnovoSdkInteractor
import com.calnovo.app.reader.domain.repository.CalnovoSdkRepository
import com.calnovo.auth.data.remote.AuthInterceptors
import com.calnovo.auth.domain.TokenInteractor
import com.calnovo.auth.domain.TokenRepository
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.database_app.mapper.CydenexDatabaseConverter
import com.calnovo.database_app.model.dao.LibraryIssueTable
import com.calnovo.database_app.model.dao.UserTable
import com.calnovo.services.login.service.LoginService
import configuration.ConfigurationRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import reflection.ClassInstantiator
import shortcuts2.ShortcutsController
import testing.fake
import user.settings.UserSettingsStore

/** Signing out (job 15): the reader's library, session, token and reader SDK account are cleared. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountInteractorTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * One helper backs both the library repository and the user source, so both see the same
     * database.
     */
    private val helper = AppDatabaseHelper(app)
    private val database = LibraryDatabaseRepository(helper, CydenexDatabaseConverter())
    private val users = UserLocalDataSource(helper)
    private val prefs = app.getSharedPreferences("user", Context.MODE_PRIVATE)
    /**
     * Every tracker flag reports off, and pdf is the only reading mode.
     */
    private val config = fake<ConfigurationRepository>("isFirebaseEnabled" to { false }, "isSnowplowEnabled" to { false }, "isBranchIoEnabled" to { false }, "isDebugTrackerEnabled" to { false },
        "getReadingModes" to { arrayOf("pdf") },
    )
    private val user = UserSettingsStore(app.contentResolver, prefs, config)
    private val calls = mutableListOf<String>()
    /**
     * Each SDK call adds its own line; setDefaultReaderMode also records its first argument.
     */
    private val sdk = fake<CalnovoSdkRepository>("signOut" to { calls += "sdk signOut"; Unit }, "reset" to { calls += "sdk reset"; Unit },
        "setDefaultReaderMode" to { args -> calls += "reader mode ${args[0]}"; Unit },
    )
    /**
     * identify records its first argument, so an empty id gives the line "identify ".
     */
    private val analytics = fake<CalnovoAnalyticsRepository>("reset" to { calls += "analytics reset"; Unit }, "identify" to { args -> calls += "identify ${args[0]}"; Unit })
    /**
     * The token interactor is real; only the clearing of the stored token is recorded.
     */
    private val tokens = TokenInteractor(app, fake<TokenRepository>("clear" to { calls += "token cleared"; Unit }))
    private val resources = ResourceStringRepository(app.resources)
    private val dispatchers = CoroutineDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
    /**
     * The shortcuts fake answers clearLastReadIssue with Unit, and the second ShortcutsController
     * below is built the same way.
     */
    private val sdkInteractor = CalnovoSdkInteractor(sdk, fake(), user, fake(), ShortcutsController(fake("clearLastReadIssue" to { Unit })), config, fake(), fake(), dispatchers, resources, fake())
    private val trackers = AnalyticsTrackerManager(user, config, ClassInstantiator(), app)
    /**
     * The same user store, database, analytics, token and SDK interactor objects go to the sign-in
     * helpers and to the interactor, so calls from any of them land in the same list.
     */
    private val interactor = AccountInteractor(
        users, user, analytics, trackers, RecentSearchHistoryImpl(app),
        FacebookLoginInteractor(
            app, DeviceInfoProvider(app, prefs), tokens, LoginService(ApiModule("http://localhost/", fake(), app, AuthInterceptors(tokens), OkHttpClient()), 1), user,
            fake<FacebookLoginRepository>("isUserLogged" to { false }), LegacySignInInteractor(users, user, database, sdkInteractor, analytics, trackers), fake(),
        ),
        config, sdkInteractor, database, ShortcutsController(fake("clearLastReadIssue" to { Unit })),
        LibraryPreferencesRepository(config, app.getSharedPreferences("library", Context.MODE_PRIVATE)),
        ReaderConfigurationRepositoryImpl2(config, app.contentResolver, app.getSharedPreferences("reader-settings", Context.MODE_PRIVATE), sdk),
        tokens,
    )

    /**
     * Closing the helper releases the database between tests.
     */
    @After
    fun close() = helper.close()

    @Test
    fun aSignedInReaderLosesLibrarySessionAndToken() = runBlocking {
        // The user id goes to the settings store and a matching row goes to the user table, so the
        // reader counts as signed in before logout.
        user.setUserId(7)
        users.saveUser(UserTable(id = 7, email = "ada@example.com"))
        // One issue for publication 1 is stored, so an empty list afterwards shows that logout
        // cleared it.
        database.saveLibraryIssue(LibraryIssueTable().apply { setPublicationId(1); setIssueId(10); setName("Issue") })

        interactor.logoutUser()

        assertFalse(interactor.isUserLogged())
        assertEquals(emptyList<Int>(), database.getLibraryIssuesByDate().map { it.issueId })
        // The reader SDK account is reset and signed out, and the reading mode goes back to the configured one (0: pdf).
        assertEquals(listOf("sdk reset", "analytics reset", "identify ", "sdk signOut", "reader mode 0", "token cleared"), calls)
    }
}
