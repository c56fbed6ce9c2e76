/*
 * Sets the single presenter field of a ReadLatestIssueDialogFragment, pulling a value from its
 * provider each time injectMembers runs.
 */
package com.calnovo.app.issue.latestissues.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReadLatestIssueDialogFragmentMembersInjector implements MembersInjector<ReadLatestIssueDialogFragment> {
  private final Provider<ReadLatestIssuePresenter> presenterProvider;

  public ReadLatestIssueDialogFragmentMembersInjector(
      Provider<ReadLatestIssuePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ReadLatestIssueDialogFragment> create(
      Provider<ReadLatestIssuePresenter> presenterProvider) {
    return new ReadLatestIssueDialogFragmentMembersInjector(presenterProvider);
  }

  /**
   * Writes the field directly, so presenter must be reachable from this package; being static, it
   * works without an injector instance.
   */
  public static void injectPresenter(ReadLatestIssueDialogFragment instance,
      ReadLatestIssuePresenter presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(ReadLatestIssueDialogFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }
}
