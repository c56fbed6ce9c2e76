package com.calnovo.sdk.presentation.download

import com.calnovo.sdk.data.webservice.model.AdDto
import com.calnovo.sdk.data.webservice.model.PageDto
import com.calnovo.sdk.data.webservice.model.SectionDto
import com.calnovo.sdk.data.webservice.model.StoryDto
import com.calnovo.sdk.domain.repository.ReaderConfigurationRepository
import com.calnovo.sdk.presentation.download.model.DownloadIssueRequest

import java.util.Date

/**
 * Builds download requests limited to the reading modes the reader configuration currently
 * enables.
 */
class DownloadIssueRequestFactory(private val readerConfigurationRepository: ReaderConfigurationRepository) {
    fun create(
        publicationId: Int,
        issueId: Int,
        accountId: Int,
        publicationName: String,
        issueName: String,
        coverImage: String,
        publishDate: Date,
        hasPdf: Boolean,
        hasText: Boolean,
        hasPdfPages: Boolean,
        hasTextPages: Boolean,
        pages: List<PageDto>?,
        stories: List<StoryDto>?,
        sections: List<SectionDto>?,
        ads: List<AdDto>?,
        isAutoDownload: Boolean,
        timestamp: Long,
        downloadPriority: Int
    ): DownloadIssueRequest {
        // Both flags are read once so every field of one request reflects the same configuration.
        val isPdfReadingModeEnabled = readerConfigurationRepository.isPdfReadingModeEnabled
        val isTextReadingModeEnabled = readerConfigurationRepository.isTextReadingModeEnabled
        // Each content flag requires both the issue to offer the format and that mode to be
        // enabled; for example, hasText true with text mode off yields false.
        return DownloadIssueRequest(
            publicationId, issueId, accountId, publicationName, issueName, coverImage, publishDate,
            isPdfReadingModeEnabled && hasPdf,
            isTextReadingModeEnabled && hasText,
            isPdfReadingModeEnabled && hasPdfPages,
            isTextReadingModeEnabled && hasTextPages,
            pages = if (!isPdfReadingModeEnabled) null else pages,
            stories = if (!isTextReadingModeEnabled) null else stories,
            sections = if (!isTextReadingModeEnabled) null else sections,
            ads = if (!isTextReadingModeEnabled) null else ads,
            isAutoDownload, timestamp, downloadPriority
        )
    }
}
