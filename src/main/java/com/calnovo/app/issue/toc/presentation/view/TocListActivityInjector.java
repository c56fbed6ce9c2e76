/*
 * Entry point that TocListActivityBase casts its component to, to inject the activity.
 */
package com.calnovo.app.issue.toc.presentation.view;

public interface TocListActivityInjector {
  void injectTocListActivity(TocListActivity arg0);
}
