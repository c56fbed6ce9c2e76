/*
 * Forgot-password rules backed by the login-library authentication service. Requests go straight
 * to that service and no auth options are added. Five account states get their own string
 * resources, and the success message reuses the check-email text.
 */
package app.auth

import com.ten.stereophilemag.R
import com.calnovo.app.profile.account.base.domain.AccountState
import com.calnovo.services.login.gigya.AuthenticationService
import javax.inject.Inject

class GigyaAccountValidator @Inject constructor(private val gigyaAuthenticationService: AuthenticationService) : AccountValidationRules {
    override suspend fun forgotPassword(email: String) {
        gigyaAuthenticationService.forgotPassword(email)
    }

    override fun getProperAuthOptions(): List<Int> {
        return listOf()
    }

    /**
     * Same resource as the CheckEmail entry below, so both show identical text.
     */
    override fun overridePasswordSuccessMessage() : Int? = R.string.gigya_forgot_password_check_email

    /**
     * The interface declares Map, and Kotlin allows this override to narrow the return type to
     * HashMap.
     */
    override fun overrideTexts(): HashMap<AccountState, Int> {
        return hashMapOf(
                AccountState.Title to R.string.gigya_forgot_password_title,
                AccountState.Description to R.string.gigya_forgot_password_text,
                AccountState.EmailHint to R.string.gigya_email_hint,
                AccountState.Submit to R.string.gigya_forgot_password_submit,
                AccountState.CheckEmail to R.string.gigya_forgot_password_check_email
        )
    }
}
