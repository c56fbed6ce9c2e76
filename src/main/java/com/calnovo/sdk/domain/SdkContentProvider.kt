/*
 * Contract for querying and removing issues stored on the device, addressed by publication and
 * issue ids.
 */
package com.calnovo.sdk.domain

import com.calnovo.sdk.domain.model.external.IssueInformation

/**
 * The issues the SDK has stored, and their removal.
 */
interface SdkContentProvider {
    fun deleteIssue(publicationId: Int, issueId: Int, deleteBookmarks: Boolean)
    fun deleteIssueAndMetadata(publicationId: Int, issueId: Int, deleteBookmarks: Boolean)
    fun existsIssue(publicationId: Int, issueId: Int): Boolean

    /**
     * The issue's DownloadStatus ordinal, or null when it is not stored.
     */
    fun getDownloadStatus(publicationId: Int): Int?
    fun getIssuesInformation(): List<IssueInformation>
    /**
     * Looks an issue up by publication id alone; null means no match.
     */
    fun getIssueInformation(publicationId: Int): IssueInformation?
    fun updateLastTimeOpened(publicationId: Int)
    /**
     * Returns a plain Int status for a publication and issue pair.
     */
    fun getIssueStatus(publicationId: Int, issueId: Int): Int
    fun removeAllData()
}
