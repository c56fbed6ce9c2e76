package com.calnovo.app.issue.main.presentation.view

/**
 * Presenter that presents the issue top side view and interacts with the view.
 *
 * <p>
 * Applies Presenter interface
 *
 */
interface IssueMainPresenter {
    /**
     * It is responsible for loading the view, it can render the header,
     * set the size of the issue and the holder options (allocate where each view should be)
     */
    fun loadView()
}
