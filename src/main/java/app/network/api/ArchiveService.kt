/*
 * Declares the archive calls. Both send a list of archive entries and get issue details back, with
 * failure declared as CalnovoException.
 */
package app.network.api

import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.services.model.response.ArchiveIssueResponse
import com.calnovo.services.model.response.IssueDetailsDto

interface ArchiveService {
    /**
     * Failure is reported as CalnovoException.
     */
    @Throws(CalnovoException::class)
    suspend fun putArchived(
        body: List<ArchiveIssueResponse>
    ): List<IssueDetailsDto>

    /**
     * Takes and returns the same types as putArchived.
     */
    @Throws(CalnovoException::class)
    suspend fun deleteArchived(
        body: List<ArchiveIssueResponse>
    ): List<IssueDetailsDto>
}
