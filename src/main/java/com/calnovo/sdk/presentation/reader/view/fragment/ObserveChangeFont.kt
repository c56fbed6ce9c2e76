/*
 * Applies each font-change event's new size to the fragment while the calling coroutine runs.
 */
package com.calnovo.sdk.presentation.reader.view.fragment

import kotlinx.coroutines.flow.collectLatest

/**
 * collectLatest cancels a changeFontSize call still suspended when a newer font event arrives.
 */
internal suspend fun StoryViewFragment.observeChangeFont() = ChangeFontFilterFlow(this.eventManager.events).collectLatest {
    val newFontSize = it.newFontSize
    changeFontSize(newFontSize)
}
