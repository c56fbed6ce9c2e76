/*
 * Supplies the CoverImageContract.View for injection. Each time get() runs, it passes the Fragment
 * from its provider to CoverImageModule.Companion.provideReadAdView.
 */
package com.calnovo.sdk.di;

import androidx.fragment.app.Fragment;

import com.calnovo.sdk.presentation.reader.view.CoverImageContract;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoverImageModule_Companion_ProvideReadAdViewFactory implements Factory<CoverImageContract.View> {
  private final Provider<Fragment> fragmentProvider;

  public CoverImageModule_Companion_ProvideReadAdViewFactory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public CoverImageContract.View get() {
    return provideReadAdView(fragmentProvider.get());
  }

  /**
   * Stores the fragment provider without calling it.
   */
  public static CoverImageModule_Companion_ProvideReadAdViewFactory create(
      Provider<Fragment> fragmentProvider) {
    return new CoverImageModule_Companion_ProvideReadAdViewFactory(fragmentProvider);
  }

  public static CoverImageContract.View provideReadAdView(Fragment fragment) {
    // Rejects a null result from the module with a NullPointerException, so the binding is never
    // null.
    return Preconditions.checkNotNullFromProvides(CoverImageModule.Companion.provideReadAdView(fragment));
  }
}
