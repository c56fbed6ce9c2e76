/*
 * Serves as the base SDK exception, pairing its message with a numeric code that getCode reads
 * back.
 */
package com.calnovo.core.domain.exception

open class CalnovoException(message: String, private val code: Int) : Exception(message) {
    fun getCode() = code
}
