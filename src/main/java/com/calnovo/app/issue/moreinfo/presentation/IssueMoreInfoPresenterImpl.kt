/*
 * Forwards the more-info screen's calls: category navigation goes to IssueListNavigator, and both
 * tracking calls go straight to AnalyticsTracker with unchanged arguments. It keeps no state, so
 * the calls may come in any order.
 */
package com.calnovo.app.issue.moreinfo.presentation

import app.analytics.AnalyticsTracker
import com.calnovo.app.issue.main.navigator.IssueListNavigator
import javax.inject.Inject

/**
 * Presenter responsable for the more info of the issue.
 *
 * <p>
 * Applies Presenter pattern
 *
 */
class IssueMoreInfoPresenterImpl @Inject constructor(
    private val issueMoreInfoInteractor: AnalyticsTracker,
    private val issueListNavigator: IssueListNavigator
) : IssueMoreInfoPresenter {

    override fun navigateToIssueCategory(categoryId: Int, categoryTitle: String) {
        // Both id and title pass through unchanged, with no check that the category exists.
        issueListNavigator.navigateToCategoryIssueList(categoryId, categoryTitle)
    }

    override fun trackEventClickCategoryIssueProfile(
        publicationId: String,
        issueId: String,
        categoryId: String
    ) {
        // Returning the tracker call only passes its Unit result through.
        return issueMoreInfoInteractor.trackEventClickCategoryIssueProfile(
            publicationId = publicationId,
            issueId = issueId,
            categoryId = categoryId
        )
    }

    override fun trackScreen(
        publicationId: String,
        issueId: String
    ) {
        return issueMoreInfoInteractor.trackScreen(
            publicationId = publicationId,
            issueId = issueId
        )
    }
}
