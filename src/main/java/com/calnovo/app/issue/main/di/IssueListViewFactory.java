package com.calnovo.app.issue.main.di;

import androidx.fragment.app.Fragment;

import com.calnovo.app.issue.main.presentation.view.IssueMainView;

import javax.inject.Provider;

import yj.c_2;
import yj.e_2;

/**
 * Supplies IssueMainView from the hosting Fragment; the Fragment provider is read on every get().
 */
public final class IssueListViewFactory implements c_2<IssueMainView> {
  private final Provider<Fragment> fragmentProvider;

  public IssueListViewFactory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public IssueMainView get() {
    return provideView(fragmentProvider.get());
  }

  public static IssueListViewFactory create(Provider<Fragment> fragmentProvider) {
    return new IssueListViewFactory(fragmentProvider);
  }

  public static IssueMainView provideView(Fragment fragment) {
    return e_2.e(IssueViewBindingModule.Companion.provideView(fragment));
  }
}
