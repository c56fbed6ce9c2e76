package app.signup.domain

import com.calnovo.app.profile.account.base.domain.AccountBaseValidator
import com.calnovo.app.profile.account.base.domain.AccountState

interface SignUpRepository : AccountBaseValidator {
    override val properAuthOptions: List<Int>
    fun passwordValidationRule(): Int

    fun overrideLegalText(): Int?
    fun overrideOptInText(): Int?
    override fun overrideTexts(): Map<AccountState, Int>?

    suspend fun doSignUp(
        firstName: String,
        lastName: String,
        emailOptIn: Boolean,
        email: String,
        password: String,
        languageCode: String
    )

    fun validateFirstName(firstName: String): Boolean {
        return firstName.trim().isNotEmpty()
    }

    fun validateLastName(lastName: String): Boolean {
        return lastName.trim().isNotEmpty()
    }

    fun matchPasswords(password: String, passwordConfirmation: String): Boolean {
        return password == passwordConfirmation
    }
}
