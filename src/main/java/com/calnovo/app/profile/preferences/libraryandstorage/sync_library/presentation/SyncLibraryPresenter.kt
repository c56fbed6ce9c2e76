/*
 * Presenter for the sync-library screen that turns user actions into navigation or a sync launch.
 * The help path fetches device metadata through runTask, checks connectivity only once that fetch
 * succeeds, and hands the metadata to the help navigator. The sync path checks connectivity at
 * once, on the calling thread. Both paths report a missing connection through the view's
 * onNetworkError.
 */
package com.calnovo.app.profile.preferences.libraryandstorage.sync_library.presentation

import com.ten.stereophilemag.R
import com.calnovo.app.profile.zendesk.navigator.ZendeskNavigator
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.presenter.TaskPresenter
import device.info.DeviceMetadataProvider
import javax.inject.Inject
import com.calnovo.app.home.navigation.HomeNavigator

class SyncLibraryPresenter @Inject constructor(
        private val view: SyncLibraryView,
        private val profileInteractor: DeviceMetadataProvider,
        private val homeNavigator: HomeNavigator,
        private val zendeskNav: ZendeskNavigator,
        private val coroutineDispatchers: CoroutineDispatchers
) : TaskPresenter(), SyncLibraryPresenterContract {

    override fun goToFaqsAndHelp() {
        runTask(
                task = {
                    profileInteractor.getDeviceMetadata()
                },
                onSuccess = {
                    if (profileInteractor.isConnectedToInternet()) {
                        // Passes resource ids rather than resolved values, with the fetched
                        // metadata as the last argument.
                        zendeskNav.navigateToHelp(
                                R.string.zendesk_label,
                                R.string.zendesk_url,
                                R.string.application_name,
                                R.string.zendesk_application_id,
                                R.string.zendesk_oauth_client_id,
                                R.array.zendesk_category_list,
                                R.bool.zendesk_show_contact_us,
                                it
                        )
                    } else {
                        view.onNetworkError()
                    }
                },
                coroutineDispatchers = coroutineDispatchers
        )
    }

    override fun goToLibrary() {
        homeNavigator.navigateToTab(HomeNavigator.HomeTab.LibraryTab(1008))
    }

    override fun startLibrarySync() {
        // Unlike goToFaqsAndHelp, this check runs without a background task.
        if (profileInteractor.isConnectedToInternet()) {
            view.launchSyncService()
        } else {
            view.onNetworkError()
        }
    }
}
