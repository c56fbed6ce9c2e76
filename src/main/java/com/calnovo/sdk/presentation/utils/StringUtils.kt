/*
 * Stateless text helpers, each marked @JvmStatic so Java code can call them on the object without
 * going through INSTANCE.
 */
package com.calnovo.sdk.presentation.utils

import android.util.Patterns
import java.net.URI
import java.security.MessageDigest

/**
 * Text checks and hashing used by the reader.
 */
object StringUtils {

    @JvmStatic
    fun isEmptyOrNull(text: String?): Boolean = text.isNullOrEmpty()

    /**
     * True for a URL with a scheme, such as "https://example.com/page"; relative links are not
     * absolute.
     */
    @JvmStatic
    fun isAbsoluteUrl(url: String): Boolean =
        try {
            // Text the URI parser rejects, for instance one holding a space, throws and is
            // reported as not absolute; a scheme-relative "//host/path" parses but has no scheme,
            // so it is false too.
            URI(url).isAbsolute
        } catch (e: Exception) {
            false
        }

    /**
     * matches() requires the whole text to be an address, so leading or trailing spaces make it
     * false.
     */
    @JvmStatic
    fun isEmail(text: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(text).matches()

    /**
     * Lower-case hexadecimal MD5 of the text's UTF-8 bytes.
     */
    @JvmStatic
    fun convertToMD5(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
}
