/*
 * Keeps the click action apart from its analytics call naming the source screen.
 */
package com.calnovo.app.profile.account.base.presentation.custom

/**
 * Click callbacks of a sign-in button in the auth options list.
 */
interface AuthLoginListener {
    fun onAuthLoginClicked()

    fun trackEvent(paramSourceScreen: String)
}
