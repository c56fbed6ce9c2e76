/*
 * Callbacks the presenter uses beyond loading and error display: closing the dialog and reporting
 * a forbidden download.
 */
package com.calnovo.app.issue.latestissues.presentation

import com.calnovo.app.base.presentation.view.ErrorView
import com.calnovo.app.base.presentation.view.LoadingView

interface ReadLatestIssueView : LoadingView, ErrorView {
    fun hide()
    fun showForbiddenDownloadError(publicationId: Int, issueId: Int)
}
