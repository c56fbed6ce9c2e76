package com.calnovo.sdk.domain.interactor

import android.util.Log

import com.calnovo.sdk.data.database.entity.StoriesTable
import com.calnovo.sdk.data.database.entity.StoryPdfTable
import com.calnovo.sdk.domain.repository.DatabaseRepository

import java.sql.SQLException

/**
 * Shared database queries for story-based interactors; subclasses may reassign databaseRepository.
 */
abstract class BaseStoryInteractor(protected var databaseRepository: DatabaseRepository) {

    private val TAG = BaseStoryInteractor::class.java.simpleName

    /**
     * Checks if any story from the issue/story is still downloading
     *
     * @return true if the stories for that issue/story are still downloading
     */
    suspend fun areStoriesDownloading(issueId: Int, issueStoryId: Int): Boolean {
        // Any pending story counts as downloading; zero pending returns false.
        return databaseRepository.getPendingStoriesCount(issueId, issueStoryId) > 0
    }

    /**
     * Gets the list of stories that have their PDF's downloaded
     * @return a list of Story objects
     */
    suspend fun getCompletedStories(issueId: Int): List<StoriesTable> {
        return databaseRepository.getDownloadCompletedStories(issueId)
    }

    /**
     * Gets page number of an ad with given folioCode
     *
     * @param adFolioCode of the ad
     * @return page number of the ad, or -1 if there is none
     */
    suspend fun getPageByAdFolio(issueId: Int, adFolioCode: String): Int {
        val page = databaseRepository.getPageByFolio(issueId, adFolioCode)
        // -1 signals that no page matches the folio code.
        return if (page != null) page.getIndex() else -1
    }

    /**
     * Returns an empty list both when the issue is missing and when the query throws SQLException,
     * so callers cannot tell the cases apart.
     */
    suspend fun getStoriesByIssueFromDb(issueId: Int): List<StoriesTable> {
        var stories: MutableList<StoriesTable> = mutableListOf()
        try {
            databaseRepository.getIssue(issueId)?.let {
                // Copies the stories into a new list so callers never hold the table's own
                // collection.
                issuesTable -> stories = ArrayList(issuesTable.stories)
            }
        } catch (e: SQLException) {
            Log.e(TAG, e.message, e)
        }

        return stories
    }

    suspend fun getStoryPageTablePerStoryId(issueId: Int, issueStoryId: Int): List<StoryPdfTable> {
        // Stories with a null story reference never match, so they are dropped.
        return getStoryPageTablesPerIssue(issueId).filter { it.story?.storyId == issueStoryId }
    }

    suspend fun getStoryPageTablesPerIssue(issueId: Int): List<StoryPdfTable> {
        return databaseRepository.getPagesPerStoryOnIssue(issueId)
    }
}
