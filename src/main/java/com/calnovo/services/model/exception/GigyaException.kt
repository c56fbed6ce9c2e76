package com.calnovo.services.model.exception

/**
 * A Gigya error: its error code and message, a key naming the error text to show, and, for a
 * validation failure, the code of the failed validation.
 */
class GigyaException(
    val errorCode: Int,
    message: String?,
    val errorKey: String,
    val validationCode: Int? = null
) : Exception(message)
