/*
 * Lets the fragment component be cast to a type that injects a FilterOptionFragment.
 */
package com.calnovo.app.issue.filter.presentation;

public interface FilterOptionFragmentInjector {
  void injectFilterOptionFragment(FilterOptionFragment arg0);
}
