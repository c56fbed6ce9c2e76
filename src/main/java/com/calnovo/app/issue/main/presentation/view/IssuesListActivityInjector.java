/*
 * Implemented by the activity component so that IssuesListActivityBase.inject() can fill an
 * IssuesListActivity's fields.
 */
package com.calnovo.app.issue.main.presentation.view;

public interface IssuesListActivityInjector {
  void injectIssuesListActivity(IssuesListActivity issuesListActivity);
}
