/*
 * Returns a list, so callers may try several passwords in turn.
 */
package com.calnovo.sdk.domain.repository

interface PdfPasswordRepository {
    /**
     * The passwords that may open the issue's PDF pages, cached after the first fetch.
     */
    suspend fun getPdfPassword(issueId: Int): List<String>
}
