/*
 * Callbacks that bracket an authentication attempt with loading state and end it with success or
 * an error message.
 */
package com.calnovo.app.profile.account.base.presentation.custom

/**
 * Implemented by the screens that host auth buttons: the buttons report loading and the outcome
 * of a sign-in to it.
 */
interface AuthButtonActionsListener {
    fun onAuthenticationSuccess()

    fun onAuthenticationError(errorMessage: String)

    fun showLoading()

    fun hideLoading()
}
