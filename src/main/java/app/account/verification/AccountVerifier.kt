package app.account.verification

import app.network.api.AuthenticationService
import app.network.api.CydenexService
import com.calnovo.services.model.response.RemoteUserDto
import javax.inject.Inject

class AccountVerifier @Inject constructor(
    private val newsstandsService: CydenexService,
    private val authenticationService: AuthenticationService
) {

    /**
     * Returns whatever the cydenex service returns for the email; failures propagate to the
     * caller.
     */
    @Throws
    suspend fun verifyEmail(cydenexId: Int, email: String): RemoteUserDto?
     = newsstandsService.validateRegisteredEmail(cydenexId, email)

    /**
     * The user id is passed where the service declares a cydenex id and the password where it
     * declares an email.
     */
    @Throws
    suspend fun verifyIdentity(userId: Int, password: String): RemoteUserDto?
        = authenticationService.verifyIdentity(userId, password)


}
