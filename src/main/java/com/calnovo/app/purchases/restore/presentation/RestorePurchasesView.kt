/*
 * Restore-screen callbacks with error and loading display; sourceScreen labels the
 * guest-entitlement merge.
 */
package com.calnovo.app.purchases.restore.presentation

import com.calnovo.app.base.presentation.view.ErrorView
import com.calnovo.app.base.presentation.view.LoadingView

interface RestorePurchasesView : ErrorView, LoadingView {
    val sourceScreen: String

    fun showGoogleAccountsChooser()

    fun onRestorePurchasesCompleted()
}
