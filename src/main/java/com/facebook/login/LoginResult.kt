package com.facebook.login

import com.facebook.AccessToken
import com.facebook.AuthenticationToken

/**
 * This class represents the result coming back from a login attempt.
 */
data class LoginResult(
    val accessToken: AccessToken,
        /**
     * Gets the AuthenticationToken from this LoginResult
     * @return The AuthenticationToken if available
     */
    val authenticationToken: AuthenticationToken? = null,
        /**
     * Gets the set of recently granted permissions belonging to the `AccessToken` from
     * this LoginResult
     * @return The set of permissions belonging to the `AccessToken`; may be empty
     */
    val recentlyGrantedPermissions: Set<String>,
        /**
     * Gets the set of recently denied permissions belonging to the `AccessToken` from
     * this LoginResult
     * @return The set of permissions belonging to the AccessToken; may be empty
     */
    val recentlyDeniedPermissions: Set<String>
) {
    /**
     * Lets callers with no authentication token build a result from three positional arguments;
     * the token is always null here.
     */
    constructor(
        accessToken: AccessToken,
        recentlyGrantedPermissions: Set<String>,
        recentlyDeniedPermissions: Set<String>
    ) : this(
        accessToken,
        authenticationToken = null,
        recentlyGrantedPermissions,
        recentlyDeniedPermissions
    )
}
