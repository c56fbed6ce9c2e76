package com.calnovo.app.reader.domain.model

/**
 * The answer of a checkout request for an issue, and whether the issue is stored on the device.
 */
data class CheckoutState(
    val issueId: Int,
    val publicationId: Int,
    val checkout: Boolean,
    val issueExists: Boolean = false
)
