/*
 * Two callbacks, one for each kind of failure, with no arguments and no return value.
 */
package com.calnovo.app.issue.latestissues.presentation

/**
 * Implemented by a host activity that shows the read-latest-issue dialog's failures itself.
 */
interface ReadLatestIssueDialogListener {

    fun onNetworkError()

    fun onUnexpectedError()
}
