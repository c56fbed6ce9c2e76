/*
 * Contract the issue more-info screen uses to open a category's issue list and report analytics
 * events.
 */
package com.calnovo.app.issue.moreinfo.presentation

interface IssueMoreInfoPresenter {
    fun navigateToIssueCategory(categoryId: Int, categoryTitle: String)
    fun trackScreen(
        publicationId: String,
        issueId: String
    )
    fun trackEventClickCategoryIssueProfile(
        publicationId: String,
        issueId: String,
        categoryId: String
    )
}
