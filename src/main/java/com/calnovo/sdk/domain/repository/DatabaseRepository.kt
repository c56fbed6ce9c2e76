/*
 * Groups synchronous calls by table family: issues and publications, pending download work, story
 * content and pages, searchable texts, the priority download list, and bookmarks. Single lookups
 * return null when nothing matches, and lists and counts cover the rest.
 */
package com.calnovo.sdk.domain.repository

import com.calnovo.sdk.data.database.entity.AdsTable
import com.calnovo.sdk.data.database.entity.DownloadPriorityTable
import com.calnovo.sdk.data.database.entity.IssuesTable
import com.calnovo.sdk.data.database.entity.PdfTable
import com.calnovo.sdk.data.database.entity.PublicationsTable
import com.calnovo.sdk.data.database.entity.StoriesImageTable
import com.calnovo.sdk.data.database.entity.StoriesTable
import com.calnovo.sdk.data.database.entity.StoryPdfTable
import com.calnovo.sdk.data.database.entity.StorySearchableContentsTable
import com.calnovo.sdk.domain.model.external.PdfBookmark
import com.calnovo.sdk.domain.model.external.StoryBookmark
import java.util.concurrent.Callable

/**
 * The reader's local database: stored issues and their content, the download queue, searchable
 * story texts and bookmarks. Every method may throw java.sql.SQLException.
 */
interface DatabaseRepository {
    /**
     * Runs the callable as one transaction and returns its result, so grouped writes, such as an
     * issue with its stories, land together.
     */
    fun <T> callInTransaction(callable: Callable<T>): T
    fun deleteTables()

    /**
     * Null when no issue has that id.
     */
    fun getIssue(issueId: Int): IssuesTable?
    fun getIssues(): List<IssuesTable>
    fun existsIssue(publicationId: Int, issueId: Int): Boolean
    fun createOrUpdateIssue(issue: IssuesTable)
    fun createOrUpdatePublication(publication: PublicationsTable)
    fun deleteIssue(issue: IssuesTable)
    /**
     * Takes the publication and issue ids, unlike deleteIssue, which takes the row itself.
     */
    fun deleteIssueMetadata(publicationId: Int, issueId: Int)
    /**
     * A Long count for one publication, 0 when none of its issues are stored.
     */
    fun getIssuesCountByPublication(publicationId: Int): Long
    fun deletePublication(publicationId: Int)

    /**
     * The pending counts take publication and issue ids, while the pending lists below take only
     * issueId.
     */
    fun isIssueDownloading(publicationId: Int, issueId: Int): Boolean
    fun getPendingPagesCount(publicationId: Int, issueId: Int): Long
    fun getPendingStoriesCount(publicationId: Int, issueId: Int): Long
    fun getPendingPages(issueId: Int): List<PdfTable>
    fun getPendingStories(issueId: Int): List<StoriesTable>
    fun getPendingAds(issueId: Int): List<AdsTable>
    fun getPendingStoryImages(issueId: Int): List<StoriesImageTable>

    fun getIssueStories(issueId: Int): List<StoriesTable>
    /**
     * Null when the issue has no story with that id.
     */
    fun getStoryById(issueId: Int, storyId: Int): StoriesTable?
    fun getDownloadCompletedStories(issueId: Int): List<StoriesTable>
    fun getPagesPerStoryOnIssue(issueId: Int): List<StoryPdfTable>
    fun getPageByFolio(issueId: Int, folio: String): PdfTable?
    fun getStoryImageByImageUrl(issueId: Int, storyId: Int, imageUrl: String): List<StoriesImageTable>
    fun getStoryImages(issueId: Int, storyId: Int): List<StoriesImageTable>
    fun createOrUpdateStory(story: StoriesTable)
    fun createOrUpdatePage(page: PdfTable)
    fun createOrUpdateAd(ad: AdsTable)
    fun createOrUpdateStoryPage(storyPage: StoryPdfTable)
    fun createOrUpdateStoryImage(image: StoriesImageTable)

    /**
     * Searchable texts are keyed by issue; deleteStorySearchableContents removes them for a whole
     * issue at once.
     */
    fun getStorySearchableContents(issueId: Int): List<StorySearchableContentsTable>
    fun deleteStorySearchableContents(issueId: Int)
    fun createOrUpdateStorySearchableContents(content: StorySearchableContentsTable)

    fun getPriorityDownloads(): List<DownloadPriorityTable>
    fun getPriorityDownloadsCount(): Long
    /**
     * Null when the issue is not in the priority list.
     */
    fun getPriorityDownload(publicationId: Int, issueId: Int): DownloadPriorityTable?
    fun createOrUpdatePriorityDownload(priorityDownload: DownloadPriorityTable)
    fun deletePriorityDownload(publicationId: Int, issueId: Int)

    /**
     * Bookmark lookups take publication, issue and story or page index, or a fingerprint; the
     * single lookups return null when absent.
     */
    fun getStoryBookmarks(): List<StoryBookmark>
    fun getPdfBookmarks(): List<PdfBookmark>
    fun getStoryBookmark(publicationId: Int, issueId: Int, storyId: Int): StoryBookmark?
    fun getPdfBookmark(publicationId: Int, issueId: Int, pdfIndex: Int): PdfBookmark?
    fun getStoryBookmarkByFingerprint(fingerprint: String): StoryBookmark?
    fun getPdfBookmarkByFingerprint(fingerprint: String): PdfBookmark?
    fun createOrUpdateStoryBookmark(bookmark: StoryBookmark)
    fun createOrUpdatePdfBookmark(bookmark: PdfBookmark)
    fun deleteStoryBookmark(bookmark: StoryBookmark)
    fun deletePdfBookmark(bookmark: PdfBookmark)
    /**
     * Removes every bookmark of one issue in a single call.
     */
    fun deleteStoryBookmarks(publicationId: Int, issueId: Int)
    fun deletePdfBookmarks(publicationId: Int, issueId: Int)
}
