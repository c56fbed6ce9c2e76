/*
 * Supplies ThankYouForReadingContract.View by passing a Fragment to
 * ThankYouForReadingModule.Companion.provideView.
 */
package com.calnovo.sdk.di;

import androidx.fragment.app.Fragment;

import com.calnovo.sdk.presentation.reader.view.ThankYouForReadingContract;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ThankYouForReadingModule_Companion_ProvideViewFactory implements Factory<ThankYouForReadingContract.View> {
  /**
   * Held as a provider rather than a Fragment, so no Fragment is needed until get runs.
   */
  private final Provider<Fragment> fragmentProvider;

  public ThankYouForReadingModule_Companion_ProvideViewFactory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ThankYouForReadingContract.View get() {
    return provideView(fragmentProvider.get());
  }

  public static ThankYouForReadingModule_Companion_ProvideViewFactory create(
      Provider<Fragment> fragmentProvider) {
    return new ThankYouForReadingModule_Companion_ProvideViewFactory(fragmentProvider);
  }

  public static ThankYouForReadingContract.View provideView(Fragment fragment) {
    // The Companion's result is null-checked, and a null view throws NullPointerException here.
    // Callers that already hold a Fragment can use this static method directly instead of a
    // factory.
    return Preconditions.checkNotNullFromProvides(ThankYouForReadingModule.Companion.provideView(fragment));
  }
}
