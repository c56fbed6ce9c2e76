/*
 * Function values that turn library data into other layers' models: stored issue rows into archive
 * service requests, issue identifiers and presentation issues into reader ArchiveState values, and
 * story or PDF bookmarks into presentation BookmarkItem values. Both bookmark mappers can attach
 * issue details by passing a database row through MAP_LIBRARY_ISSUE_DATABASE_TABLE and then
 * toIssueItem. The lambdas are stateless, share nothing and can be called in any order.
 */
package com.calnovo.app.library.domain.mapper

import reader.model.ArchiveState
import com.calnovo.app.library.presentation.model.BookmarkItem
import com.calnovo.app.library.presentation.model.IssueItem
import com.calnovo.database_app.mapper.MAP_LIBRARY_ISSUE_DATABASE_TABLE
import com.calnovo.database_app.model.dao.LibraryIssueTable
import com.calnovo.sdk.CalnovoProPreferences
import com.calnovo.sdk.domain.model.external.PdfBookmark
import com.calnovo.sdk.domain.model.external.StoryBookmark
import com.calnovo.services.model.response.AccessTypeDto
import com.calnovo.services.model.response.ArchiveIssueResponse
import app.environment.toIssueItem

/**
 * Builds the archive request from the stored row, picking the context id by the row's access type;
 * archiveScope is always 1.
 */
val mapArchiveIssueDto: (LibraryIssueTable, Long) -> ArchiveIssueResponse =
    { libraryIssueTable, issueId ->
        val context: Long
        val accessTypeDto: Int

        // Access type codes sent to the archive service: 1 entitlement, 2 checkout, 0 otherwise
        val accessType = libraryIssueTable.accessType
        when (accessType) {
            // The stored int is matched against enum ordinals, so reordering AccessTypeDto entries
            // changes which rows land in each branch.
            AccessTypeDto.ENTITLEMENT.ordinal -> {
                // For an entitlement the context is the row's entitlement id.
                context = libraryIssueTable.entitlementId
                accessTypeDto = 1
            }
            AccessTypeDto.CHECKOUT.ordinal -> {
                // For a checkout the context is the row's checkout id instead.
                context = libraryIssueTable.checkoutId
                accessTypeDto = 2
            }
            else -> {
                // Any other access type sends a zero context with access type 0.
                context = 0L
                accessTypeDto = 0
            }
        }

        ArchiveIssueResponse(
                context = context,
                accessTypeDto = accessTypeDto,
                issueId = libraryIssueTable.issueId,
                archiveScope = 1
        )
    }

/**
 * Builds an archive state from a stored issue identifier plus the given flag; isCheckout is
 * omitted, so ArchiveState's default applies.
 */
val mapIssueIdentifierToArchiveDto: (CalnovoProPreferences.IssueViewIdentifier, Boolean) -> ArchiveState =
    { issueViewIdentifier, isArchived ->
        ArchiveState(
                publicationId = issueViewIdentifier.publicationId,
                issuedId = issueViewIdentifier.issueId,
                archived = isArchived
        )
    }

/**
 * Unlike the identifier mapper, this one carries the item's checkout flag into the archive state.
 */
val mapArchive: (IssueItem) -> ArchiveState =
    { issueItem ->
        ArchiveState(
                publicationId = issueItem.publicationId,
                issuedId = issueItem.issueId,
                archived = issueItem.isArchived,
                isCheckout = issueItem.isCheckout
        )
    }

/**
 * Maps a story bookmark into the shared bookmark model, filling every PDF-only field with null and
 * folioNumber with an empty string.
 */
val mapStoryBookmark: (StoryBookmark, LibraryIssueTable?) -> BookmarkItem =
    { storyBookmark, libraryIssueTable ->

        val issueItem = if (libraryIssueTable != null) {
            // The row is first converted to its database model, then to the presentation issue.
            val libraryIssueDdo = MAP_LIBRARY_ISSUE_DATABASE_TABLE(libraryIssueTable)
            libraryIssueDdo.toIssueItem()
        }
        else {
            // Without a stored issue row, the bookmark has no publication info.
            null
        }

        BookmarkItem(
                bookmarkId = storyBookmark.bookmarkId,
                publicationInfo = issueItem,
                isPdf = false,
                publicationId = storyBookmark.publicationId,
                issueId = storyBookmark.issueId,
                storyId = storyBookmark.storyId,
                pdfPageIndex = null,
                publicationName = storyBookmark.publicationName.orEmpty(),
                issueName = storyBookmark.issueName.orEmpty(),
                storyTitle = storyBookmark.storyTitle,
                storyThumbnail = storyBookmark.storyThumbnail,
                pdfThumbnail = null,
                issueCover = storyBookmark.issueCover.orEmpty(),
                folioNumber = "",
                createdAt = storyBookmark.createdAt,
                publishDate = storyBookmark.publishDate,
                ownerId = storyBookmark.ownerId.toLong(),
                fingerprint = storyBookmark.fingerprint
        )
    }

/**
 * Maps a PDF bookmark into the same model as stories: story fields become null, the page index and
 * thumbnail come from the PDF bookmark, and createdAt is taken from its updatedAt.
 */
val mapPdfBookmark: (PdfBookmark, LibraryIssueTable?) -> BookmarkItem =
    { pdfBookmark, libraryIssueTable ->

        val issueItem = if (libraryIssueTable != null) {
            // Issue details come through the same two-step conversion as for story bookmarks.
            val libraryIssueDdo = MAP_LIBRARY_ISSUE_DATABASE_TABLE(libraryIssueTable)
            libraryIssueDdo.toIssueItem()
        }
        else {
            // A missing row leaves publicationInfo null, while names and cover fall back to empty
            // strings.
            null
        }

        BookmarkItem(
                bookmarkId = pdfBookmark.pdfBookmarkId,
                publicationInfo = issueItem,
                isPdf = true,
                publicationId = pdfBookmark.publicationId,
                issueId = pdfBookmark.issueId,
                storyId = null,
                pdfPageIndex = pdfBookmark.pdfIndex,
                publicationName = pdfBookmark.publicationName.orEmpty(),
                issueName = pdfBookmark.issueName.orEmpty(),
                storyTitle = null,
                storyThumbnail = null,
                pdfThumbnail = pdfBookmark.pdfThumbnail,
                issueCover = pdfBookmark.issueCover.orEmpty(),
                folioNumber = pdfBookmark.folioNumber,
                createdAt = pdfBookmark.updatedAt,
                publishDate = pdfBookmark.publishDate,
                ownerId = pdfBookmark.ownerId.toLong(),
                fingerprint = pdfBookmark.fingerprint
        )
    }
