/*
 * Two error cases a screen can show, each holding its retry action.
 */
package com.calnovo.app.base.presentation.components

sealed class ErrorState {

    data class NoNetworkConnection(val retryAction: () -> Unit) : ErrorState()
    data class UnexpectedError(val retryAction: () -> Unit) : ErrorState()
}
