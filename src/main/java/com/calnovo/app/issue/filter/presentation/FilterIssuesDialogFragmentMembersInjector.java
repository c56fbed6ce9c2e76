/*
 * Fills a FilterDialogFragment's presenter: injectMembers takes a FilterPresenter from its
 * provider at call time and stores it through injectPresenter, which can also be called directly.
 */
package com.calnovo.app.issue.filter.presentation;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class FilterIssuesDialogFragmentMembersInjector implements MembersInjector<FilterDialogFragment> {
  private final Provider<FilterPresenter> presenterProvider;

  public FilterIssuesDialogFragmentMembersInjector(Provider<FilterPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FilterDialogFragment> create(
      Provider<FilterPresenter> presenterProvider) {
    return new FilterIssuesDialogFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FilterDialogFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(FilterDialogFragment instance, FilterPresenter presenter) {
    // Plain field write, so presenter must not be private, and each call replaces the previous
    // value.
    instance.presenter = presenter;
  }
}
