/*
 * Null-aware string checks under several names, trimming, and HTML-to-Spanned conversion. The
 * check aliases all reduce to isNullOrEmpty or isNullOrBlank.
 */
package com.calnovo.core.presentation.extension

import android.os.Build
import android.text.Html
import android.text.Spanned

fun isNullOrEmpty(value: String?): Boolean = value.isNullOrEmpty()

fun String?.isEmptyOrNull(): Boolean = isNullOrEmpty()

fun String?.isNullOrEmptyText(): Boolean = isNullOrEmpty()

fun String?.isNullOrEmptyString(): Boolean = isNullOrEmpty()

fun String?.isEmptyText(): Boolean = isNullOrEmpty()

fun String?.isEmptyString(): Boolean = isNullOrEmpty()

fun String?.isNotNullOrEmpty(): Boolean = !isNullOrEmpty()

/**
 * Blank also covers whitespace only: " " is not empty, but it is blank.
 */
fun String?.isNotNullOrBlank(): Boolean = !isNullOrBlank()

val String?.isEmptyOrBlank: Boolean
    get() = isNullOrBlank()

fun String?.nullToEmpty(): String = this ?: ""

/** Drops the surrounding whitespace a configured value may carry. */
fun String.sanitize(): String = trim()

fun String.normalize(): String = trim()

fun String.fromHtml(): Spanned =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
    } else {
        @Suppress("DEPRECATION")
        Html.fromHtml(this)
    }

fun String.toSpanned(): Spanned = fromHtml()

fun <T : android.os.Parcelable> List<T>.toParcelableArrayList(): ArrayList<T> = ArrayList(this)
