/*
 * Parses with each backend pattern in turn, takes the first one that succeeds and formats it in
 * the device locale and time zone. format(Date) is that last step on its own.
 */
package com.calnovo.core.presentation.extension

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Shows a backend date ("yyyy-MM-dd", optionally followed by a time) in the device's medium date style.
 * Returns null when there is no date or it cannot be read.
 */
object DateFormatter {

    private val patterns = listOf("yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd")

    fun format(date: String?): String? {
        if (date.isNullOrBlank()) return null
        // A new SimpleDateFormat is made for each attempt, since that class is not thread-safe. A
        // pattern that throws ParseException yields null, and the next pattern is tried.
        val parsed = patterns.firstNotNullOfOrNull { pattern ->
            try {
                SimpleDateFormat(pattern, Locale.US).parse(date)
            } catch (e: ParseException) {
                null
            }
        } ?: return null
        return format(parsed)
    }

    fun format(date: Date?): String? = date?.let { DateFormat.getDateInstance(DateFormat.MEDIUM).format(it) }
}
