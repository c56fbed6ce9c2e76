/*
 * Implements ArchiveService by passing archive entries straight to the cydenex service. Each of
 * the two calls runs inside retryIO, and its result is the issue-details list the service returns.
 * Both methods declare CalnovoException as what callers must expect when a call fails.
 */
package com.calnovo.services.service

import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.core.presentation.coroutine.retryIO
import com.calnovo.services.model.response.ArchiveIssueResponse
import com.calnovo.services.model.response.IssueDetailsDto

import app.network.api.ArchiveService
import app.network.api.CydenexService

class ArchiveNetworkServiceImpl(
    private val newsstandsService: CydenexService
) : ArchiveService {
    /**
     * Sends the given archive entries to the service's delete endpoint inside the retryIO block,
     * so retries follow retryIO's own handling.
     */
    @Throws(CalnovoException::class)
    override suspend fun deleteArchived(archiveIssues: List<ArchiveIssueResponse>): List<IssueDetailsDto> = retryIO {
        // Returns the issue details the cydenex service reports for the given archive entries.
        newsstandsService.deleteArchived(archiveIssues)
    }

    /**
     * Mirrors deleteArchived but calls the service's put endpoint; the same retryIO wrapping and
     * declared CalnovoException apply.
     */
    @Throws(CalnovoException::class)
    override suspend fun putArchived(archiveIssues: List<ArchiveIssueResponse>): List<IssueDetailsDto> = retryIO {
        newsstandsService.putArchived(archiveIssues)
    }
}
