/*
 * Supplies an optional AuthStateListener; an empty Optional means none is available.
 */
package com.calnovo.auth.data

import java.util.Optional

interface TokenCallbackProvider {
    fun tokenCallback(): Optional<AuthStateListener>
}
