/*
 * Screen actions the splash presenter calls: Branch deep-link checks, two dialogs, a
 * push-notification query.
 */
package com.calnovo.app.splash.presentation.activity

interface SplashView {
    fun recheckPendingBranchIoDeepLinks()
    fun checkPendingBranchIoDeepLinks(runIfNoDeepLink: () -> Unit)
    fun showRetryDialog()
    fun showInvalidVersionDialog()
    fun isOpenedFromPushNotification(): Boolean
}
