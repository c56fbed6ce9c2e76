/*
 * Three suspending calls: delete by string ids, read bookmarks from a date one page at a time, and
 * upload story and PDF bookmarks in one call.
 */
package com.calnovo.sdk.domain.repository

import com.calnovo.sdk.data.webservice.model.BookmarkDto
import com.calnovo.sdk.domain.model.external.PdfBookmark
import com.calnovo.sdk.domain.model.external.StoryBookmark
import java.util.Date

interface BookmarkNetworkRepository {
    suspend fun deleteBookmarks(bookmarkIds: List<String>)
    suspend fun getBookmarks(from: Date, page: Int): List<BookmarkDto>
    suspend fun putBookmarks(storyBookmarks: List<StoryBookmark>, pdfBookmarks: List<PdfBookmark>)
}
