/*
 * Builds intents for the various issue list screens and hands them to the navigation dispatcher,
 * each launched for a result. Most screens share request code 1011, while the table of contents
 * uses 1021. Only the category list supports a shared-element transition, which needs a live
 * activity to start it.
 */
package com.calnovo.app.issue.main.navigator

import android.app.ActivityOptions
import android.app.Application
import android.view.View
import com.ten.stereophilemag.R
import com.calnovo.app.base.navigator.NavigationDispatcher
import com.calnovo.app.issue.campaign.presentation.CampaignIssueListActivity
import com.calnovo.app.issue.main.presentation.view.IssuesListActivity
import com.calnovo.app.issue.publication.presentation.PublicationIssueListActivity
import com.calnovo.app.issue.recommendation.presentation.RecommendedIssuesListActivity
import com.calnovo.app.issue.toc.presentation.view.TocListActivity
import com.calnovo.app.profile.followeditem.presentation.FollowedItemsListViewModel
import com.calnovo.app.search.category.presentation.activity.CategoryIssueListActivity
import javax.inject.Inject

class IssueListNavigator @Inject constructor(val application: Application, private val dispatcher: NavigationDispatcher) {

    fun navigateToCampaignIssueList(listId: String, title: String, campaignCode: String, isPreview: Boolean = false) {
        val intent = CampaignIssueListActivity.getCallingIntent(application, listId, title, campaignCode, isPreview)
        dispatcher.startActivityForResult(intent, 1011)
    }

    /**
     * With a shared view, the launch is deferred until the dispatcher supplies a resumed activity,
     * because a scene transition must be built from and started by that activity. Without a shared
     * view, the dispatcher starts the intent directly.
     */
    fun navigateToCategoryIssueList(categoryId: Int, categoryTitle: String, isPreview: Boolean = false, sharedView: View? = null) {
        val intent = CategoryIssueListActivity.getCallingIntent(application, categoryId, categoryTitle, isPreview)
        if (sharedView != null) {
            dispatcher.whenResumed { activity ->
                val options = ActivityOptions.makeSceneTransitionAnimation(activity, sharedView,
                        application.getString(com.calnovo.sdk.R.string.toolbar_title_transition))
                activity.startActivityForResult(intent, 1011, options.toBundle())
            }
        } else {
            dispatcher.startActivityForResult(intent, 1011)
        }
    }

    fun navigateToFollowedList(isPreview: Boolean = false) {
        val intent = FollowedItemsListViewModel.getCallingIntent(application, isPreview)
        dispatcher.startActivityForResult(intent, 1011)
    }

    /**
     * sortBy and userId stay null unless given and are passed through to the list screen
     * unchanged.
     */
    fun navigateToIssueList(listId: String, listTitle: String, listType: String, sourceScreen: Int, sortBy: String? = null, userId: Long? = null, isDeepLink: Boolean = false) {
        val intent = IssuesListActivity.getCallingIntent(application, listId, listTitle, listType, sourceScreen, sortBy, userId, isDeepLink)
        dispatcher.startActivityForResult(intent, 1011)
    }

    fun navigateToPublicationList(publicationId: Int, sectionId: Int) {
        // Both titles are fixed resource strings rather than arguments.
        val title = application.getString(R.string.recent_issues)
        val tabTitle = application.getString(R.string.special_issues)
        val intent = PublicationIssueListActivity.getCallingIntent(application, title, tabTitle, publicationId, sectionId)
        dispatcher.startActivityForResult(intent, 1011)
    }

    fun navigateToRecommendationsIssueList(title: String, listId: Int) {
        // The target takes the list id as a string, so it is converted here.
        val intent = RecommendedIssuesListActivity.getCallingIntent(application, title, listId.toString())
        dispatcher.startActivityForResult(intent, 1011)
    }

    fun navigateToTocList(issueId: Int, publicationId: Int) {
        val intent = TocListActivity.getCallingIntent(application, issueId, publicationId)
        // A separate request code, 1021, lets a result from this screen be told apart from the
        // 1011 list results.
        dispatcher.startActivityForResult(intent, 1021)
    }
}
