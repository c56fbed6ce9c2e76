/*
 * Reader themes with their stored integers, plus an Int extension that does the same lookup; e.g.
 * 2 gives GREY and 9 gives LIGHT.
 */
package com.calnovo.sdk.presentation.reader.view.custom

/**
 * Colour theme of the reader; value is what the preferences store.
 */
enum class ReaderTheme(val value: Int) {
    LIGHT(0),
    SEPIA(1),
    GREY(2),
    DARK(3)
}

/**
 * Maps a stored value back to its theme; an unknown value gives LIGHT, the default theme.
 */
fun getReaderTheme(value: Int): ReaderTheme =
    ReaderTheme.values().firstOrNull { it.value == value } ?: ReaderTheme.LIGHT

/**
 * The extension would compile to the same static getReaderTheme(int) signature as the function
 * above, so it needs another JVM name.
 */
@JvmName("toReaderTheme")
fun Int.getReaderTheme(): ReaderTheme = getReaderTheme(this)
