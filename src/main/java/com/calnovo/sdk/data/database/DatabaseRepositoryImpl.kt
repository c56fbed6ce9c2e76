/*
 * Implements the database repository on the helper's DAOs. Reads go through query builders with
 * bound values, writes use createOrUpdate, and deletes use delete builders or deleteById. Issue
 * content hangs off the issue id: stories, pages, page links, images and searchable text carry it
 * directly, while ads reach it only through their story ids, so ad queries first load the issue's
 * stories. Pending lists hold rows whose downloaded flag is false, and a download-priority row
 * marks an issue as downloading. callInTransaction lets callers group several of these calls
 * atomically.
 */
package com.calnovo.sdk.data.database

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
import com.calnovo.sdk.domain.repository.DatabaseRepository
import com.j256.ormlite.dao.Dao
import com.j256.ormlite.misc.TransactionManager
import com.j256.ormlite.stmt.SelectArg
import java.util.concurrent.Callable
import javax.inject.Inject

/**
 * Column names for the two bookmark tables; the content tables supply their own name constants.
 */
private const val PUBLICATION_ID = "publication_id"
private const val ISSUE_ID = "issue_id"
private const val STORY_ID = "story_id"
private const val PDF_INDEX = "pdf_index"
private const val FINGERPRINT = "fingerprint"

/**
 * ORMLite implementation; every value goes into the queries as a bound argument.
 */
class DatabaseRepositoryImpl @Inject constructor(private val databaseHelper: DatabaseHelper) :
    DatabaseRepository {

    /**
     * A new SelectArg for each value, so no argument object is shared between positions in a
     * query.
     */
    private fun arg(value: Any?) = SelectArg(value)

    /**
     * ORMLite's TransactionManager commits when the callable returns and rolls back when it
     * throws. It passes the callable's result or exception on to the caller.
     */
    override fun <T> callInTransaction(callable: Callable<T>): T =
        TransactionManager.callInTransaction(databaseHelper.connectionSource, callable)

    /**
     * Empties every table the helper lists, bookmarks included; the schema stays.
     */
    override fun deleteTables() = databaseHelper.clearTables()

    /**
     * queryForId returns null when no row has that id.
     */
    override fun getIssue(issueId: Int): IssuesTable? = databaseHelper.issuesDao.queryForId(issueId)

    override fun getIssues(): List<IssuesTable> = databaseHelper.issuesDao.queryForAll()

    /**
     * Counts instead of loading the row. The result is true only when both the issue id and its
     * publication match.
     */
    override fun existsIssue(publicationId: Int, issueId: Int): Boolean =
        databaseHelper.issuesDao.queryBuilder().where()
            .eq(IssuesTable.ID, arg(issueId)).and().eq(IssuesTable.PUBLICATION, arg(publicationId))
            .countOf() > 0

    /**
     * createOrUpdate inserts when no row has the entity's id and updates that row otherwise; the
     * same holds for every createOrUpdate method below.
     */
    override fun createOrUpdateIssue(issue: IssuesTable) {
        databaseHelper.issuesDao.createOrUpdate(issue)
    }

    override fun createOrUpdatePublication(publication: PublicationsTable) {
        databaseHelper.publicationsDao.createOrUpdate(publication)
    }

    override fun deleteIssue(issue: IssuesTable) {
        // An issue without a publication falls back to publication 0 here.
        deleteIssueMetadata(issue.publication?.publicationId ?: 0, issue.issueId)
        databaseHelper.issuesDao.deleteById(issue.issueId)
    }

    /**
     * Removes the issue's stories, pages, ads, images, page links and searchable texts; the issue
     * row itself stays.
     */
    override fun deleteIssueMetadata(publicationId: Int, issueId: Int) {
        // Stories are loaded first, because ads are reachable only through their story ids.
        val stories = getIssueStories(issueId)
        // An issue without stories has no ads to reach, so the IN delete is not built at all.
        if (stories.isNotEmpty()) {
            // Ads are deleted before the stories. Once the stories are gone, their ads could no
            // longer be found.
            databaseHelper.adsDao.deleteBuilder().apply {
                where().`in`(AdsTable.STORY, stories.map { it.id }.map { arg(it) })
            }.delete()
        }
        // The remaining tables carry the issue id themselves, so each is cleared with one delete.
        deleteWhereIssue(databaseHelper.storyPdfDao, StoryPdfTable.ISSUE_ID, issueId)
        deleteWhereIssue(databaseHelper.storiesImageDao, StoriesImageTable.ISSUE_ID, issueId)
        deleteWhereIssue(databaseHelper.storySearchableContentsDao, StorySearchableContentsTable.ISSUE_ID, issueId)
        deleteWhereIssue(databaseHelper.storiesDao, StoriesTable.ISSUE, issueId)
        deleteWhereIssue(databaseHelper.pdfDao, PdfTable.ISSUE, issueId)
    }

    /**
     * Generic over the entity. The caller names the issue column because it differs per table: for
     * example, ISSUE on stories and ISSUE_ID on page links.
     */
    private fun <T> deleteWhereIssue(dao: Dao<T, Int>, column: String, issueId: Int) {
        dao.deleteBuilder().apply { where().eq(column, arg(issueId)) }.delete()
    }

    /**
     * Counts all issues stored for the publication, whatever their download state.
     */
    override fun getIssuesCountByPublication(publicationId: Int): Long =
        databaseHelper.issuesDao.queryBuilder().where()
            .eq(IssuesTable.PUBLICATION, arg(publicationId)).countOf()

    override fun deletePublication(publicationId: Int) {
        databaseHelper.publicationsDao.deleteById(publicationId)
    }

    /**
     * An issue counts as downloading exactly while a priority row exists for it.
     */
    override fun isIssueDownloading(publicationId: Int, issueId: Int): Boolean =
        getPriorityDownload(publicationId, issueId) != null

    /**
     * Counts the issue's pages still flagged not downloaded. For example, 40 pages with 25 stored
     * gives 15.
     */
    override fun getPendingPagesCount(publicationId: Int, issueId: Int): Long =
        databaseHelper.pdfDao.queryBuilder().where()
            .eq(PdfTable.ISSUE, arg(issueId)).and().eq(PdfTable.DOWNLOADED, arg(false)).countOf()

    override fun getPendingStoriesCount(publicationId: Int, issueId: Int): Long =
        databaseHelper.storiesDao.queryBuilder().where()
            .eq(StoriesTable.ISSUE, arg(issueId)).and().eq(StoriesTable.DOWNLOADED, arg(false)).countOf()

    /**
     * Sorted by ascending page index, so the lowest index comes first.
     */
    override fun getPendingPages(issueId: Int): List<PdfTable> =
        databaseHelper.pdfDao.queryBuilder().orderBy(PdfTable.INDEX, true).where()
            .eq(PdfTable.ISSUE, arg(issueId)).and().eq(PdfTable.DOWNLOADED, arg(false)).query()

    /**
     * Same rule as pending pages, applied to stories and sorted by story index.
     */
    override fun getPendingStories(issueId: Int): List<StoriesTable> =
        databaseHelper.storiesDao.queryBuilder().orderBy(StoriesTable.INDEX, true).where()
            .eq(StoriesTable.ISSUE, arg(issueId)).and().eq(StoriesTable.DOWNLOADED, arg(false)).query()

    /**
     * Ads have no issue column, so the issue's story ids feed an IN query. No stories yields an
     * empty list without any query.
     */
    override fun getPendingAds(issueId: Int): List<AdsTable> {
        val stories = getIssueStories(issueId)
        if (stories.isEmpty()) return emptyList()
        return databaseHelper.adsDao.queryBuilder().where()
            .`in`(AdsTable.STORY, stories.map { arg(it.id) }).and().eq(AdsTable.DOWNLOADED, arg(false))
            .query()
    }

    /**
     * Images are filtered by issue and downloaded flag but not sorted.
     */
    override fun getPendingStoryImages(issueId: Int): List<StoriesImageTable> =
        databaseHelper.storiesImageDao.queryBuilder().where()
            .eq(StoriesImageTable.ISSUE_ID, arg(issueId)).and()
            .eq(StoriesImageTable.DOWNLOADED, arg(false)).query()

    /**
     * Stories in ascending index order; the ad queries and the metadata delete above use these to
     * reach ads.
     */
    override fun getIssueStories(issueId: Int): List<StoriesTable> =
        databaseHelper.storiesDao.queryBuilder().orderBy(StoriesTable.INDEX, true).where()
            .eq(StoriesTable.ISSUE, arg(issueId)).query()

    /**
     * Both ids must match, so a story id from another issue yields null; queryForFirst returns
     * only the first match.
     */
    override fun getStoryById(issueId: Int, storyId: Int): StoriesTable? =
        databaseHelper.storiesDao.queryBuilder().where()
            .eq(StoriesTable.ISSUE, arg(issueId)).and().eq(StoriesTable.ID, arg(storyId)).queryForFirst()

    /**
     * The downloaded counterpart of getPendingStories, in the same index order.
     */
    override fun getDownloadCompletedStories(issueId: Int): List<StoriesTable> =
        databaseHelper.storiesDao.queryBuilder().orderBy(StoriesTable.INDEX, true).where()
            .eq(StoriesTable.ISSUE, arg(issueId)).and().eq(StoriesTable.DOWNLOADED, arg(true)).query()

    /**
     * All page links of the issue, unsorted.
     */
    override fun getPagesPerStoryOnIssue(issueId: Int): List<StoryPdfTable> =
        databaseHelper.storyPdfDao.queryBuilder().where().eq(StoryPdfTable.ISSUE_ID, arg(issueId)).query()

    /**
     * Folio is matched as text. If several pages share a folio, only the first one found is
     * returned.
     */
    override fun getPageByFolio(issueId: Int, folio: String): PdfTable? =
        databaseHelper.pdfDao.queryBuilder().where()
            .eq(PdfTable.ISSUE, arg(issueId)).and().eq(PdfTable.FOLIO, arg(folio)).queryForFirst()

    /**
     * Returns a list, so duplicate rows for the same image URL in one story all come back.
     */
    override fun getStoryImageByImageUrl(issueId: Int, storyId: Int, imageUrl: String): List<StoriesImageTable> =
        databaseHelper.storiesImageDao.queryBuilder().where()
            .eq(StoriesImageTable.ISSUE_ID, arg(issueId)).and()
            .eq(StoriesImageTable.STORY, arg(storyId)).and()
            .eq(StoriesImageTable.IMAGE_URL, arg(imageUrl)).query()

    /**
     * Every image row of one story within the issue, downloaded or not.
     */
    override fun getStoryImages(issueId: Int, storyId: Int): List<StoriesImageTable> =
        databaseHelper.storiesImageDao.queryBuilder().where()
            .eq(StoriesImageTable.ISSUE_ID, arg(issueId)).and()
            .eq(StoriesImageTable.STORY, arg(storyId)).query()

    override fun createOrUpdateStory(story: StoriesTable) {
        databaseHelper.storiesDao.createOrUpdate(story)
    }

    override fun createOrUpdatePage(page: PdfTable) {
        databaseHelper.pdfDao.createOrUpdate(page)
    }

    override fun createOrUpdateAd(ad: AdsTable) {
        databaseHelper.adsDao.createOrUpdate(ad)
    }

    override fun createOrUpdateStoryPage(storyPage: StoryPdfTable) {
        databaseHelper.storyPdfDao.createOrUpdate(storyPage)
    }

    override fun createOrUpdateStoryImage(image: StoriesImageTable) {
        databaseHelper.storiesImageDao.createOrUpdate(image)
    }

    override fun getStorySearchableContents(issueId: Int): List<StorySearchableContentsTable> =
        databaseHelper.storySearchableContentsDao.queryBuilder().where()
            .eq(StorySearchableContentsTable.ISSUE_ID, arg(issueId)).query()

    /**
     * Uses the same per-issue delete helper as deleteIssueMetadata.
     */
    override fun deleteStorySearchableContents(issueId: Int) {
        deleteWhereIssue(databaseHelper.storySearchableContentsDao, StorySearchableContentsTable.ISSUE_ID, issueId)
    }

    override fun createOrUpdateStorySearchableContents(content: StorySearchableContentsTable) {
        databaseHelper.storySearchableContentsDao.createOrUpdate(content)
    }

    /**
     * Sorted by ascending priority value, so the lowest value comes first.
     */
    override fun getPriorityDownloads(): List<DownloadPriorityTable> =
        databaseHelper.downloadPriorityDao.queryBuilder()
            .orderBy(DownloadPriorityTable.PRIORITY, true).query()

    /**
     * Counts every priority row, across publications.
     */
    override fun getPriorityDownloadsCount(): Long = databaseHelper.downloadPriorityDao.countOf()

    /**
     * Looks up the row for one publication and issue pair; null means the issue is not queued.
     */
    override fun getPriorityDownload(publicationId: Int, issueId: Int): DownloadPriorityTable? =
        databaseHelper.downloadPriorityDao.queryBuilder().where()
            .eq(DownloadPriorityTable.PUBLICATION_ID, arg(publicationId)).and()
            .eq(DownloadPriorityTable.ISSUE_ID, arg(issueId)).queryForFirst()

    override fun createOrUpdatePriorityDownload(priorityDownload: DownloadPriorityTable) {
        databaseHelper.downloadPriorityDao.createOrUpdate(priorityDownload)
    }

    /**
     * Removes the pair's row, after which isIssueDownloading reports false.
     */
    override fun deletePriorityDownload(publicationId: Int, issueId: Int) {
        databaseHelper.downloadPriorityDao.deleteBuilder().apply {
            where().eq(DownloadPriorityTable.PUBLICATION_ID, arg(publicationId)).and()
                .eq(DownloadPriorityTable.ISSUE_ID, arg(issueId))
        }.delete()
    }

    /**
     * Returns every story bookmark, whatever its owner; the owner reassignment relies on this.
     */
    override fun getStoryBookmarks(): List<StoryBookmark> = databaseHelper.storyBookmarkDao.queryForAll()

    override fun getPdfBookmarks(): List<PdfBookmark> = databaseHelper.pdfBookmarkDao.queryForAll()

    /**
     * Bookmark lookups use the string column names defined at the top of this file.
     */
    override fun getStoryBookmark(publicationId: Int, issueId: Int, storyId: Int): StoryBookmark? =
        databaseHelper.storyBookmarkDao.queryBuilder().where()
            .eq(PUBLICATION_ID, arg(publicationId)).and().eq(ISSUE_ID, arg(issueId)).and()
            .eq(STORY_ID, arg(storyId)).queryForFirst()

    override fun getPdfBookmark(publicationId: Int, issueId: Int, pdfIndex: Int): PdfBookmark? =
        databaseHelper.pdfBookmarkDao.queryBuilder().where()
            .eq(PUBLICATION_ID, arg(publicationId)).and().eq(ISSUE_ID, arg(issueId)).and()
            .eq(PDF_INDEX, arg(pdfIndex)).queryForFirst()

    /**
     * Returns only the first bookmark with that fingerprint, even if several exist.
     */
    override fun getStoryBookmarkByFingerprint(fingerprint: String): StoryBookmark? =
        databaseHelper.storyBookmarkDao.queryBuilder().where().eq(FINGERPRINT, arg(fingerprint)).queryForFirst()

    override fun getPdfBookmarkByFingerprint(fingerprint: String): PdfBookmark? =
        databaseHelper.pdfBookmarkDao.queryBuilder().where().eq(FINGERPRINT, arg(fingerprint)).queryForFirst()

    /**
     * A bookmark whose id is zero or less is stored as a new row with a generated id.
     */
    override fun createOrUpdateStoryBookmark(bookmark: StoryBookmark) {
        // For example, an id of -5 is reset to 0 and create inserts a new row. Ids above zero go
        // through createOrUpdate.
        if (bookmark.bookmarkId <= 0) {
            // Zero is the value that marks the id as not yet assigned before the insert.
            bookmark.bookmarkId = 0
            databaseHelper.storyBookmarkDao.create(bookmark)
        } else {
            databaseHelper.storyBookmarkDao.createOrUpdate(bookmark)
        }
    }

    /**
     * Same rule as for story bookmarks, applied to the PDF bookmark id.
     */
    override fun createOrUpdatePdfBookmark(bookmark: PdfBookmark) {
        if (bookmark.pdfBookmarkId <= 0) {
            bookmark.pdfBookmarkId = 0
            databaseHelper.pdfBookmarkDao.create(bookmark)
        } else {
            databaseHelper.pdfBookmarkDao.createOrUpdate(bookmark)
        }
    }

    /**
     * Deletes by id only, so the other fields of the passed bookmark are not checked.
     */
    override fun deleteStoryBookmark(bookmark: StoryBookmark) {
        databaseHelper.storyBookmarkDao.deleteById(bookmark.bookmarkId)
    }

    override fun deletePdfBookmark(bookmark: PdfBookmark) {
        databaseHelper.pdfBookmarkDao.deleteById(bookmark.pdfBookmarkId)
    }

    /**
     * Removes every story bookmark of the publication and issue in one statement. PDF bookmarks
     * are left to deletePdfBookmarks.
     */
    override fun deleteStoryBookmarks(publicationId: Int, issueId: Int) {
        databaseHelper.storyBookmarkDao.deleteBuilder().apply {
            where().eq(PUBLICATION_ID, arg(publicationId)).and().eq(ISSUE_ID, arg(issueId))
        }.delete()
    }

    /**
     * Same bulk delete as for story bookmarks, applied to the PDF bookmark table.
     */
    override fun deletePdfBookmarks(publicationId: Int, issueId: Int) {
        databaseHelper.pdfBookmarkDao.deleteBuilder().apply {
            where().eq(PUBLICATION_ID, arg(publicationId)).and().eq(ISSUE_ID, arg(issueId))
        }.delete()
    }
}
