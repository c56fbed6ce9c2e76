package com.calnovo.services.model.exception

/**
 * Thrown when a purchase could not be verified.
 */
class CalnovoVerificationException : Exception()
