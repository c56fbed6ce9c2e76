/*
 * Stores and reads a product id as a Long.
 */
package com.calnovo.app.deeplink.domain.model

class ProductDeepLinkArguments : DeepLinkArguments() {
    fun addProducId(productId: Long) {
        arguments["productId"] = productId
    }

    val productId: Long
        get() = arguments["productId"]!! as Long
}
