/*
 * Builds, reads, saves and deletes searchable texts per issue or per story.
 */
package com.calnovo.sdk.domain.repository

import com.calnovo.sdk.data.database.entity.StoriesTable
import com.calnovo.sdk.data.database.entity.StorySearchableContentsTable

/**
 * The plain texts of an issue's stories, kept so the issue can be searched.
 */
interface ReaderSearchRepository {
    /**
     * Takes issueId before publicationId, the reverse of getSearchableContent; swapped arguments
     * still compile.
     */
    fun createSearchableContentFromIssue(issueId: Int, publicationId: Int)
    fun deleteSearchableContentFromIssue(issueId: Int)
    fun getContentsFromIssue(issueId: Int): List<StorySearchableContentsTable>
    /**
     * Null when the story has no stored text.
     */
    fun getSearchableContent(publicationId: Int, issueId: Int, storyId: Int): StorySearchableContentsTable?
    fun saveSearchableContent(storyTable: StoriesTable, content: String)
}
