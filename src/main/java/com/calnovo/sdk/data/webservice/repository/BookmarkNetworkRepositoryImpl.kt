/*
 * Syncs a user's bookmarks with the server through CalnovoApi. It deletes bookmarks by id, reads
 * them page by page from a given date, and uploads story and PDF bookmarks together. User and
 * project ids are read from UserRepository inside each retryIO block, so they are fetched at call
 * time rather than held by the class.
 */
package com.calnovo.sdk.data.webservice.repository

import androidx.compose.runtime.Stable
import com.calnovo.core.presentation.coroutine.retryIO
import com.calnovo.sdk.data.webservice.api.CalnovoApi
import com.calnovo.sdk.data.webservice.model.BookmarkDeleteRequestDto
import com.calnovo.sdk.data.webservice.model.BookmarkDto
import com.calnovo.sdk.data.webservice.model.toApiFormat
import com.calnovo.sdk.data.webservice.model.toBookmarkRequestDto
import com.calnovo.sdk.domain.model.external.PdfBookmark
import com.calnovo.sdk.domain.model.external.StoryBookmark
import com.calnovo.sdk.domain.repository.BookmarkNetworkRepository
import com.calnovo.sdk.domain.repository.UserRepository
import response.unwrap
import java.util.Date

@Stable
internal class BookmarkNetworkRepositoryImpl(
    private val calnovoApi: CalnovoApi,
    private val userRepository: UserRepository,
) : BookmarkNetworkRepository {
    /**
     * Each id is wrapped in its own BookmarkDeleteRequestDto. The API result is not unwrapped, and
     * an empty list is still sent as an empty request.
     */
    override suspend fun deleteBookmarks(bookmarkIds: List<String>) {
        retryIO {
            calnovoApi.deleteBookmarks(bookmarkIds.map { BookmarkDeleteRequestDto(id = it) })
        }
    }

    /**
     * The user id is stringified and the date converted with toApiFormat. page is passed through
     * unchanged, so the caller drives paging.
     */
    override suspend fun getBookmarks(from: Date, page: Int): List<BookmarkDto> =
        retryIO {
            calnovoApi.getBookmarks(
                userId = userRepository.getUserId().toString(),
                fromDate = from.toApiFormat(),
                page = page,
            ).unwrap()
        }

    override suspend fun putBookmarks(
        storyBookmarks: List<StoryBookmark>,
        pdfBookmarks: List<PdfBookmark>,
    ) {
        retryIO {
            // The project id is read once per attempt and stamped into every request DTO.
            val projectId = userRepository.getProjectId().toString()
            // Story bookmarks come first, followed by PDF bookmarks, all in one request. If both
            // lists are empty, an empty list is still sent.
            val bookmarks = storyBookmarks.map { it.toBookmarkRequestDto(projectId) }
                .plus(pdfBookmarks.map { it.toBookmarkRequestDto(projectId) })

            calnovoApi.putBookmarks(bookmarks)
        }
    }
}
