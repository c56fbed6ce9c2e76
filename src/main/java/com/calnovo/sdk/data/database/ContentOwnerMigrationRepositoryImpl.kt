/*
 * Gives stored content to a user id. updateIssues moves issues with the guest auth type, and
 * updateBookmarks moves story and PDF bookmarks that have no positive owner. Each method does its
 * reads and writes inside one databaseRepository.callInTransaction block, so its rows change as
 * one unit.
 */
package com.calnovo.sdk.data.database

import com.calnovo.sdk.data.filesystem.UserRepositoryImpl
import com.calnovo.sdk.domain.repository.ContentOwnerMigrationRepository
import com.calnovo.sdk.domain.repository.DatabaseRepository
import java.util.concurrent.Callable

/**
 * Issues owned by a guest become the user's issues; bookmarks without an owner or owned by a
 * guest get the user as owner.
 */
class ContentOwnerMigrationRepositoryImpl(
    private val databaseRepository: DatabaseRepository
) : ContentOwnerMigrationRepository {

    override suspend fun updateIssues(userId: Long) {
        databaseRepository.callInTransaction(Callable {
            // Only issues whose ownerAuthType equals the GUEST value change. They get the user id,
            // narrowed to Int with toInt(), and the USER auth type.
            databaseRepository.getIssues()
                .filter { it.ownerAuthType == UserRepositoryImpl.SdkUserAuthType.GUEST.value }
                .forEach { issue ->
                    issue.ownerId = userId.toInt()
                    issue.ownerAuthType = UserRepositoryImpl.SdkUserAuthType.USER.value
                    databaseRepository.createOrUpdateIssue(issue)
                }
        })
    }

    override suspend fun updateBookmarks(userId: Long) {
        databaseRepository.callInTransaction(Callable {
            // Any owner id of zero or below counts as unowned. Both bookmark kinds take the full
            // Long user id.
            databaseRepository.getStoryBookmarks()
                .filter { it.ownerId <= 0 }
                .forEach { bookmark ->
                    bookmark.ownerId = userId
                    databaseRepository.createOrUpdateStoryBookmark(bookmark)
                }
            databaseRepository.getPdfBookmarks()
                .filter { it.ownerId <= 0 }
                .forEach { bookmark ->
                    bookmark.ownerId = userId
                    databaseRepository.createOrUpdatePdfBookmark(bookmark)
                }
        })
    }
}
