/*
 * Exception that carries only a non-null message and no cause.
 */
package com.calnovo.services.model.exception

class ZenithUnknownErrorException(message: String) : Exception(message)
