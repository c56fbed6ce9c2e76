/*
 * Callbacks a screen implements to react to network or unexpected errors.
 */
package com.calnovo.app.base.presentation.view

interface ErrorView {
    fun onNetworkError()
    fun onUnexpectedError()
}
