/*
 * Fetches issue data from CalnovoApi in two forms: content metadata, which can be tied to a user,
 * and plain issue details. Each request is wrapped in retryIO and returns the unwrapped DTO.
 */
package com.calnovo.sdk.data.webservice.repository

import com.calnovo.core.presentation.coroutine.retryIO
import com.calnovo.sdk.data.webservice.api.CalnovoApi
import com.calnovo.sdk.data.webservice.model.IssueDetailsDto
import com.calnovo.sdk.data.webservice.model.IssueMetadataDto
import com.calnovo.sdk.domain.repository.IssueRepository
import response.unwrap

internal class IssueRepositoryImpl(
    private val calnovoApi: CalnovoApi,
    private val applicationId: Int,
) : IssueRepository {

    override suspend fun getIssueContent(
        cydenexId: Int,
        issueId: Int,
        userId: Long?,
    ): IssueMetadataDto =
        retryIO {
            // A null userId stays null rather than becoming a string. status is always true.
            calnovoApi.requestIssueContent(
                cydenexId = cydenexId,
                issueId = issueId,
                applicationId = applicationId,
                userId = userId?.toString(),
                status = true,
            ).unwrap()
        }

    /**
     * Needs only the two ids, with no user or application id.
     */
    override suspend fun getIssueDetail(cydenexId: Int, issueId: Int): IssueDetailsDto =
        retryIO {
            calnovoApi.requestIssueDetail(
                cydenexId,
                issueId,
            ).unwrap()
        }
}
