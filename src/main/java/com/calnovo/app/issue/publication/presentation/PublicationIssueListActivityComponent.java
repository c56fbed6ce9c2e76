/*
 * Declares the single injection method that fills a PublicationIssueListActivity's injected
 * fields.
 */
package com.calnovo.app.issue.publication.presentation;

public interface PublicationIssueListActivityComponent {
  void injectPublicationIssueListActivity(PublicationIssueListActivity activity);
}
