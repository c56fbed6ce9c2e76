/*
 * Gives the story view what it loads and shows. It builds a file URL for the stored HTML of three
 * kinds of story, reads the download flag and image rows from the database, and reads the theme
 * and font size from user preferences. The same three file lookups appear in
 * StoryPlainContentsInteractor, so both resolve the same stored file.
 */
package com.calnovo.sdk.domain.interactor

import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.sdk.data.database.entity.StoriesImageTable
import com.calnovo.sdk.domain.repository.DatabaseRepository
import com.calnovo.sdk.domain.repository.FileSystemRepository
import com.calnovo.sdk.domain.repository.UserRepository
import com.calnovo.sdk.presentation.common.StoryType
import com.calnovo.sdk.presentation.reader.view.custom.ReaderFontSize
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme
import com.calnovo.sdk.presentation.reader.view.custom.getReaderFontSize
import com.calnovo.sdk.presentation.reader.view.custom.getReaderTheme
import javax.inject.Inject

/**
 * What a story page needs: where its stored HTML is, whether it is downloaded, its images and
 * the reader preferences.
 */
class StoryViewInteractor @Inject constructor(
    databaseRepository: DatabaseRepository,
    private val fileSystemRepository: FileSystemRepository,
    private val userRepository: UserRepository
) : BaseStoryInteractor(databaseRepository) {

    /**
     * A file URL of the stored page: an issue story, a featured article or an article preview.
     */
    fun getStoryUrl(storyType: StoryType, publicationId: Int, issueId: Int, storyId: Int): String {
        // Issue stories are stored as story.html in the story's directory, and previews are looked
        // up without a publication id. Only a null file fails here; whether the file exists is not
        // checked.
        val file = when (storyType) {
            StoryType.ISSUE_PAGE -> fileSystemRepository.getStoryFile(publicationId, issueId, storyId, "story.html")
            StoryType.FEATURED -> fileSystemRepository.getArticleFile(publicationId, issueId, storyId)
            StoryType.PREVIEW -> fileSystemRepository.getPreviewArticleFile(issueId, storyId)
        } ?: throw CalnovoErrorType.ContentError("Story $storyId not stored")
        // toURI gives an absolute file: URI, returned as a string.
        return file.toURI().toString()
    }

    /**
     * A missing story or a null flag counts as not downloaded, since only true passes the
     * comparison.
     */
    fun isStoryDownloaded(publicationId: Int, issueId: Int, storyId: Int): Boolean =
        databaseRepository.getStoryById(issueId, storyId)?.isDownloaded == true

    fun getImageList(issueId: Int, storyId: Int): List<StoriesImageTable> =
        databaseRepository.getStoryImages(issueId, storyId)

    fun getStoryImageByImageUrl(issueId: Int, storyId: Int, imageUrl: String): List<StoriesImageTable> =
        databaseRepository.getStoryImageByImageUrl(issueId, storyId, imageUrl)

    fun getReaderThemeFromPreferences(): ReaderTheme = getReaderTheme(userRepository.getReaderTheme())

    /**
     * Both preference getters convert the stored value on every call, so a change takes effect the
     * next time the view asks.
     */
    fun getFontSizeFromPreferences(): ReaderFontSize = getReaderFontSize(userRepository.getReaderFontSize())
}
