/*
 * Turns a stored story file into plain text. It picks the file by story type, checks that it
 * exists, reads it whole and passes the HTML through HtmlCleanerInteractor.
 */
package com.calnovo.sdk.domain.interactor.content

import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.sdk.domain.interactor.html.HtmlCleanerInteractor
import com.calnovo.sdk.domain.repository.FileSystemRepository
import com.calnovo.sdk.presentation.common.StoryType
import javax.inject.Inject

/**
 * The text of a stored story or article without markup, for reading it aloud.
 */
class StoryPlainContentsInteractor @Inject constructor(
    private val fileSystemRepository: FileSystemRepository,
    private val htmlCleanerInteractor: HtmlCleanerInteractor
) {

    /**
     * Reads the file the reader stored for the story: an issue story, a featured article or an
     * article preview.
     */
    suspend fun getContents(storyType: StoryType, publicationId: Int, issueId: Int, storyId: Int): String {
        // These are the same lookups as StoryViewInteractor.getStoryUrl, so the text read here
        // comes from the page the reader shows.
        val file = when (storyType) {
            StoryType.ISSUE_PAGE -> fileSystemRepository.getStoryFile(publicationId, issueId, storyId, "story.html")
            StoryType.FEATURED -> fileSystemRepository.getArticleFile(publicationId, issueId, storyId)
            StoryType.PREVIEW -> fileSystemRepository.getPreviewArticleFile(issueId, storyId)
        }
        // Unlike getStoryUrl, a path with no file behind it also fails here.
        if (file == null || !file.exists()) {
            throw CalnovoErrorType.ContentError("Story $storyId of issue $issueId is not stored")
        }
        // readText loads the whole file into memory, decoding it as UTF-8.
        return htmlCleanerInteractor.cleanHtml(file.readText())
    }
}
