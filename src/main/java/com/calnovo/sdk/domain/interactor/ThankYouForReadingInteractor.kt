/*
 * Loads the issue row the thank-you-for-reading page shows and turns a missing issue into an
 * error.
 */
package com.calnovo.sdk.domain.interactor

import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.sdk.data.database.entity.IssuesTable
import com.calnovo.sdk.domain.repository.DatabaseRepository
import javax.inject.Inject

/**
 * The issue shown on the thank-you-for-reading page.
 */
class ThankYouForReadingInteractor @Inject constructor(
    private val databaseRepository: DatabaseRepository
) {
    /**
     * Fails with ContentError instead of returning null, so callers always get an issue row.
     */
    suspend fun getIssue(issueId: Int): IssuesTable =
        databaseRepository.getIssue(issueId) ?: throw CalnovoErrorType.ContentError("Issue not exists")
}
