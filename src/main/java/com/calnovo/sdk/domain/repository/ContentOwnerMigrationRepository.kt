/*
 * Two suspending updates, one for issues and one for bookmarks, each given the new owner's id.
 */
package com.calnovo.sdk.domain.repository

/**
 * Hands the content a guest stored over to the user who signed in.
 */
interface ContentOwnerMigrationRepository {
    suspend fun updateIssues(userId: Long)
    suspend fun updateBookmarks(userId: Long)
}
