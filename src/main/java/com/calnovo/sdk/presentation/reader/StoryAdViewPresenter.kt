/*
 * Loads a story ad file through the interactor in a task. Loading is shown before the task starts,
 * and on success the file and the saved reader theme go to the view, followed by hiding the
 * loading state. onDestroy cancels the stored task.
 */
package com.calnovo.sdk.presentation.reader

import android.util.Log
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.coroutine.CalnovoTask
import com.calnovo.core.presentation.coroutine.launchTask
import com.calnovo.sdk.domain.interactor.StoryAdViewInteractor
import com.calnovo.sdk.presentation.reader.model.StoryAdViewItem
import com.calnovo.sdk.presentation.reader.view.StoryAdViewContract
import javax.inject.Inject

/**
 * Presenter class for Story Ad.
 */
private val TAG = StoryAdViewPresenter::class.java.simpleName

class StoryAdViewPresenter @Inject
constructor(private val interactor: StoryAdViewInteractor,
            private val view: StoryAdViewContract.View,
            private val calnovoCoroutineDispatchers: CoroutineDispatchers) : StoryAdViewContract.ViewActions {

    private var calnovoTask: CalnovoTask? = null

    override fun loadAd(storyAdViewItem: StoryAdViewItem) {
        view.showLoading()
        // Each call replaces calnovoTask without cancelling the earlier task. On error only an
        // info log with the ad index is written, and the view gets no call.
        calnovoTask = launchTask(
                block = {
                    interactor.getAdFile(storyAdViewItem)
                },
                onSuccess = {
                    view.loadAd(it, interactor.getReaderThemeFromPreferences())
                    view.hideLoading()
                },
                onError = {
                    Log.i(TAG, "Add File not found in filesystem (AdIndex: ${storyAdViewItem.adIndex})")
                },
                coroutineDispatchers = calnovoCoroutineDispatchers)
    }

    // Cancels only the most recently started ad task, if there is one.
    override fun onDestroy() {
        calnovoTask?.cancel()
    }
}
