/*
 * Declares what the partial sign-up screen asks of its presenter: loading extra auth options,
 * tracking the screen, checking an account id or email, and cancelling a task.
 */
package com.calnovo.app.profile.account.partialregister.presentation

import com.calnovo.core.presentation.coroutine.CalnovoTask
import com.calnovo.core.presentation.presenter.Presenter

interface PartialUserSignUpPresenter : Presenter {
    fun cancelTask(task: CalnovoTask)
    fun getAuthExtraOptions()
    fun trackScreen()
    fun validatePartialAccountId(accountId: String)
    fun validatePartialEmail(email: String)
}
