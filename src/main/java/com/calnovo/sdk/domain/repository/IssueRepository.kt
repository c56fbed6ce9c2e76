/*
 * Two suspending fetches for one issue: its content metadata, which takes a nullable userId, and
 * its details.
 */
package com.calnovo.sdk.domain.repository

import com.calnovo.sdk.data.webservice.model.IssueDetailsDto
import com.calnovo.sdk.data.webservice.model.IssueMetadataDto

interface IssueRepository {
    suspend fun getIssueContent(cydenexId: Int, issueId: Int, userId: Long?): IssueMetadataDto
    suspend fun getIssueDetail(cydenexId: Int, issueId: Int): IssueDetailsDto
}
