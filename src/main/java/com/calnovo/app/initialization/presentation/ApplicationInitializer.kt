/*
 * A single entry point runs four interactor steps in a fixed order.
 */
package com.calnovo.app.initialization.presentation

import com.calnovo.app.initialization.domain.interactor.CalnovoApplicationInteractor
import com.calnovo.sdk.data.webservice.NetworkCache
import javax.inject.Inject

/**
 * The application's start-up presenter. Analytics come first: their trackers must reach the reader
 * configuration before the reader SDK is built.
 */
class ApplicationInitializer @Inject constructor(
    private val calnovoApplicationInteractor: CalnovoApplicationInteractor,
    private val networkCache: NetworkCache
) : ApplicationPresenter {

    /**
     * The calls run one after another on the caller's thread; an exception from any step skips the
     * steps after it.
     */
    override fun initializeCalnovoApplication() {
        calnovoApplicationInteractor.initializeAnalytics()
        calnovoApplicationInteractor.initializeReaderSDK()
        // Library sync and sharing start only after the reader SDK call returns.
        calnovoApplicationInteractor.initializeSyncLibraryService()
        calnovoApplicationInteractor.initializeSharingRepository()
    }
}
