/*
 * Reads and saves the reader's font size, theme and screen brightness through UserRepository, and
 * empties the article and preview-article directories through FileSystemRepository. Font size and
 * theme are stored as their raw value and turned back into ReaderFontSize and ReaderTheme by
 * getReaderFontSize and getReaderTheme, while brightness passes through as an Int.
 */
package com.calnovo.sdk.domain.interactor

import com.calnovo.sdk.domain.repository.FileSystemRepository
import com.calnovo.sdk.domain.repository.UserRepository
import com.calnovo.sdk.presentation.reader.view.custom.ReaderFontSize
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme
import com.calnovo.sdk.presentation.reader.view.custom.getReaderFontSize
import com.calnovo.sdk.presentation.reader.view.custom.getReaderTheme

import javax.inject.Inject

class ArticleReaderInteractor @Inject constructor(
    private val userRepository: UserRepository,
    private val fileSystemRepository: FileSystemRepository) {

    fun deleteArticle() {
        // Empties the article directory before the preview directory, and each path is fetched
        // from the repository at call time.
        fileSystemRepository.deleteDirectoryContents(fileSystemRepository.getArticleDir())
        fileSystemRepository.deleteDirectoryContents(fileSystemRepository.getPreviewArticleDir())
    }

    fun getFontSizeFromPreferences(): ReaderFontSize {
        return getReaderFontSize(userRepository.getReaderFontSize())
    }

    fun getReaderScreenBrightnessFromPreferences(): Int {
        return userRepository.getReaderScreenBrightness()
    }

    fun getReaderThemeFromPreferences(): ReaderTheme {
        return getReaderTheme(userRepository.getReaderTheme())
    }

    fun saveFontSizeOnPreferences(fontSize: ReaderFontSize) {
        userRepository.setReaderFontSize(fontSize.value)
    }

    fun saveReaderThemeOnPreferences(viewMode: ReaderTheme) {
        userRepository.setReaderTheme(viewMode.value)
    }

    /**
     * Brightness is stored as given, with no range check here.
     */
    fun saveScreenBrightnessOnPreferences(brightness: Int) {
        userRepository.setReaderScreenBrightness(brightness)
    }
}
