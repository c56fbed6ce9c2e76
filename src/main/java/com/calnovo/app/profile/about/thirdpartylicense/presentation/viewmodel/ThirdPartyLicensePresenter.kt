/*
 * Presenter that loads license items through the interactor and delivers them to the view. The
 * view is the host Activity, cast in the Dagger module. TaskPresenter's runTask is handed the load
 * and the injected coroutine dispatchers.
 */
package com.calnovo.app.profile.about.thirdpartylicense.presentation.viewmodel

import com.calnovo.app.profile.about.thirdpartylicense.domain.ThirdPartyLicenseInteractor
import com.calnovo.app.profile.about.thirdpartylicense.presentation.ThirdPartyLicenseView
import com.calnovo.app.profile.about.thirdpartylicense.presentation.ThirdPartyLicenseViewPresenter
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.presenter.TaskPresenter
import javax.inject.Inject

class ThirdPartyLicensePresenter @Inject constructor(
    private val view: ThirdPartyLicenseView,
    private val thirdPartyLicenseInteractor: ThirdPartyLicenseInteractor,
    private val coroutineDispatchers: CoroutineDispatchers
) : TaskPresenter(), ThirdPartyLicenseViewPresenter {

    override fun getThirdPartyLibrariesLicense() {
        // The interactor's list is passed unchanged to showThirdPartyLicense in onSuccess; it is
        // empty when the two arrays differ in length.
        runTask(
            task = {
                thirdPartyLicenseInteractor.getThirdPartyLicences()
            },
            onSuccess = {
                view.showThirdPartyLicense(it)
            },
            coroutineDispatchers = coroutineDispatchers
        )
    }
}
