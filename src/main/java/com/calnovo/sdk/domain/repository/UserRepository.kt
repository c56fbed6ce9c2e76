package com.calnovo.sdk.domain.repository

import com.calnovo.sdk.presentation.reader.view.custom.AutoDeleteMode

/**
 * Stored user and reader preferences; every property is read and written directly by callers.
 */
interface UserRepository {
    var userId: Long
    var projectId: Int
    var cydenexId: Int
    var readerTheme: Int
    var defaultReaderMode: Int
    var readerFontSize: Float
    var readerScreenBrightness: Int
    var defaultAutoDeleteMode: AutoDeleteMode
}
