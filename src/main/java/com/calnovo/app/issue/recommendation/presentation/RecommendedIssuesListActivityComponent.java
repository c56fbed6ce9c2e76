/*
 * Declares the single injection method that fills a RecommendedIssuesListActivity's injected
 * fields.
 */
package com.calnovo.app.issue.recommendation.presentation;

public interface RecommendedIssuesListActivityComponent {
  void injectRecommendedIssuesListActivity(RecommendedIssuesListActivity activity);
}
