/*
 * Builds a DownloadIssueRequest from issue metadata and content lists, gating each part on the
 * reading modes read from readerConfigurationRepository. PDF page data is kept only while PDF
 * reading mode is on, and stories, sections and ads only while text reading mode is on; a disabled
 * mode turns its lists into null even when content was supplied. Identifiers, names, cover, date,
 * database choice and user fields pass through unchanged.
 */
package com.calnovo.sdk.presentation.download

import com.calnovo.sdk.data.webservice.model.AdDto
import com.calnovo.sdk.data.webservice.model.PageDto
import com.calnovo.sdk.data.webservice.model.SectionDto
import com.calnovo.sdk.data.webservice.model.StoryDto
import com.calnovo.sdk.domain.repository.ReaderConfigurationRepository
import com.calnovo.sdk.presentation.download.model.DownloadIssueRequest

import java.util.Date

/**
 * Holds no state beyond the repository, so one instance can build any number of requests.
 */
class DownloadIssueRequestFactory(private val readerConfigurationRepository: ReaderConfigurationRepository) {
    fun create(
        publicationId: Int,
        issueId: Int,
        legacyIssueId: Int,
        publicationName: String,
        issueName: String,
        coverUrl: String,
        publishDate: Date,
        hasPdfLatestVersion: Boolean,
        hasXmlLatestVersion: Boolean,
        allowPdf: Boolean,
        allowXml: Boolean,
        pageDtoList: List<PageDto>?,
        storyDtoList: List<StoryDto>?,
        sectionsDtoList: List<SectionDto>?,
        adsDtoList: List<AdDto>?,
        useLegacyDatabase: Boolean,
        sdkUserId: Long,
        sdkUserAuthType: Int
    ): DownloadIssueRequest {
        // Both mode flags are read once here and reused for every field below, so all fields of
        // one request agree on the same configuration.
        val isPdfReadingModeEnabled = readerConfigurationRepository.isPdfReadingModeEnabled
        val isTextReadingModeEnabled = readerConfigurationRepository.isTextReadingModeEnabled
        // Each content flag requires both the issue to offer the format and that mode to be
        // enabled; for example, hasXmlLatestVersion true with text mode off yields false.
        return DownloadIssueRequest(
            publicationId, issueId, legacyIssueId, publicationName, issueName, coverUrl, publishDate,
            isPdfReadingModeEnabled && hasPdfLatestVersion,
            isTextReadingModeEnabled && hasXmlLatestVersion,
            isPdfReadingModeEnabled && allowPdf,
            isTextReadingModeEnabled && allowXml,
            pages = if (!isPdfReadingModeEnabled) null else pageDtoList,
            stories = if (!isTextReadingModeEnabled) null else storyDtoList,
            sections = if (!isTextReadingModeEnabled) null else sectionsDtoList,
            ads = if (!isTextReadingModeEnabled) null else adsDtoList,
            useLegacyDatabase, sdkUserId, sdkUserAuthType
        )
    }
}
