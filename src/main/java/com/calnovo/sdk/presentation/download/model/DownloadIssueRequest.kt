package com.calnovo.sdk.presentation.download.model

import com.calnovo.sdk.data.webservice.model.AdDto
import com.calnovo.sdk.data.webservice.model.PageDto
import com.calnovo.sdk.data.webservice.model.SectionDto
import com.calnovo.sdk.data.webservice.model.StoryDto
import java.util.Date

/**
 * An issue to download: what it is, which of its formats to fetch (already limited to the
 * enabled reading modes), its content lists, and the SDK user who owns it.
 */
data class DownloadIssueRequest(
    val publicationId: Int,
    val issueId: Int,
    val legacyIssueId: Int,
    val publicationName: String,
    val issueName: String,
    val coverUrl: String,
    val publishDate: Date,
    val hasPdfLatestVersion: Boolean,
    val hasXmlLatestVersion: Boolean,
    val allowPdf: Boolean,
    val allowXml: Boolean,
    val pages: List<PageDto>?,
    val stories: List<StoryDto>?,
    val sections: List<SectionDto>?,
    val ads: List<AdDto>?,
    val useLegacyDatabase: Boolean,
    val sdkUserId: Long,
    val sdkUserAuthType: Int
)
