/*
 * Builds the interactor over a configuration whose authentication options and clause URL are set
 * per test, then checks the view type numbers and option names it derives from them.
 */
package com.calnovo.app.profile.account.base.domain

import configuration.ConfigurationRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import testing.fake

/** Sign-in (job 15): which sign-in and sign-up entries the configuration offers, in its order. */
class AuthenticationConfigurationInteractorTest {

    /**
     * The reader clause flag is always on, and only the URL varies, empty by default. The second
     * constructor argument is a fake with nothing set.
     */
    private fun interactor(options: List<String>, readerClauseUrl: String = "") = AuthenticationConfigurationInteractor(
        fake<ConfigurationRepository>(
            "getAuthenticationOptions" to { options },
            "isReaderClauseEnabled" to { true },
            "getReaderClauseUrl" to { readerClauseUrl },
        ),
        fake(),
    )

    @Test
    fun signInEntriesKeepTheConfiguredOrderAndAddSignUpWithoutALabel() {
        // Four names, one of them unknown, give three types in the configured order: 2, 1, 8.
        assertEquals(listOf(2, 1, 8), interactor(listOf("auth0", "unknown", "facebook", "signup")).getAuthViewTypeSignInOptions())
        assertEquals(listOf(9), interactor(listOf("auth0", "signup")).getAuthViewTypeSignUpZenith())
        assertEquals(listOf(8), interactor(listOf("signin_label", "signup")).getAuthViewTypeSignInOptions())
        // The same option feeds both lists: type 12 for sign-in here and type 13 for sign-up
        // below.
        assertEquals(listOf(12), interactor(listOf("gigya_signup")).getAuthViewTypeSignInOptions())
        assertEquals(listOf(13), interactor(listOf("gigya_signup")).getAuthViewTypeSignUpGigya())
        // With no sign-up option, the sign-up list is empty.
        assertEquals(emptyList<Int>(), interactor(listOf("facebook")).getAuthViewTypeSignUpZenith())
    }

    @Test
    fun theReaderClauseIsOfferedOnlyWithItsUrl() {
        assertEquals(listOf("signin"), interactor(listOf("signin")).getAuthenticationAvailableOptions())
        // An empty URL leaves the clause out; a set URL appends "reader_clause_auth" after the
        // configured options.
        assertEquals(listOf("signin", "reader_clause_auth"), interactor(listOf("signin"), "https://clause").getAuthenticationAvailableOptions())
    }
}
