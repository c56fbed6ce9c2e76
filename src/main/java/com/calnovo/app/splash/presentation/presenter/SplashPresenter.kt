/*
 * Declares the splash actions only. Deep links arrive as raw url strings passed to openDeepLink.
 */
package com.calnovo.app.splash.presentation.presenter

import com.calnovo.core.presentation.presenter.Presenter

/**
 * What the splash screen asks of its presenter.
 */
interface SplashPresenter : Presenter {

    fun getInitialData()

    fun clickOnCancel()

    fun navigateToPlayStore()

    fun openDeepLink(deepLinkUrl: String)
}
