/*
 * Builds the table of contents from the issue's stories in the database and filters it by
 * searching both the titles and the issue's stored story text.
 */
package com.calnovo.sdk.domain.interactor

import com.calnovo.sdk.data.database.entity.StoriesTable
import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.domain.repository.DatabaseRepository
import com.calnovo.sdk.domain.repository.ReaderSearchRepository
import javax.inject.Inject

/**
 * The issue's table of contents and the search inside it.
 */
class TocInteractor @Inject constructor(
    databaseRepository: DatabaseRepository,
    private val searchRepository: ReaderSearchRepository
) : BaseStoryInteractor(databaseRepository) {

    suspend fun getTocStories(issueInformation: IssueInformation): List<StoriesTable> =
        databaseRepository.getIssueStories(issueInformation.issueId)

    /**
     * Stories whose title or text contains the query, ignoring case.
     */
    suspend fun filterStories(issueInformation: IssueInformation, query: String): List<StoriesTable> {
        // Content matches are gathered first as a set of story ids, so each story is then tested
        // by a set lookup. Rows with null content or no story are skipped.
        val matchingContents = searchRepository.getContentsFromIssue(issueInformation.issueId)
            .filter { it.content?.contains(query, ignoreCase = true) == true }
            .mapNotNull { it.story?.id }
            .toSet()
        // A story matches by title or by content: query "tax" keeps a story titled "Tax Day" and
        // one whose text holds "TAX". An empty query matches any non-null title or content.
        return getTocStories(issueInformation).filter {
            it.title?.contains(query, ignoreCase = true) == true || it.id in matchingContents
        }
    }
}
