/*
 * Opens the issue's table-of-contents stories at the chosen position and then records the card
 * click for tracking.
 */
package com.calnovo.app.issue.magazineprofile.presentation

import com.calnovo.sdk.R
import com.calnovo.sdk.article.domain.model.IssueArticleId
import com.calnovo.sharing.model.SharingOrigin

internal suspend fun MagazineProfilePresenter.openTocStoryAndTrack(
    position: Int,
    publicationId: Int,
    issueId: Int,
    recommendationId: String,
    listName: String,
    articleId: Int
) {
    // All TOC stories are passed, not only the tapped one, so position must index into tocStories;
    // for example, position 2 selects the third story.
    val issueArticles = tocStories.map {
        IssueArticleId(issueId, it.id)
    }
    // This resource string tags the article opening with the explore-issue TOC source.
    val trigger = resources.getString(R.string.an_param_article_counter_cta_source_explore_issue_toc)
    calnovoSdkInteractor.openArticles(issueArticles, position, SharingOrigin.TOC, trigger)
    // Tracking runs only after openArticles returns, and sourceScreen is read from the view at
    // that moment.
    magazineProfileInteractor.trackClickIssueProfileCard(
        publicationId = publicationId,
        issueId = issueId,
        recommendationId = recommendationId,
        position = position,
        listName = listName,
        sourceScreen = view.sourceScreen,
        articleId = articleId
    )
}
