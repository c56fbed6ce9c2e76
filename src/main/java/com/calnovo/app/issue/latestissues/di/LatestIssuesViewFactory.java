/*
 * Supplies a ReadLatestIssueView for dependency injection. On each get() it reads a Fragment from
 * its provider and passes it to ReadLatestIssueModule's provideView.
 */
package com.calnovo.app.issue.latestissues.di;

import androidx.fragment.app.Fragment;

import com.calnovo.app.issue.latestissues.presentation.ReadLatestIssueView;

import dagger.internal.Factory;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class LatestIssuesViewFactory implements Factory<ReadLatestIssueView> {
  private final Provider<Fragment> fragmentProvider;

  public LatestIssuesViewFactory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ReadLatestIssueView get() {
    // The fragment is read from the provider on every call, and no view is cached here.
    return provideView(fragmentProvider.get());
  }

  public static LatestIssuesViewFactory create(Provider<Fragment> fragmentProvider) {
    return new LatestIssuesViewFactory(fragmentProvider);
  }

  /**
   * The view comes from ReadLatestIssueModule and is passed through Preconditions.checkNotNullFromProvides before it is returned;
   * usable without a factory instance.
   */
  public static ReadLatestIssueView provideView(Fragment fragment) {
    // checkNotNullFromProvides throws if the module returns null, so neither get() nor a direct
    // caller receives a null view.
    return Preconditions.checkNotNullFromProvides(ReadLatestIssueModule.Companion.provideView(fragment));
  }
}
