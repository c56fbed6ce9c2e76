/*
 * Creates an account through the Gigya authentication service, then calls
 * GigyaLoginInteractor.signIn with the same email and password and discards its result, since
 * doSignUp returns Unit. The other methods only supply resources for the sign-up screen: the legal
 * and opt-in texts, the field hints, the password rule string and the sign-in options offered in
 * its place.
 */
package com.calnovo.app.profile.account.loginservices.gigya.domain

import app.signup.domain.SignUpRepository
import com.ten.stereophilemag.R
import com.calnovo.app.profile.account.base.domain.AccountState
import com.calnovo.app.profile.account.base.domain.AuthenticationConfigurationInteractor
import com.calnovo.services.login.gigya.AuthenticationService
import javax.inject.Inject

class GigyaSignUpInteractor @Inject constructor(
    private val gigyaAuthenticationService: AuthenticationService,
    private val authenticationConfigurationInteractor: AuthenticationConfigurationInteractor,
    private val gigyaLoginInteractor: GigyaLoginInteractor
) : SignUpRepository {

    /**
     * accountId is not used here.
     */
    override suspend fun doSignUp(email: String, password: String, optIn: Boolean, accountId: String, firstName: String, lastName: String) {
        // If signUp throws, the exception propagates and signIn is never attempted.
        gigyaAuthenticationService.signUp(email, password, firstName, lastName, optIn)
        gigyaLoginInteractor.signIn(email, password)
    }

    /**
     * Returns the sign-in options, the counterpart of GigyaLoginInteractor, which returns the
     * sign-up options.
     */
    override fun getProperAuthOptions(): List<Int> {
        return authenticationConfigurationInteractor.getAuthViewTypeSignInOptions()
    }

    /**
     * Declared nullable, but here it always returns a resource id.
     */
    override fun overrideLegalText(): Int? {
        return R.string.gigya_sign_up_terms_and_conditions_and_cookies
    }

    override fun overrideOptInText(): Int? {
        return R.string.gigya_sign_up_opt_in
    }

    override fun overrideTexts(): HashMap<AccountState, Int> {
        return hashMapOf(
            AccountState.SignUpTitle to R.string.gigya_sign_up_title,
            AccountState.SignUpText to R.string.gigya_sign_up_text,
            AccountState.SignUpButton to R.string.gigya_sign_up_button,
            AccountState.EmailHint to R.string.gigya_email_hint,
            AccountState.FirstNameHint to R.string.gigya_first_name_hint,
            AccountState.LastNameHint to R.string.gigya_last_name_hint,
            AccountState.PasswordHint to R.string.gigya_password_hint,
            AccountState.ConfirmPasswordHint to R.string.gigya_confirm_password_hint
        )
    }

    override fun passwordValidationRule(): Int {
        return R.string.gigya_password_rule
    }
}
