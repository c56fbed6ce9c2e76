/*
 * Reads the stored reader theme from UserRepository and maps its raw value to a ReaderTheme
 * through getReaderTheme, the same conversion ArticleReaderInteractor uses.
 */
package com.calnovo.sdk.domain.interactor

import com.calnovo.sdk.domain.repository.UserRepository
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme
import com.calnovo.sdk.presentation.reader.view.custom.getReaderTheme

import javax.inject.Inject

class CoverImageInteractor @Inject constructor(private val userRepository: UserRepository) {

    fun getReaderThemeFromPreferences(): ReaderTheme {
        return getReaderTheme(userRepository.getReaderTheme())
    }
}
