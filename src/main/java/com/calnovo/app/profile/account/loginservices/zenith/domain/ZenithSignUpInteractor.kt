/*
 * Registers a Zenith account and then signs in at once with the same credentials. Sign-up reads
 * the cydenex id from the local database and sends the details to the network service. The
 * password login runs only after that call returns. The remaining overrides supply the password
 * rule text and the sign-in auth options, and leave the state texts, the opt-in text and the legal
 * text without overrides.
 */
package com.calnovo.app.profile.account.loginservices.zenith.domain

import app.network.api.CydenexService
import app.signup.domain.SignUpRepository
import com.ten.stereophilemag.R
import com.calnovo.app.profile.account.base.domain.AccountState
import com.calnovo.app.profile.account.base.domain.AuthenticationConfigurationInteractor
import com.calnovo.app.profile.account.login.domain.PasswordLoginInteractor
import app.database.repository.NewsstandsDatabaseRepository
import javax.inject.Inject

/**
 * Interactor implementation to perform Zenith sign up.
 */

class ZenithSignUpInteractor @Inject constructor(
    private val newsstandsService: CydenexService,
    private val authenticationConfigurationInteractor: AuthenticationConfigurationInteractor,
    private val newsstandsDatabaseRepository: NewsstandsDatabaseRepository,
    private val passwordLoginInteractor: PasswordLoginInteractor
) : SignUpRepository {

    override suspend fun doSignUp(
        email: String,
        password: String,
        optIn: Boolean,
        accountId: String,
        firstName: String,
        lastName: String
    ) {
        // The cydenex id is read from the local database, so cydenex info must already be
        // stored before sign-up.
        val cydenexId = newsstandsDatabaseRepository.getCydenexInfo().id
        newsstandsService.signUp(cydenexId, email, password, firstName, optIn)
        // Runs only if signUp returns without throwing, so a failed registration never attempts a
        // login.
        passwordLoginInteractor.signIn(email, password)
    }

    override fun passwordValidationRule(): Int =
        R.string.password_rule

    override fun overrideTexts(): Map<AccountState, Int> =
        mapOf()

    /**
     * Null means no replacement for the opt-in text. The legal text below works the same way.
     */
    override fun overrideOptInText(): Int? = null

    override fun overrideLegalText(): Int? = null

    /**
     * Sign-up offers the sign-in option view types, while the login interactor offers the sign-up
     * ones.
     */
    override fun getProperAuthOptions(): List<Int> =
        authenticationConfigurationInteractor.getAuthViewTypeSignInOptions()
}
