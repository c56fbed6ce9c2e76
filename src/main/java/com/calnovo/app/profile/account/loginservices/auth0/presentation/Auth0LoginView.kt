/*
 * Contract an Auth0 login screen fulfils: it exposes the source screen for tracking and receives
 * authentication results, loading changes and network or unexpected errors.
 */
package com.calnovo.app.profile.account.loginservices.auth0.presentation

import com.calnovo.app.base.presentation.view.ErrorView
import com.calnovo.app.base.presentation.view.LoadingView

interface Auth0LoginView : LoadingView, ErrorView {
    val sourceScreen: String
    fun onAuthenticationSuccess()
    fun onAuthenticationFailure(code: String, errorMessage: String)
    override fun showLoading(isAuth0Request: Boolean)
    override fun hideLoading()
    override fun onNetworkError()
    override fun onUnexpectedError()
}
