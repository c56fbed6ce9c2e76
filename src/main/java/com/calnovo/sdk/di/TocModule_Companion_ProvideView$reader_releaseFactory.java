/*
 * Supplies TocContract.View by passing an Android View to
 * TocModule.Companion.provideView$reader_release.
 */
package com.calnovo.sdk.di;

import android.view.View;

import com.calnovo.sdk.presentation.reader.view.TocContract;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TocModule_Companion_ProvideView$reader_releaseFactory implements Factory<TocContract.View> {
  private final Provider<View> viewProvider;

  public TocModule_Companion_ProvideView$reader_releaseFactory(Provider<View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public TocContract.View get() {
    // The View is resolved from its provider on each call and the Companion method runs every
    // time, with nothing kept between calls.
    return provideView$reader_release(viewProvider.get());
  }

  public static TocModule_Companion_ProvideView$reader_releaseFactory create(
      Provider<View> viewProvider) {
    return new TocModule_Companion_ProvideView$reader_releaseFactory(viewProvider);
  }

  public static TocContract.View provideView$reader_release(View view) {
    // A null result throws NullPointerException instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(TocModule.Companion.provideView$reader_release(view));
  }
}
