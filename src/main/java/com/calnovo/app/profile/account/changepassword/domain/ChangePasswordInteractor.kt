package com.calnovo.app.profile.account.changepassword.domain

import com.calnovo.app.profile.account.base.domain.InputValidator
import app.network.api.AuthenticationService
import javax.inject.Inject
import app.database.repository.AuthenticationDatabaseRepository
import user.mapping.convertUserResponseDto

class ChangePasswordInteractor @Inject constructor(
    private val authenticationService: AuthenticationService,
    private val authenticationDatabaseRepository: AuthenticationDatabaseRepository
) {
    suspend fun changePassword(password: String, passwordConfirmation: String) {
        // Reads the stored user before the request, so the account must already be saved locally;
        // the service's response then replaces that stored user.
        val user = authenticationDatabaseRepository.getFirstUser()
        // The stored user's e-mail identifies the account; an empty one is sent when it is missing
        authenticationService.changePassword(
            user.email ?: "",
            password,
            passwordConfirmation
        ).let { authenticationDatabaseRepository.saveUser(convertUserResponseDto(it)) }
    }

    /**
     * Whether the pattern must match the whole password depends on InputValidator.validateRegex.
     */
    fun isValidPassword(password: String, regex: String) = InputValidator.validateRegex(password, regex)

    /**
     * Exact, case-sensitive comparison; two empty strings count as matching.
     */
    fun matchPasswords(password: String, passwordConfirmation: String) = password == passwordConfirmation
}
