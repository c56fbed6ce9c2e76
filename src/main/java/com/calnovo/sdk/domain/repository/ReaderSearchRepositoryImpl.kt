/*
 * Builds and reads a per-issue search index of story text. createSearchableContentFromIssue loads
 * the issue's stories and any already-stored searchable rows from the database repository. It then
 * reads each missing story's "story.html" through the file system repository and hands the text to
 * saveSearchableContent, which cleans the HTML and writes one row per story. Reads and deletes go
 * straight to the database repository, keyed by issue id.
 */
package com.calnovo.sdk.domain.repository

import com.calnovo.sdk.data.database.entity.StoriesTable
import com.calnovo.sdk.data.database.entity.StorySearchableContentsTable
import com.calnovo.sdk.domain.interactor.html.HtmlCleanerInteractor
import java.sql.SQLException
import javax.inject.Inject

class ReaderSearchRepositoryImpl @Inject constructor(
    private val htmlCleaner: HtmlCleanerInteractor,
    private val databaseRepository: DatabaseRepository,
    private val fileSystemRepository: FileSystemRepository
) : ReaderSearchRepository {

    /**
     * Stories are matched to existing rows by StoriesTable equality. A story whose file lookup
     * returns null, or whose file is not on disk, gets no row and raises no error, so a later call
     * can index it once the file appears.
     */
    override fun createSearchableContentFromIssue(issueId: Int, publicationId: Int) {
        val issueStories = databaseRepository.getIssueStories(issueId)
        val storySearchableContents = databaseRepository.getStorySearchableContents(issueId)
        // Only stories that have no searchable content stored yet are indexed
        issueStories
            .filter { story -> !storySearchableContents.any { it.story == story } }
            .forEach { story ->
                fileSystemRepository.getStoryFile(publicationId, issueId, story.storyId, "story.html")
                    ?.takeIf { it.exists() }?.let { file -> saveSearchableContent(story, file.readText()) }
            }
    }

    @Throws(SQLException::class)
    override fun deleteSearchableContentFromIssue(issueId: Int) {
        databaseRepository.deleteStorySearchableContents(issueId)
    }

    @Throws(SQLException::class)
    override fun getContentsFromIssue(issueId: Int): List<StorySearchableContentsTable> =
        databaseRepository.getStorySearchableContents(issueId)

    /**
     * first throws NoSuchElementException when storyId is not among the issue's stories. A story
     * that exists but has no indexed row yet yields null.
     */
    override fun getSearchableContent(
        publicationId: Int,
        issueId: Int,
        storyId: Int
    ): StorySearchableContentsTable? = databaseRepository.getIssueStories(issueId)
        .first { it.storyId == storyId }
        .run {
            // Inside run, this is the matched story, compared against each row's story by
            // equality.
            getContentsFromIssue(issueId).firstOrNull { it.story == this }
        }

    @Throws(SQLException::class)
    override fun saveSearchableContent(
        storyTable: StoriesTable,
        content: String
    ) {
        // The issue id is taken from the story's own issue, and the title is copied from the
        // story. The raw content passes through htmlCleaner before it is stored.
        val storySearchableContentsTable = StorySearchableContentsTable(
            0,
            storyTable.issue.issueId,
            storyTable,
            storyTable.title,
            htmlCleaner.cleanHtml(content)
        )
        databaseRepository.createOrUpdateStorySearchableContents(storySearchableContentsTable)
    }
}
