package com.calnovo.app.issue.main.presentation.view

import javax.inject.Inject

/**
 * Presenter that loads the issue main view.
 *
 * <p>
 * Applies Presenter pattern
 *
 */
class IssueMainPresenterImpl @Inject constructor(
    private val view: IssueMainView
) : IssueMainPresenter {

    /**
     * The view is set up in a fixed order: header, size, options, then listeners last.
     */
    override fun loadView() {
        view.setHeader()
        view.setIssueSize()
        view.setOptions()
        view.setListeners()
    }
}
