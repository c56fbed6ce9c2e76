package com.calnovo.app.issue.freetrial.presentation

import com.calnovo.app.base.presentation.view.ErrorView
import com.calnovo.app.base.presentation.view.LoadingView

/**
 * View to show free trial information from the presenter
 */
interface FreeTrialView : LoadingView, ErrorView {
    /**
     * Show free trial information in a dialog
     */
    fun showFreeTrialInformationAlert(price: Double, displayCurrency: String)

    /**
     * Show subscription information in a dialog
     */
    fun showSubscriptionAlert()

    /**
     * Return the sign in title
     */
    val signInTitle: String

    /**
     * Return a source screen
     */
    val sourceScreen: String
}
