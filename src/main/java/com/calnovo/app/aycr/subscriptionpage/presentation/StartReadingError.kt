/*
 * Closed set of start-reading failures; the activity's render maps each to a dialog or a snackbar,
 * and UserCancelled shares UnexpectedError's message.
 */
package com.calnovo.app.aycr.subscriptionpage.presentation

sealed class StartReadingError {

    object UnexpectedError : StartReadingError()
    object NetworkError : StartReadingError()
    object GoogleIapFailure : StartReadingError()
    object BillingUnavailable : StartReadingError()
    object ItemUnavailable : StartReadingError()
    object ItemAlreadyOwned : StartReadingError()
    object UserCancelled : StartReadingError()
}
