/*
 * Option keys that filterOnlySignInAuthViewTypes keeps as sign-in entries.
 */
package com.calnovo.app.profile.account.base.domain

val SIGN_IN_OPTIONS = arrayListOf("facebook", "signin_label", "auth0", "gigya_signin_label")
