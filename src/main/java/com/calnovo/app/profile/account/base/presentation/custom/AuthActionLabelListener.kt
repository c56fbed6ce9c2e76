/*
 * The host handles the link click and its analytics through two separate calls.
 */
package com.calnovo.app.profile.account.base.presentation.custom

/**
 * Click callbacks of the link inside an auth label ("Already have an account? Sign in").
 */
interface AuthActionLabelListener {
    fun onAuthActionLabelClicked()

    fun trackEvent(paramSourceScreen: String)
}
