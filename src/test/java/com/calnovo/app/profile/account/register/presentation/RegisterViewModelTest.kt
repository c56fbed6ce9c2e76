/*
 * Builds RegisterViewModel over real sign-up, sign-in and configuration classes on a Robolectric
 * database, with a fake service whose signUp records its second argument in signUps. Each test
 * fills the form one field at a time. register reports the first failing field, and fields after
 * it are left unchecked, as the password message shows. No sign-up may be sent while any field
 * fails. The names flag reaches the view model through the SavedStateHandle under EXTRA_NAMES, and
 * the helper is closed after each test.
 */
package com.calnovo.app.profile.account.register.presentation

import analytics.CalnovoAnalyticsRepository
import android.app.Application
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.analytics3.AccountAnalytics
import app.api.ApiModule
import app.config.ResourceStringRepository
import app.database.LibraryDatabaseRepository
import app.database.migration2.AppDatabaseHelper
import app.device.info.DeviceInfoProvider
import app.network.api.CydenexService
import com.calnovo.app.base.domain.analytics.AnalyticsTrackerManager
import com.calnovo.app.base.navigator.NavigationDispatcher
import com.calnovo.app.profile.account.base.domain.AuthenticationConfigurationInteractor
import com.calnovo.app.profile.account.login.domain.LegacySignInInteractor
import com.calnovo.app.profile.account.loginservices.zenith.domain.ZenithLoginInteractor
import com.calnovo.app.profile.account.loginservices.zenith.domain.ZenithSignUpInteractor
import com.calnovo.app.profile.support.navigator.LegalNavigator
import com.calnovo.app.reader.domain.interactor.CalnovoSdkInteractor
import com.calnovo.auth.data.remote.AuthInterceptors
import com.calnovo.auth.domain.TokenInteractor
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.database_app.mapper.CydenexDatabaseConverter
import com.calnovo.services.login.service.LoginService
import com.ten.stereophilemag.R
import configuration.ConfigurationRepository
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import reflection.ClassInstantiator
import shortcuts2.ShortcutsController
import testing.fake
import user.settings.UserSettingsStore

/** Register (job 15): which entries stop the sign-up before anything is sent. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RegisterViewModelTest {

    private val app = RuntimeEnvironment.getApplication()
    private val helper = AppDatabaseHelper(app)
    private val database = LibraryDatabaseRepository(helper, CydenexDatabaseConverter())
    private val prefs = app.getSharedPreferences("user", Context.MODE_PRIVATE)
    /**
     * The publisher name is empty, only "signin" is offered, and the reader clause is off.
     */
    private val config = fake<ConfigurationRepository>("getPublisherName" to { "" }, "getAuthenticationOptions" to { listOf("signin") }, "isReaderClauseEnabled" to { false })
    private val user = UserSettingsStore(app.contentResolver, prefs, config)
    private val resources = ResourceStringRepository(app.resources)
    private val auth = AuthenticationConfigurationInteractor(config, resources)
    private val dispatchers = CoroutineDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
    /**
     * Screen and click tracking do nothing.
     */
    private val analytics = fake<CalnovoAnalyticsRepository>("trackScreen" to { }, "trackClick" to { })
    private val tokens = TokenInteractor(app, fake())
    /**
     * The login interactor is fully wired, but no test gets past validation, so it is never
     * reached.
     */
    private val login = ZenithLoginInteractor(
        app, tokens, DeviceInfoProvider(app, prefs), LoginService(ApiModule("http://localhost/", fake(), app, AuthInterceptors(tokens), OkHttpClient()), 1), auth,
        LegacySignInInteractor(
            fake(), user, database,
            CalnovoSdkInteractor(fake(), fake(), user, fake(), ShortcutsController(fake()), config, fake(), fake(), dispatchers, resources, fake()),
            analytics, AnalyticsTrackerManager(user, config, ClassInstantiator(), app),
        ),
    )
    private val signUps = mutableListOf<Any?>()
    /**
     * showNames decides whether first and last names are part of the form.
     */
    private fun viewModel(showNames: Boolean) = RegisterViewModel(
        app, SavedStateHandle(mapOf(RegisterViewModel.EXTRA_NAMES to showNames)),
        ZenithSignUpInteractor(fake<CydenexService>("signUp" to { args -> signUps += args[1] }), auth, database, login),
        auth, resources, LegalNavigator(app, NavigationDispatcher()), user, dispatchers, AccountAnalytics(analytics),
    )

    @After
    fun close() = helper.close()

    @Test
    fun eachFieldIsRefusedInTurnAndNothingIsSent() = with(viewModel(showNames = true)) {
        register()
        // Nothing is filled, so the first name is the first field refused.
        assertEquals(R.string.authentication_empty_field, messageFirstName?.textId)
        // A last name made only of spaces counts as empty.
        updateFirstName("Ada"); updateLastName("  "); register()
        assertEquals(R.string.authentication_empty_field, messageLastName?.textId)

        updateLastName("Lovelace"); updateEmail("ada.example.com"); register()
        // At the email step the password message is not an error yet, which shows that fields
        // after the failing one are left unchecked.
        assertEquals(listOf(R.string.authentication_incorrect_email_format, false), listOf(messageEmail?.textId, messagePassword?.isError))
        updateEmail("ada@example.com"); updatePassword(" "); register()
        // A password of a single space is refused as empty, and its message is flagged as an
        // error.
        assertEquals(listOf(true, R.string.authentication_empty_field), listOf(messagePassword?.isError, messagePassword?.textId))
        assertTrue(signUps.isEmpty())
    }

    @Test
    fun namesAreNotAskedWhenHiddenAndTheConfirmationMustMatch() = with(viewModel(showNames = false)) {
        register()
        // With names hidden there is no first-name message at all, and the email is the first
        // field refused.
        assertEquals(listOf(null, R.string.authentication_empty_field), listOf(messageFirstName, messageEmail?.textId))

        updateConfirmPassword("other")
        // A confirmation that differs from the password, still empty here, fails with the mismatch
        // message.
        assertEquals(false, validateConfirmPassword())
        assertEquals(R.string.authentication_password_mismatch, messageConfirmPassword?.textId)
        updateConfirmPassword("")
        // skipOnEmpty lets an empty confirmation pass.
        assertTrue(validateConfirmPassword(skipOnEmpty = true) && signUps.isEmpty())
    }
}
