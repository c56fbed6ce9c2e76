/*
 * Loads bookmarks, syncing them first when a loading status is shown, then collects issue lists
 * and passes each one with those bookmarks to the presenter.
 */
package com.calnovo.app.library.presentation.presenter

import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.`catch`

internal suspend fun LibraryPresenter.fetchLibraryItems(showLoadingStatus: Boolean) {
    try {
        if (showLoadingStatus) {
            bookmarksInteractor.syncBookmarks()
        }
        val bookmarksLocally = bookmarksInteractor.getBookmarksLocally()
        issuesInteractor.fetchIssues(!showLoadingStatus)
            .catch {
                fetchLibraryItemsFailure(it)
            }.collect { issuesList ->
                fetchLibraryItemsCollected(bookmarksLocally, issuesList)
            }
    } catch (exception: Exception) {
        withContext(coroutineDispatchers.main) {
            reportFetchError(exception)
        }
    }
}
