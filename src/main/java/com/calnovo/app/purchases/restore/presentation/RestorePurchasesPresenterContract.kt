/*
 * Declares the restore screen's presenter operations: opening the account chooser, handling a
 * chosen account email, and cancelling a task.
 */
package com.calnovo.app.purchases.restore.presentation

import com.calnovo.core.presentation.coroutine.CalnovoTask
import com.calnovo.core.presentation.presenter.Presenter

interface RestorePurchasesPresenterContract : Presenter {
    fun onRestorePurchasesClick()

    fun onGoogleAccountToRestoreSelected(email: String)

    fun cancelTask(task: CalnovoTask)
}
