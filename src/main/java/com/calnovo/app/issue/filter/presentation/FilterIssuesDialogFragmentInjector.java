/*
 * Lets the fragment component be cast to a type that injects a FilterDialogFragment.
 */
package com.calnovo.app.issue.filter.presentation;

public interface FilterIssuesDialogFragmentInjector {
  void injectFilterIssuesDialogFragment(FilterDialogFragment arg0);
}
