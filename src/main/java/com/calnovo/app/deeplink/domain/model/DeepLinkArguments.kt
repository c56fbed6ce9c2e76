/*
 * Base holder whose protected map keeps each subclass's link values by string key.
 */
package com.calnovo.app.deeplink.domain.model

open class DeepLinkArguments {
    protected var arguments = mutableMapOf<String, Any>()
}
