/*
 * Re-queries both the single-issue and the subscription status for the presenter's current
 * issueDetail.
 */
package com.calnovo.app.issue.magazineprofile.presentation

fun MagazineProfilePresenter.refreshOrderStatus() {
    getSingleIssueStatus(issueDetail)
    getSubscriptionStatus(issueDetail)
}
