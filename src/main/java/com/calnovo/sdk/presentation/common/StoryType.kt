/*
 * Given to SdkNavigator.navigateToTextToSpeech to say which kind of story it plays.
 */
package com.calnovo.sdk.presentation.common

/**
 * Where a story's content comes from: a page of a downloaded issue, a featured article, or the
 * preview of a paywalled article.
 */
enum class StoryType {
    ISSUE_PAGE,
    FEATURED,
    PREVIEW
}
