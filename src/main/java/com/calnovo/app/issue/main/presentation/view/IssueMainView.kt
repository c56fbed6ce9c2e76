package com.calnovo.app.issue.main.presentation.view

/**
 * View that presents the issue details.
 *
 * <p>
 * Applies View interface
 *
 */

interface IssueMainView {
    /**
     * Called by the presenter in the order declared here.
     */
    fun setHeader()
    fun setIssueSize()
    fun setOptions()
    fun setListeners()
}
