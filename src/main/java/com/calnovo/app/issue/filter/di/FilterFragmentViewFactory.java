/*
 * Supplies a FilterView for injection: get() takes the current Fragment from its provider and
 * passes it to FilterModule.Companion.provideView, whose result must not be null.
 */
package com.calnovo.app.issue.filter.di;

import androidx.fragment.app.Fragment;

import com.calnovo.app.issue.filter.presentation.FilterView;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FilterFragmentViewFactory implements Factory<FilterView> {
  private final Provider<Fragment> fragmentProvider;

  public FilterFragmentViewFactory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  public static FilterFragmentViewFactory create(Provider<Fragment> fragmentProvider) {
    return new FilterFragmentViewFactory(fragmentProvider);
  }

  public static FilterView provideView(Fragment fragment) {
    // A null result from provideView fails here with an error instead of being injected, so get()
    // never returns null.
    return Preconditions.checkNotNullFromProvides(FilterModule.Companion.provideView(fragment));
  }

  @Override
  public FilterView get() {
    return provideView(fragmentProvider.get());
  }
}
