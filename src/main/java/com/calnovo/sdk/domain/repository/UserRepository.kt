package com.calnovo.sdk.domain.repository

import com.calnovo.sdk.presentation.reader.view.custom.AutoDeleteMode

/**
 * Stored user and reader preferences; every value is read and written through its getter and setter.
 */
interface UserRepository {
    fun getUserId(): Long
    fun setUserId(value: Long)
    fun getProjectId(): Int
    fun setProjectId(projectId: Int)
    fun getCydenexId(): Int
    fun setCydenexId(cydenexId: Int)
    fun getReaderTheme(): Int
    fun setReaderTheme(theme: Int)
    fun getDefaultReaderMode(): Int
    fun setDefaultReaderMode(mode: Int)
    fun getReaderFontSize(): Float
    fun setReaderFontSize(size: Float)
    fun getReaderScreenBrightness(): Int
    fun setReaderScreenBrightness(brightness: Int)
    fun getDefaultAutoDeleteMode(): AutoDeleteMode
    fun setDefaultAutoDeleteMode(value: AutoDeleteMode)
}
