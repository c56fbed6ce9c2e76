/*
 * Maps an authentication option name to its integer view type; matching is exact and
 * case-sensitive.
 */
package auth.view

/**
 * Returned for any name not listed, and distinct from every listed type.
 */
private const val UNKNOWN_AUTH_OPTION = -1

@Suppress("ComplexMethod")
fun String.toAuthViewType() = when (this) {
    "signin" -> 0
    "signup" -> 9
    "facebook" -> 1
    "fh_signup" -> 7
    "fh_signin" -> 10
    "auth0" -> 2
    "signin_label" -> 8
    "auth0_label" -> 5
    "reader_clause_auth" -> 14
    "gigya_signin" -> 11
    "gigya_signup" -> 13
    "gigya_signin_label" -> 12
    "openid_signin" -> 15
    "openid_signup" -> 16
    else -> UNKNOWN_AUTH_OPTION // Invalid option
}
