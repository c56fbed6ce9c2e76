/*
 * Callbacks the login presenter uses to report success, or an error text ready to display.
 */
package com.calnovo.app.profile.account.loginservices.fullfilmenthouse.presentation

interface FhLoginView {
    fun onLoginSuccess()
    fun onLoginError(error: String)
}
