/*
 * The view model gets a real DefaultAccountValidator and AccountAnalytics over fakes that record
 * each reset request and each tracked action. Unconfined dispatchers make launched work run before
 * resetPassword returns, so the tests read emailErrorMessage, isLoading and the two lists straight
 * after each call.
 */
package com.calnovo.app.profile.account.forgotpassword.presentation

import analytics.CalnovoAnalyticsRepository
import android.app.Application
import app.analytics3.AccountAnalytics
import app.auth.DefaultAccountValidator
import app.network.api.AuthenticationService
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.ten.stereophilemag.R
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testing.fake

/** Forgot password (job 15): the address is checked before the reset is asked for. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ForgotPasswordViewModelTest {

    private val resets = mutableListOf<Any?>()
    private val tracked = mutableListOf<Any?>()
    private val viewModel = ForgotPasswordViewModel(
        RuntimeEnvironment.getApplication(),
        DefaultAccountValidator(fake<AuthenticationService>("forgotPassword" to { args -> resets += args[0]; Unit })),
        AccountAnalytics(fake<CalnovoAnalyticsRepository>("trackAction" to { args -> tracked += args[0]; Unit })),
        CoroutineDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined),
    )

    @Test
    fun anEmptyOrMalformedAddressShowsItsErrorAndSendsNothing() {
        // No address is set yet, so the empty-field error is shown.
        viewModel.resetPassword()
        assertEquals(R.string.authentication_empty_field, viewModel.emailErrorMessage?.textId)

        viewModel.updateEmail("reader.example.com")
        // Updating the address clears the earlier error even though the new address is malformed;
        // the format is checked again on reset.
        assertNull(viewModel.emailErrorMessage)
        viewModel.resetPassword()
        assertEquals(R.string.authentication_incorrect_email_format, viewModel.emailErrorMessage?.textId)
        // Neither attempt reached the service.
        assertTrue(resets.isEmpty())

        viewModel.updateEmail("")
        // With ignoreEmptyEmail, an empty address counts as valid.
        assertTrue(viewModel.validateEmail(ignoreEmptyEmail = true))
    }

    @Test
    fun aValidAddressAsksForTheResetAndIsTracked() {
        viewModel.updateEmail("reader@example.com")
        viewModel.resetPassword()

        // The service received the address exactly as entered, and only once.
        assertEquals(listOf<Any?>("reader@example.com"), resets)
        assertEquals(1, tracked.size)
        // Loading is off again after the request completes; with Unconfined dispatchers that is
        // already true here.
        assertFalse(viewModel.isLoading)
    }
}
