/*
 * Drives the fragment's reaction to article-available events until the event flow ends or is
 * cancelled.
 */
package com.calnovo.sdk.presentation.reader.view.fragment

import kotlinx.coroutines.flow.collectLatest

/**
 * collectLatest cancels a loadStory still suspended when a newer event arrives.
 */
internal suspend fun StoryViewFragment.observeArticleAvailable() = ArticleAvailableFilterFlow(this.eventManager.events).collectLatest {
    loadStory(it)
}
