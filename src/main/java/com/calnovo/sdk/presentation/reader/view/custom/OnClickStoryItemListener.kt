/*
 * Callback for a tapped story, given its id and the tapped view.
 */
package com.calnovo.sdk.presentation.reader.view.custom

import android.view.View

/**
 * Receives the taps on a story of a page's story list.
 */
interface OnClickStoryItemListener {
    fun onClickStoryItem(storyId: Int, view: View)
}
