/*
 * Callbacks through which the subscription options dialog reports purchase outcomes to its host.
 */
package com.calnovo.app.issue.subscription.presentation

interface SubscriptionModesDialogListener {
    fun showMagazineSubscriptionError()
    fun onPurchaseCompleted()
    fun onNetworkError()
    fun onUnexpectedError()
}
