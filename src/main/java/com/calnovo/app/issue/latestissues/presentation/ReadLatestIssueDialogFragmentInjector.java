/*
 * A dependency injection hook with one method that fills a ReadLatestIssueDialogFragment's
 * injected fields.
 */
package com.calnovo.app.issue.latestissues.presentation;

/**
 * Entry point the fragment component implements to fill ReadLatestIssueDialogFragment's fields.
 */
public interface ReadLatestIssueDialogFragmentInjector {
  void injectReadLatestIssueDialogFragment(ReadLatestIssueDialogFragment fragment);
}
