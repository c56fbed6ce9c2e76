/*
 * Declares the deep-link presenter's operations: resolving a Uri into navigation, cancelling a
 * task, and teardown.
 */
package com.calnovo.app.deeplink.presentation

import android.net.Uri
import com.calnovo.core.presentation.coroutine.CalnovoTask
import com.calnovo.core.presentation.presenter.Presenter

interface DeepLinkPresenterContract : Presenter {

    fun checkDeepLinkNavigation(uri: Uri)

    fun cancelTask(calnovoTask: CalnovoTask)

    override fun onDestroy()
}
