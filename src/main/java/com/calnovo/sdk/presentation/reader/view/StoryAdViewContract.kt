/*
 * Pairs the ad page with its actions: ViewActions.loadAd takes a StoryAdViewItem, while the view's
 * loadAd receives an image File and the theme to show it in, between showLoading and hideLoading.
 */
package com.calnovo.sdk.presentation.reader.view

import com.calnovo.sdk.presentation.reader.model.StoryAdViewItem
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme
import java.io.File

/**
 * Advertisement page of the text reader.
 */
interface StoryAdViewContract {
    interface View {
        fun showLoading()
        fun hideLoading()
        fun loadAd(image: File, readerTheme: ReaderTheme)
    }

    interface ViewActions {
        fun loadAd(storyAdViewItem: StoryAdViewItem)
        fun onDestroy()
    }
}
