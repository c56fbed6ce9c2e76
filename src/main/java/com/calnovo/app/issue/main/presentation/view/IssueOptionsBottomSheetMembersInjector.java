/*
 * Fills the presenter field of an IssueOptionsBottomSheet: injectMembers asks the provider for an
 * IssueMainPresenter on each call and writes it directly.
 */
package com.calnovo.app.issue.main.presentation.view;

import dagger.MembersInjector;
import javax.inject.Provider;


public final class IssueOptionsBottomSheetMembersInjector implements
    MembersInjector<IssueOptionsBottomSheet> {
  private final Provider<IssueMainPresenter> presenterProvider;

  public IssueOptionsBottomSheetMembersInjector(Provider<IssueMainPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<IssueOptionsBottomSheet> create(
      Provider<IssueMainPresenter> presenterProvider) {
    return new IssueOptionsBottomSheetMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(IssueOptionsBottomSheet instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, so presenter must stay non-private and visible in this package; a
   * null presenter is stored as is.
   */
  public static void injectPresenter(IssueOptionsBottomSheet instance,
      IssueMainPresenter presenter) {
    instance.presenter = presenter;
  }
}
