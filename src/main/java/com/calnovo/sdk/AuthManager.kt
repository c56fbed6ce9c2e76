/*
 * Handles SDK sign-in and sign-out. signIn records the user id in the user repository and
 * analytics, then launches a background task that starts the downloader and syncs bookmarks.
 * signOut stores -1 as the user id and launches a task that stops the downloader. Failures in
 * either task are only logged under the class-name tag.
 */
package com.calnovo.sdk

import android.util.Log
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.coroutine.launchTask
import com.calnovo.sdk.domain.download.DownloadServiceInteractor
import com.calnovo.sdk.domain.interactor.BookmarkInteractor
import com.calnovo.sdk.domain.repository.UserRepository
import analytics.CalnovoAnalyticsRepository

private val TAG = AuthManager::class.java.simpleName

class AuthManager(
    private val userRepository: UserRepository,
    private val downloadServiceInteractor: DownloadServiceInteractor,
    private val calnovoAnalyticsRepository: CalnovoAnalyticsRepository,
    private val bookmarkInteractor: BookmarkInteractor,
    private val coroutineDispatchers: CoroutineDispatchers
) : CalnovoProAuth {

    /**
     * The two steps run in order within one block, so if startDownloader throws, the bookmark sync
     * is skipped and only the error is logged.
     */
    private fun signInAction() {
        launchTask(
            block = {
                downloadServiceInteractor.startDownloader()
                bookmarkInteractor.syncBookmarks()
            },
            onError = {
                Log.e(TAG, it.message ?: "")
            },
            coroutineDispatchers = coroutineDispatchers,
        )
    }

    private fun signOutAction() {
        launchTask(
            block = {
                downloadServiceInteractor.stopDownloader()
            },
            onError = {
                Log.e(TAG, it.message ?: "")
            },
            coroutineDispatchers = coroutineDispatchers,
        )
    }

    override fun signIn(userId: Long) {
        userRepository.setUserId(userId)
        calnovoAnalyticsRepository.setUserId(userId)
        signInAction()
    }

    override fun signOut() {
        // -1 marks the signed-out state. The analytics user id is left as it was set at the last
        // signIn.
        userRepository.setUserId(-1)
        signOutAction()
    }
}
