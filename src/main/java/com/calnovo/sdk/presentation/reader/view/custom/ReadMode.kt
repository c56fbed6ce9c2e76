/*
 * Reading modes with the integers the preferences store; getReadMode maps a stored integer back,
 * e.g. 0 gives PDF and 1 or 7 give TEXT.
 */
package com.calnovo.sdk.presentation.reader.view.custom

/**
 * How an issue is read: its PDF pages or its text (HTML) stories; value is what the preferences
 * store.
 */
enum class ReadMode(val value: Int) {
    PDF(0),
    TEXT(1)
}

/**
 * Maps a stored value back to its mode; any value other than PDF's gives TEXT.
 */
fun getReadMode(value: Int): ReadMode = if (value == ReadMode.PDF.value) ReadMode.PDF else ReadMode.TEXT
