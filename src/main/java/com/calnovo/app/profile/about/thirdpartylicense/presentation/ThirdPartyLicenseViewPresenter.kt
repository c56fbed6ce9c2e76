/*
 * Presenter contract for the license screen: the view starts loading through
 * getThirdPartyLibrariesLicense, and the contract also declares cancelTask and onDestroy on top of
 * Presenter.
 */
package com.calnovo.app.profile.about.thirdpartylicense.presentation

import com.calnovo.core.presentation.coroutine.CalnovoTask
import com.calnovo.core.presentation.presenter.Presenter

interface ThirdPartyLicenseViewPresenter : Presenter {
    fun getThirdPartyLibrariesLicense()
    fun cancelTask(task: CalnovoTask)
    override fun onDestroy()
}
