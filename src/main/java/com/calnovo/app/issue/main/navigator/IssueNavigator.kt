/*
 * Opens issue detail screens: the magazine profile, cover, more-info, free-trial and home entry
 * points. Launches that take a source view go through one helper, which tags the view with the
 * shared transition name and waits for a resumed activity to start a scene transition; without a
 * view it falls back to a plain launch. Request codes separate the results: 1011 for the profile,
 * 1019 for more info and 1020 for the cover. Free trial and home are started without a result.
 */
package com.calnovo.app.issue.main.navigator

import android.app.ActivityOptions
import android.app.Application
import android.content.Intent
import android.view.View
import com.calnovo.app.base.navigator.NavigationDispatcher
import com.calnovo.app.home.presentation.view.activity.HomeActivity
import com.calnovo.app.issue.freetrial.presentation.FreeTrialActivity
import com.calnovo.app.issue.magazineprofile.presentation.MagazineProfileActivity
import com.calnovo.app.issue.main.presentation.view.IssueCoverActivity
import com.calnovo.app.issue.moreinfo.presentation.IssueMoreInfoActivity
import com.calnovo.sdk.R
import app.issue.model.Issue
import app.issue.model.IssueDetail
import javax.inject.Inject

class IssueNavigator @Inject constructor(val context: Application, private val dispatcher: NavigationDispatcher) {

    /**
     * The view's transitionName is set here to the same string passed to
     * makeSceneTransitionAnimation, since the animation only pairs elements whose names match.
     */
    private fun launchWithAnimation(intent: Intent, sharedView: View?, requestCode: Int) {
        if (sharedView != null) {
            sharedView.transitionName = context.getString(R.string.issue_detail_transition)
            dispatcher.whenResumed { activity ->
                val options = ActivityOptions.makeSceneTransitionAnimation(activity, sharedView,
                        context.getString(com.calnovo.sdk.R.string.issue_detail_transition))
                activity.startActivityForResult(intent, requestCode, options.toBundle())
            }
        } else {
            dispatcher.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * All animated profile launches funnel through here with request code 1011; the campaign code
     * and flags default to null or false.
     */
    private fun navigateToMagazineProfile(sharedView: View?, issue: Issue, sourceScreen: String?, campaignCode: String? = null,
                                          showPurchaseDialog: Boolean = false, startTrial: Boolean = false, trialType: String? = null) {
        launchWithAnimation(
                intent = MagazineProfileActivity.getCallingIntent(context, issue, sourceScreen, campaignCode, showPurchaseDialog, startTrial, trialType),
                sharedView = sharedView,
                requestCode = 1011
        )
    }

    fun navigateToFreeTrialDisclaimerPage(issueId: Long, startTrial: Boolean = false) {
        val intent = FreeTrialActivity.getCallingIntent(context, issueId, startTrial)
        dispatcher.startActivity(intent)
    }

    fun navigateToIssueCover(sharedView: View, publicationName: String, issueCoverImage: String) {
        launchWithAnimation(
                intent = IssueCoverActivity.getCallingIntent(context, publicationName, issueCoverImage),
                sharedView = sharedView,
                requestCode = 1020
        )
    }

    fun navigateToIssueDetail(issue: Issue, startSharedElement: View? = null, sourceScreen: String? = null, refreshIssue: Boolean = false, startTrial: Boolean = false, ribbonDate: String? = null) {
        // refreshIssue is forwarded as showPurchaseDialog and ribbonDate as trialType, so those
        // are the meanings the profile screen receives.
        navigateToMagazineProfile(startSharedElement, issue, sourceScreen, showPurchaseDialog = refreshIssue,
                startTrial = startTrial, trialType = ribbonDate)
    }

    fun navigateToIssueDetailWithinCampaign(sharedView: View, issue: Issue, campaignCode: String?, sourceScreen: String) {
        // Only the campaign code is added; the purchase dialog and trial flags keep their false
        // defaults.
        navigateToMagazineProfile(sharedView, issue, sourceScreen, campaignCode)
    }

    fun navigateToIssueMoreDetail(issueDetail: IssueDetail) {
        val intent = IssueMoreInfoActivity.getCallingIntent(context, issueDetail)
        dispatcher.startActivityForResult(intent, 1019)
    }

    fun navigateToMagazineProfileOrOpenIssue(publicationId: Int, issueId: Int, pageIndex: Int? = null, articleId: Int? = null, sourceScreen: String) {
        // Goes through the home screen's intent, which carries the optional page index and article
        // id, and expects no result.
        val intent = HomeActivity.getCallingIntentMagazineProfile(context, issueId, publicationId, pageIndex, articleId, sourceScreen)
        dispatcher.startActivity(intent)
    }

    /**
     * Overload by publication id only: skips the shared-element animation since there is no source view.
     */
    fun navigateToIssueDetail(publicationId: Int, sourceScreen: String, refreshIssue: Boolean) {
        // Uses the same 1011 request code as the animated profile launches, so its result arrives
        // under the same code.
        val intent = MagazineProfileActivity.getCallingIntent(context, publicationId, sourceScreen, refreshIssue)
        dispatcher.startActivityForResult(intent, 1011)
    }
}
