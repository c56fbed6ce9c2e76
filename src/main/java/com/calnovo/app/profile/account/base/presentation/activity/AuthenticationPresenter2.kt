/*
 * Declares the presenter calls the authentication activity makes, including guest-user merging and
 * external login, which both take the source screen.
 */
package com.calnovo.app.profile.account.base.presentation.activity

import com.calnovo.core.presentation.coroutine.CalnovoTask
import com.calnovo.core.presentation.presenter.Presenter

interface AuthenticationPresenter2 : Presenter {

    override fun onDestroy()

    fun cancelTask(task: CalnovoTask)

    fun goToFhLoginActivity(source: String)

    fun mergeGuestUser(source: String)
}
