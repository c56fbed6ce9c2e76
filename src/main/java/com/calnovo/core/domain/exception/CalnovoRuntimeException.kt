/*
 * Serves as the runtime-exception base for SDK errors, keeping a numeric code privately beside the
 * message.
 */
package com.calnovo.core.domain.exception

open class CalnovoRuntimeException(message: String, private val code: Int) : RuntimeException(message)
