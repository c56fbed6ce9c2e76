/*
 * Lets the activity component be cast to a type that injects a CampaignIssueListActivity.
 */
package com.calnovo.app.issue.campaign.presentation;

public interface CampaignIssueListActivityInjector {
  void injectCampaignIssueListActivity(CampaignIssueListActivity arg0);
}
