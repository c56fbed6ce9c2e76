package com.calnovo.app.issue.main.presentation.view;

import javax.inject.Provider;

import oj.b_2;

/**
 * Sets the single IssueMainPresenter field on the bottom sheet.
 */
public final class IssueOptionsBottomSheetMembersInjector implements
    b_2<IssueOptionsBottomSheet> {
  private final Provider<IssueMainPresenter> presenterProvider;

  public IssueOptionsBottomSheetMembersInjector(Provider<IssueMainPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static b_2<IssueOptionsBottomSheet> create(
      Provider<IssueMainPresenter> presenterProvider) {
    return new IssueOptionsBottomSheetMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(IssueOptionsBottomSheet instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(IssueOptionsBottomSheet instance,
      IssueMainPresenter presenter) {
    // Writes the field directly, so presenter must remain visible to this package.
    instance.presenter = presenter;
  }
}
