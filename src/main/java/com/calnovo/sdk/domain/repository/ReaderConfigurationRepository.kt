/*
 * Two read-only flags, one for PDF pages and one for text.
 */
package com.calnovo.sdk.domain.repository

/**
 * Which reading modes the host app enabled for the reader.
 */
interface ReaderConfigurationRepository {
    val isPdfReadingModeEnabled: Boolean
    val isTextReadingModeEnabled: Boolean
}
