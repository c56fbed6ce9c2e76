/*
 * Lets the fragment component be cast to a type that injects a FilterMenuFragment.
 */
package com.calnovo.app.issue.filter.presentation;

public interface FilterMenuFragmentInjector {
  void injectFilterMenuFragment(FilterMenuFragment arg0);
}
