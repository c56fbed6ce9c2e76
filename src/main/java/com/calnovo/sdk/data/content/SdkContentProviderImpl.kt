/*
 * Exposes stored issues to SDK callers by combining the database repository with the on-disk issue
 * directories, and reports SQL failures as CalnovoErrorType errors. The deletion paths first check
 * that an issue exists in both stores, then run their removals inside callInTransaction.
 * deleteIssueContent does the work the deletion paths share and drops the whole publication when
 * its last issue goes. The read paths turn IssuesTable rows into IssueInformation, querying
 * pending page and story counts for each row. Status queries answer with one of three int
 * constants.
 */
package com.calnovo.sdk.data.content

import android.util.Log
import androidx.annotation.IntDef
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.sdk.data.database.entity.IssuesTable
import com.calnovo.sdk.data.filesystem.UserRepositoryImpl
import com.calnovo.sdk.domain.SdkContentProvider
import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.domain.repository.DatabaseRepository
import com.calnovo.sdk.domain.repository.FileSystemRepository
import com.calnovo.sdk.domain.repository.ReaderSearchRepository
import java.sql.SQLException
import java.util.Date
import javax.inject.Inject

class SdkContentProviderImpl @Inject constructor(private val databaseRepository: DatabaseRepository,
                                                 private val fileSystemRepository: FileSystemRepository,
                                                 private val searchRepository: ReaderSearchRepository) : SdkContentProvider {

    override fun deleteIssue(publicationId: Int, issueId: Int, deleteBookmarks: Boolean) {
        try {
            // An issue that is still downloading is refused rather than removed mid-download.
            if (!existsIssue(publicationId, issueId)) throw CalnovoErrorType.ContentError("Issue not exists")
            if (databaseRepository.isIssueDownloading(publicationId, issueId))
                throw CalnovoErrorType.InternalError("Issue is being downloaded")
            databaseRepository.callInTransaction {
                deleteIssueContent(publicationId, issueId, deleteBookmarks)
                // Nothing is read from the transaction's result, so the block ends with null.
                null
            }
        } catch (exception: SQLException) {
            throw CalnovoErrorType.InternalError(exception.message!!)
        }
    }

    private fun deleteIssueMetadata(publicationId: Int, issueId: Int) {
        databaseRepository.deleteIssueMetadata(publicationId, issueId)
    }

    private fun deleteIssuePriorityItem(publicationId: Int, issueId: Int) {
        databaseRepository.deletePriorityDownload(publicationId, issueId)
    }

    override fun deleteIssueAndMetadata(publicationId: Int, issueId: Int, deleteBookmarks: Boolean) {
        try {
            // Unlike deleteIssue, this does not refuse an issue that is downloading, and it clears
            // the priority-download entry and metadata before the content.
            if (!existsIssue(publicationId, issueId)) throw CalnovoErrorType.ContentError("Issue not exists")
            databaseRepository.callInTransaction {
                deleteIssuePriorityItem(publicationId, issueId)
                deleteIssueMetadata(publicationId, issueId)
                deleteIssueContent(publicationId, issueId, deleteBookmarks)
                null
            }
        } catch (exception: SQLException) {
            throw CalnovoErrorType.InternalError("Issue not exists")
        }
    }

    /**
     * SQL errors are logged and rethrown, so the surrounding transaction is rolled back by
     * them.
     */
    private fun deleteIssueContent(publicationId: Int, issueId: Int, deleteBookmarks: Boolean) {
        try {
            val issue = databaseRepository.getIssue(issueId)
            if (deleteBookmarks) {
                databaseRepository.deleteStoryBookmarks(publicationId, issueId)
                databaseRepository.deletePdfBookmarks(publicationId, issueId)
            }
            databaseRepository.deleteIssue(issue!!)
            // Counts the issues left after the row is deleted: at zero, both the publication
            // directory and its row go, so deleting the only issue of publication 7 removes
            // publication 7; otherwise only this issue's directory is removed.
            val issueNumber = databaseRepository.getIssuesCountByPublication(publicationId)
            if (issueNumber == 0L) {
                fileSystemRepository.deletePublication(publicationId)
                databaseRepository.deletePublication(publicationId)
            } else
                fileSystemRepository.deleteIssue(publicationId, issueId)
        } catch (exception: SQLException) {
            Log.e(TAG, exception.message, exception)
            throw exception
        }
    }

    /**
     * Restricts int status values to the three companion constants; with SOURCE retention it
     * exists only for source-level checks.
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(NOT_EXISTS, DOWNLOADING, COMPLETED)
    annotation class IssueStatus

    /**
     * Both checks must pass, so a database row whose directory is gone counts as absent.
     */
    override fun existsIssue(publicationId: Int, issueId: Int) =
            (databaseRepository.existsIssue(publicationId, issueId) &&
                    fileSystemRepository.getIssueDir(publicationId, issueId).exists())

    override fun getDownloadStatus(publicationId: Int) =
            databaseRepository.getIssue(publicationId)?.downloadStatus


    override fun getIssuesInformation(): List<IssueInformation> {
        val issuesInformation = mutableListOf<IssueInformation>()
        try {
            // An SQLException is logged, not thrown: the caller gets the issues converted before
            // it, which is an empty list if the query itself fails.
            val issues: List<IssuesTable>? = databaseRepository.getIssues()
            issues?.forEach { issu ->
                issuesInformation.add(createFromIssueTable(issu))
            }
        } catch (exception: SQLException) {
            Log.e(TAG, exception.message, exception)
        }
        return issuesInformation
    }

    override fun getIssueInformation(publicationId: Int): IssueInformation? {
        try {
            databaseRepository.getIssue(publicationId)?.let { issue ->
                return createFromIssueTable(issue)
            }
        } catch (exception: SQLException) {
            Log.e(TAG, exception.message, exception)
        }
        // Null covers both a missing row and a logged SQL error.
        return null
    }

    private fun createFromIssueTable(issuesTable: IssuesTable): IssueInformation {
        val issueId = issuesTable.issueId
        val publicationId = issuesTable.publication.publicationId
        // Both counts are queried for each issue; a count of zero marks stories or pages as fully
        // downloaded below.
        val pagesToDownload = databaseRepository.getPendingPagesCount(publicationId, issueId)
        val storiesToDownload = databaseRepository.getPendingStoriesCount(publicationId, issueId)

        // 0 for a signed-in user's issue, 1 for a guest's, -1 otherwise
        val issueAuthType = when (issuesTable.ownerAuthType) {
            UserRepositoryImpl.SdkUserAuthType.USER.value -> 0
            UserRepositoryImpl.SdkUserAuthType.GUEST.value -> 1
            else -> -1
        }

        // Ads count toward the story total, so 2 stories carrying 3 and 0 ads give 2 + 3 = 5; null
        // stories give 0, and a null ad list adds nothing.
        var storiesSize = 0
        issuesTable.stories?.let { stories ->
            storiesSize += stories.size
            stories.forEach { story ->
                story.ads?.let { ads ->
                    storiesSize += ads.size
                }
            }
        }

        return IssueInformation(
                publicationId,
                issueId,
                issuesTable.issueLegacyId,
                issuesTable.pages?.size ?: 0,
                storiesSize,
                issuesTable.publication.name,
                issuesTable.publishDate,
                issuesTable.name,
                issuesTable.coverImage,
                storiesToDownload == 0L,
                pagesToDownload == 0L,
                isAllowHtml(issuesTable),
                isAllowPdf(issuesTable),
                issuesTable.lastReadPosition,
                false,
                issuesTable.lastReaderMode,
                issuesTable.issueDir,
                issuesTable.isRightToLeft,
                issueAuthType,
                issuesTable.ownerId.toLong())
    }

    /**
     * HTML needs both the XML permission and XML content; PDF below likewise needs both the
     * permission and the has-PDF flag.
     */
    private fun isAllowHtml(issuesTable: IssuesTable) =
            issuesTable.allowXML() && issuesTable.hasXML()

    private fun isAllowPdf(issuesTable: IssuesTable) =
            issuesTable.allowPDF() && issuesTable.isHasPDF

    override fun updateLastTimeOpened(publicationId: Int) {
        // Stamps the current time and writes the whole row back; when no row is found, nothing
        // happens.
        databaseRepository.getIssue(publicationId)?.let { issue ->
            issue.lastOpenedDate = Date()
            databaseRepository.createOrUpdateIssue(issue)
        }
    }

    companion object {

        private val TAG = SdkContentProviderImpl::class.java.simpleName

        /**
         * Values used by the IssueStatus annotation and returned by getIssueStatus.
         */
        const val NOT_EXISTS = 0
        const val DOWNLOADING = 1
        const val COMPLETED = 2
    }

    override fun getIssueStatus(publicationId: Int, issueId: Int): Int {
        // The download state is checked only for an issue that exists: a row and directory with
        // isIssueDownloading true give 1, without a download give 2, and a missing row or
        // directory gives 0.
        return if (existsIssue(publicationId, issueId))
            if (databaseRepository.isIssueDownloading(publicationId, issueId)) DOWNLOADING else COMPLETED
        else NOT_EXISTS
    }

    override fun removeAllData() {
        try {
            // The table removal and the directory-file deletion run in one transaction block, and
            // an SQLException from either surfaces as an InternalError.
            databaseRepository.callInTransaction {
                databaseRepository.deleteTables()
                fileSystemRepository.deleteDirectoryFiles()
                null
            }
        } catch (exception: SQLException) {
            throw CalnovoErrorType.InternalError(exception.message!!)
        }
    }
}
