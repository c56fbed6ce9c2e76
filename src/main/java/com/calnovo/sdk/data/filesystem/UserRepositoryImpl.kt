/*
 * Persists SDK ids and reader display preferences in the injected SharedPreferences. Getters
 * return a fixed fallback when a key was never written. For auto-delete and reader mode, the
 * fallback comes from CalnovoConfiguration first and a built-in constant second. Int values are
 * written through storeIntValue, while long, float and string values are edited directly. Every
 * write uses apply semantics.
 */
package com.calnovo.sdk.data.filesystem

import android.content.SharedPreferences
import androidx.core.content.edit
import com.calnovo.sdk.CalnovoConfiguration
import com.calnovo.sdk.domain.repository.UserRepository
import com.calnovo.sdk.presentation.reader.view.custom.AutoDeleteMode
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode
import com.calnovo.sdk.presentation.reader.view.custom.ReaderFontSize
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme
import javax.inject.Inject
import javax.inject.Singleton

private const val CYDENEX_ID = "sdk_cydenex_id"
private const val PROJECT_ID = "sdk_project_id"
/**
 * Returned by getCydenexId when no id has been stored. The same -1 sentinel applies to the project
 * id and, as a long, to the user id.
 */
private const val MISSING_CYDENEX_ID = -1
private const val MISSING_PROJECT_ID = -1
private const val DEFAULT_AUTO_DELETE_MODE = "default_auto_delete_mode"
private const val DEFAULT_READER_MODE = "default_reader_mode"
const val USER_ID = "sdk_user_id"
const val MISSING_OWNER_ID = -1L

@Singleton
class UserRepositoryImpl @Inject constructor(
        private val sharedPreferences: SharedPreferences,
        private val calnovoConfiguration: CalnovoConfiguration) : UserRepository {

    /**
     * Each constant carries a fixed Int value: 0, 1 or 2.
     */
    enum class SdkUserAuthType(val value: Int) {
        NONE(0),
        GUEST(1),
        USER(2)
    }

    override fun setCydenexId(cydenexId: Int) {
        storeIntValue(CYDENEX_ID, cydenexId)
    }

    override fun getCydenexId(): Int {
        return sharedPreferences.getInt(CYDENEX_ID, MISSING_CYDENEX_ID)
    }

    override fun setProjectId(projectId: Int) {
        storeIntValue(PROJECT_ID, projectId)
    }

    override fun getProjectId(): Int {
        return sharedPreferences.getInt(PROJECT_ID, MISSING_PROJECT_ID)
    }

    override fun setUserId(value: Long) {
        sharedPreferences.edit().putLong(USER_ID, value).apply()
    }

    override fun getUserId(): Long {
        return sharedPreferences.getLong(USER_ID, MISSING_OWNER_ID)
    }

    override fun getReaderTheme(): Int {
        // The theme is stored under "calnovo_reader_mode", while the reader mode uses
        // DEFAULT_READER_MODE. These are two separate keys.
        return sharedPreferences.getInt("calnovo_reader_mode", ReaderTheme.LIGHT.value)
    }

    override fun setReaderTheme(theme: Int) {
        storeIntValue("calnovo_reader_mode", theme)
    }

    override fun getReaderFontSize(): Float {
        return sharedPreferences.getFloat("calnovo_reader_font_size", ReaderFontSize.S6.value)
    }

    override fun setReaderFontSize(size: Float) {
        sharedPreferences.edit().putFloat("calnovo_reader_font_size", size).apply()
    }

    override fun getReaderScreenBrightness(): Int {
        // -1 is returned when no brightness has been saved.
        return sharedPreferences.getInt("calnovo_reader_screen_brightness", -1)
    }

    override fun setReaderScreenBrightness(brightness: Int) {
        storeIntValue("calnovo_reader_screen_brightness", brightness)
    }

    override fun getDefaultAutoDeleteMode(): AutoDeleteMode {
        // A stored name takes precedence. If there is none, the configured default is used, and if
        // that is null too, NEVER. first throws NoSuchElementException if the stored string
        // matches no constant name.
        val value = sharedPreferences.getString(DEFAULT_AUTO_DELETE_MODE, calnovoConfiguration.defaultAutoDeleteMode?.name ?: AutoDeleteMode.NEVER.name)
        return  AutoDeleteMode.values().first { it.name == value }
    }

    override fun setDefaultAutoDeleteMode(value: AutoDeleteMode) {
        sharedPreferences.edit().putString(DEFAULT_AUTO_DELETE_MODE, value.name).apply()
    }

    override fun getDefaultReaderMode(): Int {
        // The configured mode, or TEXT when none is configured, is used only while
        // DEFAULT_READER_MODE has never been written. Once setDefaultReaderMode runs, the stored
        // value always wins.
        val value = calnovoConfiguration.defaultReaderMode?.value ?: ReadMode.TEXT.value
        return sharedPreferences.getInt(DEFAULT_READER_MODE, value)
    }

    override fun setDefaultReaderMode(mode: Int) {
        storeIntValue(DEFAULT_READER_MODE, mode)
    }

    /**
     * The androidx edit block defaults to commit = false, so the value is applied in memory at
     * once and written to disk asynchronously.
     */
    private fun storeIntValue(key: String, value: Int) {
        sharedPreferences.edit {
            putInt(key, value)
        }
    }

}
