/*
 * Declares the single injection method that fills an IssueMoreInfoActivity's injected fields.
 */
package com.calnovo.app.issue.moreinfo.presentation;

public interface IssueMoreInfoActivityComponent {
  void injectIssueMoreInfoActivity(IssueMoreInfoActivity activity);
}
