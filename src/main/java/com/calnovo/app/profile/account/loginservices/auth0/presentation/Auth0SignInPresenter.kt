/*
 * Presenter contract for running an Auth0 sign-in tagged with an event and source, and for
 * cancelling tasks.
 */
package com.calnovo.app.profile.account.loginservices.auth0.presentation

import com.calnovo.core.presentation.coroutine.CalnovoTask
import com.calnovo.core.presentation.presenter.Presenter

interface Auth0SignInPresenter : Presenter {
    fun signInProcess(event: Int, source: String)
    fun cancelTask(task: CalnovoTask)
    override fun onDestroy()
}
