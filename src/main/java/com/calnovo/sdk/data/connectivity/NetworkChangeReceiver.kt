/*
 * Reacts to connectivity broadcasts by restarting the downloader and syncing bookmarks when the
 * device is online. onReceive ignores the intent's contents and checks the active network itself.
 * It then runs both steps in order inside one launched task on the injected dispatchers. A failure
 * in either step is logged under TAG and not rethrown.
 */
package com.calnovo.sdk.data.connectivity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.util.Log
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.coroutine.launchTask
import com.calnovo.sdk.domain.download.DownloadServiceInteractor
import com.calnovo.sdk.domain.interactor.BookmarkInteractor
import javax.inject.Inject

private val TAG = NetworkChangeReceiver::class.java.simpleName

class NetworkChangeReceiver @Inject constructor(private val downloadServiceInteractor: DownloadServiceInteractor,
                                                private val bookmarkInteractor: BookmarkInteractor,
                                                private val coroutineDispatchers: CoroutineDispatchers) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (isOnline(context)) {
            // Bookmark sync runs only if startDownloader returns without throwing, since both
            // calls share one block.
            launchTask(block = {
                downloadServiceInteractor.startDownloader()
                bookmarkInteractor.syncBookmarks()
            }, onError = { Log.e(TAG, it.message.orEmpty()) }, coroutineDispatchers = coroutineDispatchers)
        }
    }

    private fun isOnline(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val networkInfo = connectivityManager?.activeNetworkInfo
        // Unlike ConnectivityRepositoryImpl.isConnected, a network that is only connecting counts
        // as offline here.
        return networkInfo != null && networkInfo.isConnected
    }
}
