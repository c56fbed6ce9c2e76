/*
 * Runs the restore-purchases flow for one screen. A click asks the view to open a Google account
 * chooser, and the chosen email starts one task. That task logs in with the account, restores
 * purchases, waits five seconds, then merges guest entitlements, tagged with the view's
 * sourceScreen. Loading is shown before the task and hidden on both outcomes.
 */
package com.calnovo.app.purchases.restore.presentation

import com.calnovo.app.profile.account.base.domain.GuestUserMigrationInteractor
import com.calnovo.app.purchases.restore.domain.RestorePurchasesInteractor
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.presenter.TaskPresenter
import com.calnovo.payments.domain.interactors.GoogleInAppPurchaseInteractor
import javax.inject.Inject
import kotlinx.coroutines.delay

class RestorePurchasesPresenter @Inject constructor(
    private val view: RestorePurchasesView,
    private val restorePurchasesInteractor: RestorePurchasesInteractor,
    private val googleInAppPurchaseInteractor: GoogleInAppPurchaseInteractor,
    private val guestUserMigrationInteractor: GuestUserMigrationInteractor,
    private val coroutineDispatchers: CoroutineDispatchers,
) : TaskPresenter(), RestorePurchasesPresenterContract {
    override fun onRestorePurchasesClick() {
        view.showGoogleAccountsChooser()
    }

    /**
     * The login result feeds both the restore call and the guest merge, so these steps must keep
     * this order inside the task.
     */
    override fun onGoogleAccountToRestoreSelected(email: String) {
        view.showLoading()
        // Both callbacks hide loading first, so the indicator from showLoading is cleared
        // whichever outcome follows, and then completion or a generic error is reported.
        runTask(
            task = {
                val login = googleInAppPurchaseInteractor.loginWithGoogleAccount(email)
                restorePurchasesInteractor.restorePurchases(login)
                // Wait 5 seconds before merging the guest user entitlements
                delay(5000)
                guestUserMigrationInteractor.mergeGuestUserEntitlements(view.sourceScreen, login)
            },
            onSuccess = {
                view.hideLoading()
                view.onRestorePurchasesCompleted()
            },
            onError = {
                view.hideLoading()
                view.onUnexpectedError()
            },
            coroutineDispatchers = coroutineDispatchers
        )
    }
}
