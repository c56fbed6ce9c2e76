/*
 * Supplies an IssueMainView on demand: get() takes a Fragment from its provider and passes it to
 * IssueViewBindingModule's provideView. create and provideView serve callers that want the factory
 * or the binding directly.
 */
package com.calnovo.app.issue.main.di;

import androidx.fragment.app.Fragment;

import com.calnovo.app.issue.main.presentation.view.IssueMainView;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IssueListViewFactory implements Factory<IssueMainView> {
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
    // A null view from the module fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(IssueViewBindingModule.Companion.provideView(fragment));
  }
}
