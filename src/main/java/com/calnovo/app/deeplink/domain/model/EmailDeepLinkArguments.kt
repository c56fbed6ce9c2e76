/*
 * Holds one email value in the inherited argument map under the key "email".
 */
package com.calnovo.app.deeplink.domain.model

class EmailDeepLinkArguments : DeepLinkArguments() {
    fun addEmail(email: String) {
        arguments["email"] = email
    }

    val email: String
        get() = arguments["email"]!! as String
}
