/*
 * Contract the login screen calls: it passes console and web messages along with the screen name
 * used for analytics, and the screen calls onDestroy to tear the presenter down.
 */
package com.calnovo.app.profile.account.loginservices.fullfilmenthouse.presentation

import android.webkit.ConsoleMessage
import android.webkit.WebMessage
import com.calnovo.core.presentation.coroutine.CalnovoTask
import com.calnovo.core.presentation.presenter.Presenter

interface FhLoginPresenter : Presenter {
    fun cancelTask(task: CalnovoTask)
    override fun onDestroy()
    fun handleConsoleMessage(consoleMessage: ConsoleMessage, screenTrackerName: String?)
    fun handleWebMessage(webMessage: WebMessage, screenTrackerName: String?)
}
