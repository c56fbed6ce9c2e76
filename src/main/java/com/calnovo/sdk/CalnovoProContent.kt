package com.calnovo.sdk

import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.domain.model.external.PdfBookmark
import com.calnovo.sdk.domain.model.external.StoryBookmark

/**
 * This interface allows to manage the downloaded content.
 */
interface CalnovoProContent {
    /**
     * This method cancels the download of an issue.
     */
    @Throws(CalnovoException::class)
    suspend fun cancelDownload(issueId: Int)

    /**
     * This method deletes the expired issues.
     */
    @Throws(CalnovoException::class)
    suspend fun deleteExpiredIssues()

    /**
     * This method deletes the issues with the provided IDs.
     */
    @Throws(CalnovoException::class)
    suspend fun deleteIssues(
        issueIds: List<Int>,
        deleteFiles: Boolean = false,
    ): Boolean

    /**
     * This method can be used to delete a list of stored PdfBookmark of the user.
     */
    @Throws(CalnovoException::class)
    suspend fun deletePdfBookmarks(bookmarks: List<PdfBookmark>)

    /**
     * This method can be used to delete a list of stored StoryBookmark of the user.
     */
    @Throws(CalnovoException::class)
    suspend fun deleteStoryBookmarks(bookmarks: List<StoryBookmark>)

    /**
     * This method starts the download of an issue.
     */
    @Throws(CalnovoException::class)
    suspend fun downloadIssue(issueId: Int)

    /**
     * This method returns all PdfBookmark of the user in all issues.
     */
    @Throws(CalnovoException::class)
    suspend fun getAllPdfBookmarks(): List<PdfBookmark>

    /**
     * This method returns all StoryBookmark of the user in all issues.
     */
    @Throws(CalnovoException::class)
    suspend fun getAllStoryBookmarks(): List<StoryBookmark>

    /**
     * This method returns the `IssueInformation` object of the issue with the provided ID.
     */
    suspend fun getIssueInfo(issueId: Int): IssueInformation?

    /**
     * This method returns the size of a downloaded issue.
     */
    suspend fun getIssueSize(issueId: Int): Long

    /**
     * This method returns the `IssueInformation` object for all the locally downloaded issues.
     */
    suspend fun getIssuesInfo(): List<IssueInformation>

    /**
     * This method can be used to check if the user has bookmarks on a specific page.
     */
    @Throws(CalnovoException::class)
    suspend fun hasBookmarks(
        issueId: Int,
        pageId: Int,
    ): Boolean

    /**
     * This method removes all data stored by the SDK.
     */
    @Throws(CalnovoException::class)
    suspend fun removeAllData()

    /**
     * This method syncs the bookmarks.
     */
    @Throws(CalnovoException::class)
    suspend fun syncBookmarks()
}
