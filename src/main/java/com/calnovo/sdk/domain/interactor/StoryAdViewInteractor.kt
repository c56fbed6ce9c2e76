/*
 * Resolves an ad page to its image in the issue's ads directory, under the file name that the file
 * system repository derives from the ad URL. It also supplies the reader theme for showing it.
 */
package com.calnovo.sdk.domain.interactor

import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.sdk.domain.repository.DatabaseRepository
import com.calnovo.sdk.domain.repository.FileSystemRepository
import com.calnovo.sdk.domain.repository.UserRepository
import com.calnovo.sdk.presentation.reader.model.StoryAdViewItem
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme
import com.calnovo.sdk.presentation.reader.view.custom.getReaderTheme
import java.io.File
import java.net.URL
import javax.inject.Inject

/**
 * Finds the downloaded image of an ad page.
 */
class StoryAdViewInteractor @Inject constructor(
    databaseRepository: DatabaseRepository,
    private val fileSystemRepository: FileSystemRepository,
    private val userRepository: UserRepository
) : BaseStoryInteractor(databaseRepository) {

    /**
     * The ad's file in the issue's ads directory; fails when it has not been downloaded.
     */
    suspend fun getAdFile(storyAdViewItem: StoryAdViewItem): File {
        // A null URL fails with ContentError, while a malformed one throws from the URL
        // constructor instead.
        val url = storyAdViewItem.url ?: throw CalnovoErrorType.ContentError("Ad has no image")
        val file = fileSystemRepository.getAdsFile(storyAdViewItem.publicationId, storyAdViewItem.issueId,
            fileSystemRepository.getFileNameFromUrl(URL(url)))
        // A null or missing file means the ad was not downloaded.
        if (file == null || !file.exists()) throw CalnovoErrorType.ContentError("Ad not downloaded")
        return file
    }

    /**
     * Read from the user's preferences on each call.
     */
    fun getReaderThemeFromPreferences(): ReaderTheme = getReaderTheme(userRepository.getReaderTheme())
}
