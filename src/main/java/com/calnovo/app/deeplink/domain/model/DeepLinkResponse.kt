/*
 * Pairs an integer link type with the argument holder built for that type.
 */
package com.calnovo.app.deeplink.domain.model

data class DeepLinkResponse(

    val type: Int,
    val arguments: DeepLinkArguments
)
